/*
 * Keeps appended log lines in order; both methods lock the holder, and lines() returns a copy.
 */
package com.meta.connectivity.logging

class LogHolder {
  private val lines = mutableListOf<String>()

  @Synchronized
  fun append(line: String) {
    lines.add(line)
  }

  @Synchronized fun lines(): List<String> = lines.toList()

  companion object
}
