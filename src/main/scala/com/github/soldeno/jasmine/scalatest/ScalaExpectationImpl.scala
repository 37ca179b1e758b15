/*
 * Turns a computed value, held as a Try, plus an inverse flag into Jasmine-style expectation
 * methods that assert with ScalaTest matchers. Each matcher first calls check, which rethrows a
 * Failure as a TestFailedException, then asserts its condition, or the negation when inverse is
 * true. Subclasses per value type add matchers for definedness and null, truthiness, numeric
 * comparisons, substrings and regexes, and array membership. Only toThrow inspects the Try itself
 * instead of unwrapping it.
 */
package com.github.soldeno.jasmine.scalatest

import org.scalatest.{Matchers, BeforeAndAfter, FunSpec}
import org.scalatest.exceptions.TestFailedException

import scala.util.{Try, Success, Failure}

class JExpImpl[T](leftTry: Try[T], inverse: Boolean) extends FunSpec with Matchers with BeforeAndAfter {

  // Turns a failed computation into a test failure, otherwise yields its value
  def check[T](leftTry: Try[T]): T ={
    leftTry match {
      case Failure(e)=>throw new TestFailedException(e, 10)
      case Success(_)=>leftTry.get
    }
  }

  def toEqual(right: T) {
    val left = check[T](leftTry)
    
    if (!inverse)
      left shouldEqual right
    else
      left should !== (right)
  }

  /**
   * Uses the same equality check as toEqual, not reference identity, so two equal but distinct
   * objects pass.
   */
  def toBe(right: T) {
    val left = check[T](leftTry)

    if (!inverse)
      left shouldEqual right
    else
      left should !== (right)
  }

  // The expectation throws when the wrapped computation ended in a Failure
  def toThrow() {
    if (!inverse)
      // Without inverse, a Success fails the test; with inverse, a Failure fails it.
      leftTry shouldBe a [Failure[_]]
    else
      leftTry shouldBe a [Success[_]]
  }
}

class JExpImplAnyRef(leftTry: Try[AnyRef], inverse: Boolean) extends JExpImpl[AnyRef](leftTry, inverse) {

  def toBeDefined() {
    val left = check(leftTry)
    if (!inverse)
      // None stands for JavaScript's undefined; any other value, null too, is defined.
      left should !== (None)
    else
      left shouldEqual None
  }

  def toBeUndefined() {
    val left = check[AnyRef](leftTry)
    if (!inverse)
      left shouldEqual None
    else
      left should !== (None)
  }

  def toBeNull() {
    val left = check[AnyRef](leftTry)
    if (!inverse)
      left shouldEqual null
    else
      left should !== (null)
  }

}

class JExpImplBoolean(leftTry: Try[Boolean], inverse: Boolean) extends JExpImpl[Boolean](leftTry, inverse) {
  
  def toBeTruthy() {
    val left = check[Boolean](leftTry)

    if (!inverse)
      left shouldBe true
    else
      left shouldBe false
  }

  def toBeFalsy() {
    val left = check[Boolean](leftTry)

    if (!inverse)
      left shouldBe false
    else
      left shouldBe true
  }
}

class JExpImplDouble(leftTry: Try[Double], inverse: Boolean) extends JExpImpl[Double](leftTry, inverse) {

  def toBeCloseTo(right: Double, prec: Int) {
    val left = check[Double](leftTry)
    // The tolerance is 10 to the power of minus prec, so prec 2 gives 0.01; left 1.004 against
    // right 1.0 has delta 0.004 and passes.
    val err = math.pow(10, -prec);
    val delta = math.abs(left - right);

    if (!inverse)
      // The comparison is strict, so a delta exactly equal to err counts as not close.
      delta should be < err
    else
      delta should be >= err
  }

  def toBeGreaterThan(right: Double) {
    val left = check[Double](leftTry)

    if (!inverse)
      left should be > right
    else
      // The negation of greater-than is less-or-equal, so equal values pass the inverse check.
      left should be <= right
  }

  def toBeLessThan(right: Double) {
    val left = check[Double](leftTry)

    if (!inverse)
      left should be < right
    else
      left should be >= right
  }
  
}

class JExpImplString(leftTry: Try[String], inverse: Boolean) extends JExpImpl[String](leftTry, inverse) {

  def toContain(right: String) {
    val left = check[String](leftTry)

    if (!inverse)
      left should include (right)
    else
      left shouldNot include (right)
  }

  def toMatch(right: String) {
    val left = check[String](leftTry)

    if (!inverse)
      // The whole string must match, so "abc" against regex "b" fails while "a.c" passes.
      left should fullyMatch regex (right)
    else
      left shouldNot (fullyMatch regex (right))
  }

  def toMatch(right: java.util.regex.Pattern) {
    val left = check[String](leftTry)

    if (!inverse)
      // Only the pattern's source text is used, so flags given separately when the Pattern was
      // compiled do not apply.
      left should fullyMatch regex (right.pattern)
    else
      left shouldNot (fullyMatch regex (right.pattern))
  }

}

class JExpImplTrav[T](leftTry: Try[Array[T]], inverse: Boolean) extends JExpImpl[Array[T]](leftTry, inverse) {

  def toContain(right: T) {
    val left = check[Array[T]](leftTry)

    if (!inverse)
      // Membership compares elements by equality.
      left should contain(right)
    else
      left shouldNot contain (right)
  }

  def toBeNull() {
    val left = check[Array[T]](leftTry)

    if (!inverse)
      left shouldEqual (null)
    else
      left should !== (null)
  }

}
