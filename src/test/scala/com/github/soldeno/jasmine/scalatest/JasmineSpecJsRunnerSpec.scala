/*
 * Runs the Jasmine runner suite on HTML and JS fixtures in headless browsers and judges each run
 * by ScalaTest's own succeeds. It also checks the JasmineUtil helpers that list the spec module
 * accessors and the class path URLs. Each runner is an anonymous subclass that mixes in a browser
 * trait and calls runTests in its body.
 */
package com.github.soldeno.jasmine.scalatest

import java.net.{URL, URLClassLoader}

import org.scalatest.{Args, FunSpec, Matchers, Reporter, Suite}
import org.scalatest.events.Event

class JasmineSpecJsRunnerSpec extends FunSpec with Matchers {

  /** Runs a runner suite quietly, as ScalaTest's runner would, and tells whether it passed. */
  def passes(suite: Suite): Boolean =
    // The reporter drops every event, so only the Status returned by run decides the result.
    suite.run(None, Args(new Reporter { def apply(e: Event) {} })).succeeds()

  describe("JasmineSpecJsRunner") {
    it("passes on passing specs and fails on a failing one, in ChromeHeadless") {
      val out = new java.io.ByteArrayOutputStream
      // Console.withOut captures what the run prints, so the passing spec's info line can be
      // checked afterwards.
      Console.withOut(out) {
        passes(new JasmineSpecJsRunner with ChromeHeadless { runTests("/specs.html", "/passing.js") }) shouldBe true
      }
      out.toString should include ("[info]Strings concatenates.")
      passes(new JasmineSpecJsRunner with ChromeHeadless { runTests("/specs.html", "/failing.js") }) shouldBe false
    }
    it("waits for the runner to finish with async = true") {
      // With the third argument true, the run is expected to wait for the runner to finish. Under
      // that setting, waiting.js is expected to fail.
      passes(new JasmineSpecJsRunner with ChromeHeadless { runTests("/specs.html", "/passing.js", true) }) shouldBe true
      passes(new JasmineSpecJsRunner with ChromeHeadless { runTests("/specs.html", "/waiting.js", true) }) shouldBe false
    }
    it("passes on passing specs in PhantomJS") {
      // assume cancels the case on other architectures rather than failing it; the Set serves as a
      // predicate on os.arch.
      assume(Set("amd64", "x86_64")(System.getProperty("os.arch")), "PhantomJS is shipped for x86-64 only")
      passes(new JasmineSpecJsRunner with PhantomJS { runTests("/specs.html", "/passing.js") }) shouldBe true
    }
  }

  describe("JasmineUtil") {
    it("calls each module accessor of the test JS") {
      JasmineUtil.testsToRun("/passing.js") shouldBe List("ScalaJS.m.LPassingSpec", "ScalaJS.m.LPassingStringSpec")
    }
    it("lists a child loader's URLs before its parents'") {
      val (a, b) = (new URL("file:/a/"), new URL("file:/b/"))
      // The child loader holds b, and its parent holds a and has a null parent of its own; the
      // result must list b, then a.
      JasmineUtil.urlses(new URLClassLoader(Array(b), new URLClassLoader(Array(a), null))) shouldBe Array(b, a)
    }
  }
}
