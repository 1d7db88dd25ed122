// Stands in for airshield's native stream error: a result code, 0 for success.
package com.facebook.wearable.airshield.securer

class StreamError(val code: Int)
