package com.github.soldeno.jasmine.scalatest

import scala.util.Try

class JasmineExpectation[T](leftTry: Try[T], inverse: Boolean = false)  {

  /**
   * Inverse is fixed at construction, so negation has to build a new expectation over the same
   * leftTry.
   */
  private val impl = new JExpImpl(leftTry,inverse)
  
  def not: JasmineExpectation[T] = new JasmineExpectation(leftTry, true)

  def toEqual(right: T) {
    impl.toEqual(right)
  }

  def toBe(right: T) {
    impl.toBe(right)
  }
  
  /** 
   * expect method must be called with a code block that throws an exception. 
   */
  def toThrow()  {
    impl.toThrow()
  }
  
}
