// Stands in for airshield's native hash value: the bytes of a digest, such as an authentication
// challenge.
package com.facebook.wearable.airshield.security

class Hash(val bytes: ByteArray)
