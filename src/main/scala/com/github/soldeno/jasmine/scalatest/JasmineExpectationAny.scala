/*
 * Wraps a Try[Any] as an expectation that adds JBaseExpAny to the generic matchers; not returns a
 * new inverted instance of this same type.
 */
package com.github.soldeno.jasmine.scalatest

import com.github.soldeno.jasmine._
import scala.util.Try

class JasmineExpectationAny(leftTry: Try[Any], inverse: Boolean = false) extends JasmineExpectation[Any](leftTry,inverse) with JBaseExpAny {

  /** Inverts the following expectation */
  override def not: JasmineExpectationAny = new JasmineExpectationAny(leftTry, true)

}
