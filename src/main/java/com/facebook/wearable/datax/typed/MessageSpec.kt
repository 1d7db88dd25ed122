package com.facebook.wearable.datax.typed

/**
 * A message sent on a channel: its type and, when [chunked], the buffer type its chunks are sent
 * under before the final part goes out as [typeId].
 */
data class MessageSpec(
    val typeId: Int,
    val chunked: Boolean = false,
    val bufferTypeId: Int? = null,
)
