/*
 * Holds one error message with a numeric id; equality compares both.
 */
package com.fenlavio.capture.wearables

data class RecentError(val id: Long, val message: String)
