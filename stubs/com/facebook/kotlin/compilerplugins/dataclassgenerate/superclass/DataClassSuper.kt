// Stands in for the maker's DataClassGenerate superclass library: the open base that annotated
// data classes extend.
package com.facebook.kotlin.compilerplugins.dataclassgenerate.superclass

open class DataClassSuper
