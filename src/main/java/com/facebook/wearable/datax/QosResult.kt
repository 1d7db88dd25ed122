/*
 * Holds a priority and an experience tag as raw Ints.
 */
package com.facebook.wearable.datax

data class QosResult(
    val priority: Int,
    val experienceTag: Int,
)
