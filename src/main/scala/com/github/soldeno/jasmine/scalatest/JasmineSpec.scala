/*
 * An empty Serializable singleton with no members, state or behavior.
 */
package com.github.soldeno.jasmine.scalatest

object JasmineSpec extends Serializable {

}
