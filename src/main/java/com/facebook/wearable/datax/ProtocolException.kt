/*
 * An IOException that holds an Error; its message reads "Protocol error <error>", with ":
 * (<details>)" added when details are given.
 */
package com.facebook.wearable.datax

import java.io.IOException

open class ProtocolException(val error: Error, details: String? = null) :
    IOException("Protocol error ${error}${details?.let { ": (${it})" } ?: ""}")
