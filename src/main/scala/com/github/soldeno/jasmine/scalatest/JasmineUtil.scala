/*
 * Runs compiled Scala.js Jasmine specs in a Selenium browser from a ScalaTest suite. The runner
 * opens a test HTML resource and asks JasmineUtil to build a script that calls each spec module
 * found in the compiled JavaScript. It runs that script and passes the returned console history to
 * displayResult, which decides pass or fail. The browser traits supply the implicit webDriver that
 * the runner's self-type needs.
 */
package com.github.soldeno.jasmine.scalatest

import java.net.{URL, URLClassLoader}
import java.util.ArrayList

import com.gargoylesoftware.htmlunit.BrowserVersion
import org.openqa.selenium.htmlunit.HtmlUnitDriver
import org.openqa.selenium.phantomjs.PhantomJSDriver
import org.scalatest._

import org.scalatest.time.{Seconds, Span}
import selenium.{Driver, WebBrowser}

import scala.io.Source
import scala.collection.JavaConverters._

abstract class JasmineSpecJsRunner extends FunSpec with Driver {
  this: WebBrowser =>

  /**
   * Call this from the suite body, because describe and it only register the test. Async mode
   * waits up to five seconds for the script's callback. The finally block quits the driver even
   * when the assertion fails.
   */
  def runTests(testHtml: String, testJs: String, async: Boolean = false) {
    describe("JasmineSpec tests") {
      it("should run in Javascript") {
        try {
          val html = getClass.getResource(testHtml).toString
          go to (html)
          setScriptTimeout(Span(5, Seconds))
          val tests = JasmineUtil.jsTest(testJs)
          val jresult = async match {
            case true => executeAsyncScript(tests)
            case false => executeScript(tests)
          }
          val testsPassed = JasmineUtil.displayResult(jresult)
          assert(testsPassed)
        } finally quit
      }
    }
  }

}

trait ChromeHeadless extends WebBrowser with Driver {
  /**
   * HtmlUnit emulates Chrome here, and JavaScript has to be switched on before any page is loaded.
   */
  implicit val webDriver = new HtmlUnitDriver(BrowserVersion.CHROME)
  webDriver.setJavascriptEnabled(true)
}

trait Firefox17Headless extends WebBrowser with Driver {
  implicit val webDriver = new HtmlUnitDriver(BrowserVersion.FIREFOX_17)
  webDriver.setJavascriptEnabled(true)
}

trait IE10Headless extends WebBrowser with Driver {
  implicit val webDriver = new HtmlUnitDriver(BrowserVersion.INTERNET_EXPLORER_10)
  webDriver.setJavascriptEnabled(true)
}

trait IE9Headless extends WebBrowser with Driver {
  implicit val webDriver = new HtmlUnitDriver(BrowserVersion.INTERNET_EXPLORER_9)
  webDriver.setJavascriptEnabled(true)
}

trait PhantomJS extends WebBrowser with Driver {
  implicit val webDriver = new PhantomJSDriver
}

object JasmineUtil {

  // A null script result counts as passed; any other non-list result fails the match
  def displayResult(r: AnyRef) = {
    r match {
      case AnyRef => printResult(r.asInstanceOf[ArrayList[ArrayList[String]]])
      case r: ArrayList[ArrayList[String]] => printResult(r)
      case null => true
    }
  }

  def printResult(l: ArrayList[ArrayList[String]]) = {
    val sList: Seq[ArrayList[String]] = l.asScala.toSeq
    sList.foreach(x => println("[info]" +x.asScala.head))
    // The result passes only if no entry's first string contains "*** FAILED ***". Each inner list
    // must be non-empty, because head is taken.
    !sList.exists(x => x.asScala.head.contains("*** FAILED ***"))
  }

  /**
   * Walks up the parent chain and gathers the URLs of every URLClassLoader, child URLs first. It
   * ends at the null parent.
   */
  def urlses(cl: ClassLoader): Array[URL] = cl match {
    case null => Array()
    case u: URLClassLoader => u.getURLs() ++ urlses(cl.getParent)
    case _ => urlses(cl.getParent)
  }

  def testsToRun(testJS: String) = {

    val source = Source.fromURL(getClass.getResource(testJS))
    val testSource = try source.mkString finally source.close()

    // A line such as "ScalaJS.m.Lfoo$ = function() {" yields "ScalaJS.m.Lfoo$", the text before
    // the first space.
    val testsRaw = testSource.split("\\n").filter(_.startsWith("ScalaJS.m.L"))
    testsRaw.map(_.split(" ").head).toList
  }

  def jsTest(testJS: String): String = jsTest(testsToRun(testJS))

  def jsTest(tests: List[String]): String = {
    // ["ScalaJS.m.La"] becomes "ScalaJS.m.La();", so each module accessor runs and registers its
    // specs before Jasmine executes.
    val defTests = tests.map(_ + "();").mkString("\n")
    """
 
function scalaJSStub(name) {
  return function() {
    console.log("Stub for " + name + " called");
  }
};
if (typeof setTimeout == 'undefined') {
  var setTimeout = scalaJSStub('setTimeout');
  var clearTimeout = scalaJSStub('clearTimeout');
  var setInterval = scalaJSStub('setInterval');
  var clearInterval = scalaJSStub('clearInterval');
}
 
console.history.limit = 10000;

""" +
      defTests +
      """

var jasmineEnv = jasmine.getEnv();
          
var rep = new jasmine.RhinoReporter();
jasmineEnv.addReporter(rep);
// Run through executeAsyncScript, the last argument is the callback that takes the result.
var done = arguments[arguments.length - 1];
if (done) jasmineEnv.addReporter({reportRunnerResults: function() { done(console.history); }});
jasmineEnv.updateInterval = 0;
jasmineEnv.execute(); 

return console.history;
 """
  }

}
