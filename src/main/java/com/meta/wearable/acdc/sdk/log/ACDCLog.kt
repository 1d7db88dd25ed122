/*
 * Single shared log object built on DumpsysBLog, sized 400, tagged ACDC.
 */
package com.meta.wearable.acdc.sdk.log

import com.meta.wearable.common.logging.dumpsys.DumpsysBLog

object ACDCLog : DumpsysBLog(logSize = 400, tagBase = "ACDC")
