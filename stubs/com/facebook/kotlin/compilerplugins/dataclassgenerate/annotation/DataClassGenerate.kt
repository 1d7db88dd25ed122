// Stands in for the maker's DataClassGenerate annotation library (the annotations only; the
// compiler plugin that reads them is not used, so data classes keep their generated members).
package com.facebook.kotlin.compilerplugins.dataclassgenerate.annotation

@Target(AnnotationTarget.CLASS)
@Retention(AnnotationRetention.BINARY)
annotation class DataClassGenerate(
    val toString: Mode = Mode.KEEP,
    val toString_uniqueJvmName: Mode = Mode.KEEP,
    val equalsHashCode: Mode = Mode.KEEP,
)
