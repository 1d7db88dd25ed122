package com.facebook.wearable.datax

/**
 * File-private, so other files can declare their own TAG without clashing.
 */
private const val TAG = "DataXConnection"
