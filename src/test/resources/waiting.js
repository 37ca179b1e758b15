ScalaJS.m.LWaitingSpec = function() {
  describe("Timers", function() {
    it("fails after it has waited", function() {
      var done = false;
      setTimeout(function() { done = true; }, 200);
      waitsFor(function() { return done; }, "the timer", 2000);
      runs(function() { expect(done).toBe(false); });
    });
  });
};
