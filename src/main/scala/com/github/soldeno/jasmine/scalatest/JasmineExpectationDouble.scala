package com.github.soldeno.jasmine.scalatest

import com.github.soldeno.jasmine._
import scala.util.Try

class JasmineExpectationDouble(leftTry: Try[Double], inverse: Boolean = false) extends JasmineExpectation[Double](leftTry,inverse) with JBaseExpDouble {

  /**
   * A second impl beside the base one. toEqual and toBe on doubles still go through the base impl,
   * not this one.
   */
  val impl = new JExpImplDouble(leftTry,inverse)
  
  /** Inverts the following expectation */
  override def not: JasmineExpectationDouble = new JasmineExpectationDouble(leftTry, true)

  /**
   * ‘toBeCloseTo‘ matcher is for precision math comparison
   */
  def toBeCloseTo(right: Double, prec: Int) {
    impl.toBeCloseTo(right,prec)
  }
  
  /**
   * ‘toBeGreaterThan‘ compares using &gt
   */
  def toBeGreaterThan(right: Double) {
    impl.toBeGreaterThan(right)
  }
  
  /**
   * ‘toBeLessThan‘ compares using &lt
   */
  def toBeLessThan(right: Double) {
    impl.toBeLessThan(right)
  }
}
