/*
 * Closes a Closeable and returns any thrown exception as a failed Result instead of throwing it.
 */
@file:JvmName("ChallengesKt")

package com.meta.wearable.acdc.sdk.auth

import java.io.Closeable

internal fun Closeable.closeSafely(): Result<Unit> =
    runCatching {
        close()
    }
