/*
 * Authentication outcome kinds, each carrying a distinct integer code from one to five.
 */
package com.meta.constellationauth

enum class AuthStatus(val code: Int) {
  FAILURE(1),
  INVALID_MANIFEST(2),
  NEED_MANIFEST(3),
  INVALID_PEER(4),
  MANIFEST_OUT_OF_DATE(5)
}
