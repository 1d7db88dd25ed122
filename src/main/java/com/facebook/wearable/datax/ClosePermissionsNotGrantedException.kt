/*
 * An IllegalStateException subtype that carries only a message and can be caught by its own type.
 */
package com.facebook.wearable.datax

class ClosePermissionsNotGrantedException(message: String) : IllegalStateException(message)
