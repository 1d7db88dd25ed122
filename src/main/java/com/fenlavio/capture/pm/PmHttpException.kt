/*
 * IOException carrying the HTTP status, an API code and whether the upload may be retried, which
 * defaults to false.
 */
package com.fenlavio.capture.pm

import java.io.IOException

internal class PmHttpException(
  val status: Int,
  val apiCode: String,
  message: String,
  val retryUpload: Boolean = false,
) : IOException(message)
