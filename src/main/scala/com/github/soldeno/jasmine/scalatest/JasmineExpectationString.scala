package com.github.soldeno.jasmine.scalatest

import com.github.soldeno.jasmine._
import scala.util.Try

/**
 * The base type parameter is inferred as String from leftTry.
 */
class JasmineExpectationString(leftTry: Try[String], inverse: Boolean = false) extends JasmineExpectation(leftTry,inverse) with JBaseExpString {

  /**
   * Only toContain and the two toMatch overloads use this impl. The inherited matchers use the
   * base one.
   */
  val impl = new JExpImplString(leftTry,inverse)
  
  /** Inverts the following expectation */
  override def not: JasmineExpectationString = new JasmineExpectationString(leftTry, true)

  /**
   * The ‘toContain‘ matcher compares with indexOf() != -1
   */
  def toContain(right: String)  {
    impl.toContain(right)
  }

  /**
   * The ‘toMatch‘ matcher compares with match - for strings
   */
  def toMatch(right: String)  {
    impl.toMatch(right)
  }

  /**
   * The ‘toMatch‘ matcher compares with match - for compiled patterns
   */
  def toMatch(right: java.util.regex.Pattern)  {
    impl.toMatch(right)
  }
}
