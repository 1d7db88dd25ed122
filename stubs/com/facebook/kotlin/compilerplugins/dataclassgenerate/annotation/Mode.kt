// Stands in for the maker's DataClassGenerate annotation library: what the plugin does with a
// generated member.
package com.facebook.kotlin.compilerplugins.dataclassgenerate.annotation

enum class Mode {
  KEEP,
  OMIT,
}
