ScalaJS.m.LFailingSpec = function() {
  describe("Arithmetic", function() {
    it("passes", function() { expect(2 * 2).toEqual(4); });
    it("fails", function() { expect(2 * 2).toEqual(5); });
  });
};
