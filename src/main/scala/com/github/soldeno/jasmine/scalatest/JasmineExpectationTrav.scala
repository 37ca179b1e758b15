package com.github.soldeno.jasmine.scalatest

import com.github.soldeno.jasmine._
import scala.util.Try

class JasmineExpectationTrav[T](leftTry: Try[Array[T]], inverse: Boolean = false) extends JasmineExpectation[Array[T]](leftTry,inverse) with JBaseExpTrav[T] {

  /**
   * toContain and toBeNull go here. toEqual, toBe and toThrow on the array go through the base
   * impl.
   */
  val impl = new JExpImplTrav(leftTry,inverse)
  
  /** Inverts the following expectation */
  override def not: JasmineExpectationTrav[T] = new JasmineExpectationTrav(leftTry, true)
  
  /**
   * The ‘toContain‘ matcher works for arrays.
   */
  def toContain(right: T) {
    impl.toContain(right)
  }
  /**
   * The ‘toBeNull‘ matcher compares using x===null
   */
  def toBeNull() {
    impl.toBeNull()
  }
}
