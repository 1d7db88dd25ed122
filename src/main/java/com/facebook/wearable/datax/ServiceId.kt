/*
 * A runtime-retained annotation that marks Int values as service ids, with its companion listing
 * the known id constants. Because it is only an annotation, it does not restrict which Ints are
 * passed.
 */
package com.facebook.wearable.datax

@Retention(AnnotationRetention.RUNTIME)
annotation class ServiceId {
  companion object {
    const val NONE = 0x0000
    const val TEST_SERVICE_A = 0x0002
    const val TEST_SERVICE_B = 0x0003
    const val EXPERIENCE_STATE = 0x0067
    const val MEDIA_FILE_STREAMING = 0x0035
    const val MEDIA_STREAMING_CONTROL = 0xC896
    /**
     * PARTNER_ECOSYSTEM and ECOSYSTEM_PERMISSIONS are written in decimal, unlike most ids here.
     */
    const val PARTNER_ECOSYSTEM = 9012
    const val PEER_BUILD_INFO = 0x0064
    const val PROTOTYPE_IDENTITY = 0x004D
    const val ECOSYSTEM_PERMISSIONS = 2552
    const val CONSTELLATIONAUTH = 0x004F
    const val DAT_DISPLAY = 0x1964
    /**
     * DWA has the same value as DAT_DISPLAY, so the two cannot be told apart at runtime.
     */
    const val DWA = DAT_DISPLAY
    const val DAT_APP_TOOLS = 0x1965
    const val IDENTITY = 0x0024
    const val LINK_SETUP = 0x0005
    const val CONNECTION_MONITOR = 0x0004
    const val ATC_LINKMGR = 0x000A
    const val LINKPERF = 0x001B
    const val REMOTE_SESSION_SERVICE = 0x1b61
    const val SMARTGLASSES_APPMANAGER = 0x001C
    const val SMARTGLASSES_MEDIA_MANAGEMENT = 0x0012
    const val SMARTGLASSES_SHARING = 0x001A
  }
}
