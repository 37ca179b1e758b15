ScalaJS.m.LPassingSpec = function() {
  describe("Arithmetic", function() {
    it("adds", function() { expect(1 + 1).toEqual(2); });
  });
};
ScalaJS.m.LPassingStringSpec = function() {
  describe("Strings", function() {
    it("concatenates", function() { expect("a" + "b").toContain("ab"); });
  });
};
