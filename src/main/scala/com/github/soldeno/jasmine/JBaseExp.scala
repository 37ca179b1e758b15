package com.github.soldeno.jasmine

/**
 * Base types of the expectations in com.github.soldeno.jasmine.scalatest, one for each kind of
 * value. They only mark the kind: nothing is called through them.
 */
trait JBaseExpAny
trait JBaseExpAnyRef
trait JBaseExpBoolean
trait JBaseExpDouble
trait JBaseExpString
trait JBaseExpTrav[T]
