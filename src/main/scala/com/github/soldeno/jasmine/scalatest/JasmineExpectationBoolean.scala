package com.github.soldeno.jasmine.scalatest

import com.github.soldeno.jasmine._
import scala.util.Try


class JasmineExpectationBoolean(leftTry: Try[Boolean], inverse: Boolean = false) extends JasmineExpectation[Boolean](leftTry,inverse) with JBaseExpBoolean {

  /**
   * A second impl beside the base one. Only toBeFalsy and toBeTruthy reach it, and the inherited
   * matchers use the base impl.
   */
  val impl = new JExpImplBoolean(leftTry,inverse)
  
  /** Inverts the following expectation */
  override def not: JasmineExpectationBoolean = new JasmineExpectationBoolean(leftTry, true)

  /**
   * ‘toBeFalsy‘ matcher compares with ==(bool)
   */
  def toBeFalsy() {
    impl.toBeFalsy()
  }

  /**
   * ‘toBeTruthy‘ matcher compares with ==(bool)
   */
  def toBeTruthy() {
    impl.toBeTruthy()
  }

}
