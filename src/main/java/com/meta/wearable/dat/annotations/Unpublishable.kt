/*
 * Source-retained marker for constructors, functions, properties and classes, not visible through
 * reflection at runtime.
 */
package com.meta.wearable.dat.annotations

/** Marks an API as unpublishable. */
@MustBeDocumented
@Retention(AnnotationRetention.SOURCE)
@Target(
    AnnotationTarget.CONSTRUCTOR,
    AnnotationTarget.FUNCTION,
    AnnotationTarget.PROPERTY,
    AnnotationTarget.CLASS,
)
annotation class Unpublishable
