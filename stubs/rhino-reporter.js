/*
 * Stand-in, written for this project's tests: no package registry serves jasmine.RhinoReporter or
 * console.history, which the script of JasmineUtil.jsTest uses. Load it after jasmine.js (1.3.1).
 * console.log keeps each call's arguments, as strings, in console.history (at most
 * console.history.limit calls, when set); jasmine.RhinoReporter logs one line a spec, its full
 * name, with " *** FAILED ***" after a failed one.
 */
if (!window.console) window.console = {};
console.history = [];
console.log = function () {
  var args = [];
  for (var i = 0; i < arguments.length; i++) args.push(String(arguments[i]));
  console.history.push(args);
  if (console.history.length > console.history.limit) console.history.shift();
};

jasmine.RhinoReporter = function () {};
jasmine.RhinoReporter.prototype = new jasmine.Reporter();
jasmine.RhinoReporter.prototype.reportSpecResults = function (spec) {
  console.log(spec.getFullName() + (spec.results().passed() ? "" : " *** FAILED ***"));
};
