package com.meta.wearable.dat.dwa.core

/** Constants for the DAT session state communication APIs. */
object Constants {
  /** The package name for Developer Mode. */
  const val DEV_MODE_PACKAGE = "com.meta.wearable.dat.developer"

  /** Whether the given package name is the Developer Mode package. */
  fun isDevMode(packageName: String): Boolean = packageName == DEV_MODE_PACKAGE

  /** The tag for the activity that is launched by the DWA service. */
  const val TAG_ACTIVITY = "WearablesActivity"

  // Intent APIs details.
  val EXTRA_REQUESTED_SESSION_STATE: String = "requested_session_state"
  val ACTION_REQUEST_DAT_SESSION_STATE_UPDATE: String =
      "com.meta.marvin.intent.action.REQUEST_DAT_SESSION_STATE_UPDATE"

  val EXTRA_REMOTE_LAUNCH_ARGS: String = "com.meta.smartglass.extra.REMOTE_LAUNCH_ARGS"

  const val EXTRA_SESSION_STATE = "com.meta.smartglass.extra.DAT_SESSION_STATE"

  const val ACTION_SESSION_STATE_CHANGED = "com.meta.smartglass.action.DAT_SESSION_STATE_CHANGED"

  // Dynamic intent filter action for stream launch
  const val ACTION_START_STREAM = "com.meta.smartglass.action.DAT_START_STREAM"

  const val REMOTE_LAUNCH_ARGS_PLATFORM = "com.meta.smartglass.extra.DAT_PLATFORM"
  const val PLATFORM_IOS = "PLATFORM_IOS"
  const val PLATFORM_ANDROID = "PLATFORM_ANDROID"
  const val REMOTE_LAUNCH_ARGS_APP_PACKAGE = "com.meta.smartglass.extra.DAT_APP_ID"
  const val REMOTE_LAUNCH_ARGS_SESSION_ID = "com.meta.smartglass.extra.DAT_SESSION_ID"
  const val REMOTE_LAUNCH_ARGS_SDK_VERSION = "com.meta.smartglass.extra.DAT_SDK_VERSION"
  const val PERMISSION_DEV_MODE = "android.permission.DEV_MODE"

  // Manifest metadata keys.
  const val MANIFEST_KEY_DEVELOPER_ANDROID_PACKAGE_NAME =
      "com.meta.wearable.dat.developer_android_package_name"
  const val MANIFEST_KEY_DEVELOPER_IOS_BUNDLE_ID = "com.meta.wearable.dat.developer_ios_bundle_id"
}
