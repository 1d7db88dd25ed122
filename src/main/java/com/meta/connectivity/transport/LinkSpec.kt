/*
 * Sealed marker for link settings, so implementations must sit in this module and package.
 */
package com.meta.connectivity.transport

sealed interface LinkSpec {

}
