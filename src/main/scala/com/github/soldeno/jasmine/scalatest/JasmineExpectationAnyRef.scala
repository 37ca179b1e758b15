package com.github.soldeno.jasmine.scalatest

import com.github.soldeno.jasmine._
import scala.util.Try

class JasmineExpectationAnyRef(leftTry: Try[AnyRef], inverse: Boolean = false) extends JasmineExpectation[AnyRef](leftTry,inverse) with JBaseExpAnyRef {

  /**
   * Separate from the base class's private impl. toEqual, toBe and toThrow still use that one;
   * only the matchers below use this one.
   */
  val impl = new JExpImplAnyRef(leftTry,inverse)
  
  /** Inverts the following expectation */
  override def not: JasmineExpectationAnyRef = new JasmineExpectationAnyRef(leftTry, true)

  /**
   * The ‘toBeDefined‘ matcher compares using !(x===undefined).
   */
  def toBeDefined() {
    impl.toBeDefined()
  }

  /**
   * The ‘toBeUndefined‘ matcher compares using x===undefined.
   */
  def toBeUndefined() {
    impl.toBeUndefined()
  }
  
  /** 
   * The ‘toBeNull‘ matcher compares using x===null
   */
  def toBeNull() {
    impl.toBeNull()
  }
}
