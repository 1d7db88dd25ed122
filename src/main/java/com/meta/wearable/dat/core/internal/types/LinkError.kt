/*
 * Internal link error enum; each entry hands its description and resource id to DatErrorImpl,
 * which supplies the rest of DatError.
 */
package com.meta.wearable.dat.core.internal.types

import com.meta.wearable.dat.core.types.DatError
import com.meta.wearable.dat.core.types.DatErrorImpl

internal enum class LinkError(private val resourceId: Int, override val description: String) :
    DatError by DatErrorImpl(description, resourceId) {
  REGRETTABLE_ERROR(0, "Regrettable error")
}
