/*
 * Checks the Jasmine-style expectation classes one kind of value at a time. Each case wraps a
 * value in a Try, builds an expectation around it and calls a matcher, either directly or through
 * not; a matcher that returns quietly passes. The fails helper wraps the calls that must instead
 * throw ScalaTest's TestFailedException. A Failure in the Try is expected to pass toThrow and to
 * fail every other matcher, negated or not. Each call builds a fresh expectation, so no state
 * passes between cases.
 */
package com.github.soldeno.jasmine.scalatest

import java.util.regex.Pattern

import org.scalatest.{FunSpec, Matchers}
import org.scalatest.exceptions.TestFailedException

import scala.util.Try

class JasmineExpectationSpec extends FunSpec with Matchers {

  /**
   * The matcher is taken by name so that its call runs inside thrownBy; a by-value parameter would
   * run it, and let its exception escape, before the check.
   */
  def fails(matcher: => Unit) {
    a [TestFailedException] should be thrownBy matcher
  }

  describe("JasmineExpectation and JasmineExpectationAny") {
    it("toEqual, toBe and their not") {
      new JasmineExpectation(Try(List(1, 2))).toEqual(List(1, 2))
      // The whole list is compared, so List(2) differs from List(1, 2) even though one element
      // matches.
      fails(new JasmineExpectation(Try(List(1, 2))).toEqual(List(2)))
      new JasmineExpectation(Try(1)).not.toEqual(2)
      fails(new JasmineExpectation(Try(1)).not.toEqual(1))
      new JasmineExpectationAny(Try("a")).toBe("a")
      fails(new JasmineExpectationAny(Try("a")).toBe("b"))
      new JasmineExpectationAny(Try("a")).not.toBe("b")
      fails(new JasmineExpectationAny(Try("a")).not.toBe("a"))
    }
    it("toThrow passes on a Failure, which fails every other matcher") {
      // Try catches the exception that sys.error throws, giving a Failure; Try[Any] gives it the
      // type JasmineExpectationAny takes.
      val failed = Try[Any](sys.error("boom"))
      new JasmineExpectationAny(failed).toThrow()
      fails(new JasmineExpectationAny(failed).not.toThrow())
      fails(new JasmineExpectationAny(Try(1)).toThrow())
      new JasmineExpectationAny(Try(1)).not.toThrow()
      fails(new JasmineExpectationAny(failed).toEqual(1))
      // A Failure must fail a matcher even under not: not.toContain("x") on a string without x
      // would pass, yet here it is expected to fail.
      fails(new JasmineExpectationString(Try[String](sys.error("boom"))).not.toContain("x"))
    }
  }

  describe("JasmineExpectationAnyRef") {
    it("toBeDefined, toBeUndefined and toBeNull") {
      new JasmineExpectationAnyRef(Try(Some(1))).toBeDefined()
      // None counts as undefined and Some as defined; a plain non-null value such as "x" is
      // expected to be defined.
      fails(new JasmineExpectationAnyRef(Try(None)).toBeDefined())
      new JasmineExpectationAnyRef(Try(None)).not.toBeDefined()
      new JasmineExpectationAnyRef(Try(None)).toBeUndefined()
      fails(new JasmineExpectationAnyRef(Try(Some(1))).toBeUndefined())
      new JasmineExpectationAnyRef(Try(Some(1))).not.toBeUndefined()
      new JasmineExpectationAnyRef(Try("x")).toBeDefined()
      fails(new JasmineExpectationAnyRef(Try("x")).toBeUndefined())
      // Try(null) is a Success holding null, not a Failure, so toBeNull sees the null itself.
      new JasmineExpectationAnyRef(Try(null)).toBeNull()
      fails(new JasmineExpectationAnyRef(Try("x")).toBeNull())
      new JasmineExpectationAnyRef(Try("x")).not.toBeNull()
      fails(new JasmineExpectationAnyRef(Try(null)).not.toBeNull())
    }
  }

  describe("JasmineExpectationBoolean") {
    it("toBeTruthy and toBeFalsy") {
      new JasmineExpectationBoolean(Try(true)).toBeTruthy()
      fails(new JasmineExpectationBoolean(Try(false)).toBeTruthy())
      new JasmineExpectationBoolean(Try(false)).not.toBeTruthy()
      new JasmineExpectationBoolean(Try(false)).toBeFalsy()
      fails(new JasmineExpectationBoolean(Try(true)).toBeFalsy())
      new JasmineExpectationBoolean(Try(true)).not.toBeFalsy()
    }
  }

  describe("JasmineExpectationDouble") {
    it("toBeCloseTo with a strict bound of 10^-prec") {
      // Worked bound: prec 2 gives 10^-2 = 0.01. Here |1.004 - 1.0| = 0.004 is below it and
      // passes, while |1.02 - 1.0| = 0.02 is not and fails.
      new JasmineExpectationDouble(Try(1.004)).toBeCloseTo(1.0, 2)
      fails(new JasmineExpectationDouble(Try(1.02)).toBeCloseTo(1.0, 2))
      new JasmineExpectationDouble(Try(1.02)).not.toBeCloseTo(1.0, 2)
      fails(new JasmineExpectationDouble(Try(1.004)).not.toBeCloseTo(1.0, 2))
    }
    it("toBeGreaterThan and toBeLessThan, strict, and their not") {
      new JasmineExpectationDouble(Try(2.0)).toBeGreaterThan(1.0)
      // Equal values fail both strict comparisons and pass their not.
      fails(new JasmineExpectationDouble(Try(1.0)).toBeGreaterThan(1.0))
      new JasmineExpectationDouble(Try(1.0)).not.toBeGreaterThan(1.0)
      new JasmineExpectationDouble(Try(1.0)).toBeLessThan(2.0)
      fails(new JasmineExpectationDouble(Try(1.0)).toBeLessThan(1.0))
      new JasmineExpectationDouble(Try(1.0)).not.toBeLessThan(1.0)
    }
  }

  describe("JasmineExpectationString") {
    it("toContain, a literal substring") {
      // The "+" here and the "." below are taken literally. As regexes, "+" would not compile and
      // "." would match any character of "abc".
      new JasmineExpectationString(Try("a+b")).toContain("+")
      new JasmineExpectationString(Try("abc")).not.toContain(".")
      fails(new JasmineExpectationString(Try("abc")).toContain("x"))
      fails(new JasmineExpectationString(Try("abc")).not.toContain("b"))
    }
    it("toMatch a String or a Pattern against the whole string") {
      // Matching covers the whole string: "b" occurs in "abc" but fails, while "a.c" covers all
      // three characters.
      new JasmineExpectationString(Try("abc")).toMatch("a.c")
      fails(new JasmineExpectationString(Try("abc")).toMatch("b"))
      new JasmineExpectationString(Try("abc")).not.toMatch("b")
      // A compiled Pattern follows the same whole-string rule, so "a.*" passes and "b" fails.
      new JasmineExpectationString(Try("abc")).toMatch(Pattern.compile("a.*"))
      fails(new JasmineExpectationString(Try("abc")).toMatch(Pattern.compile("b")))
      fails(new JasmineExpectationString(Try("abc")).not.toMatch(Pattern.compile("a.*")))
    }
  }

  describe("JasmineExpectationTrav") {
    it("toContain and toBeNull on arrays") {
      // toContain looks for an element: 2 is in Array(1, 2) and 3 is not.
      new JasmineExpectationTrav(Try(Array(1, 2))).toContain(2)
      fails(new JasmineExpectationTrav(Try(Array(1, 2))).toContain(3))
      new JasmineExpectationTrav(Try(Array(1, 2))).not.toContain(3)
      fails(new JasmineExpectationTrav(Try(Array(1, 2))).not.toContain(1))
      // A null typed as Array[Int] passes toBeNull, while an empty array fails it.
      new JasmineExpectationTrav(Try(null: Array[Int])).toBeNull()
      fails(new JasmineExpectationTrav(Try(Array[Int]())).toBeNull())
      fails(new JasmineExpectationTrav(Try(null: Array[Int])).not.toBeNull())
      new JasmineExpectationTrav(Try(Array(1))).not.toBeNull()
    }
  }
}
