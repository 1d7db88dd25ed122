// Stands in for airshield's native stream-securer error: a result code, 0 for success.
package com.facebook.wearable.airshield.securer

class StreamSecurerError(val code: Int)
