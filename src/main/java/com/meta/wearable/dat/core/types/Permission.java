package com.meta.wearable.dat.core.types;

/**
 * A permission on the wearable device, named by the Android permission it corresponds to.
 */
public enum Permission {
  CAMERA("android.permission.CAMERA"),
  MICROPHONE("android.permission.MICROPHONE");

  private final String androidPermissionName;

  Permission(String androidPermissionName) {
    this.androidPermissionName = androidPermissionName;
  }

  public String getAndroidPermissionName() {
    return androidPermissionName;
  }
}
