package com.meta.wearable.dat.camera;

public final class R {

  private R() {}

  public static final class string {

    public static int dat_error_capture_busy = 0x7f09001f;
    public static int dat_error_capture_device_disconnected = 0x7f090020;
    public static int dat_error_capture_device_health_critical = 0x7f090021;
    public static int dat_error_capture_failure = 0x7f090022;
    public static int dat_error_capture_not_ready = 0x7f090023;
    public static int dat_error_capture_permission_denied = 0x7f090024;
    public static int dat_error_capture_service_unavailable = 0x7f090025;
    public static int dat_error_capture_setup_failed = 0x7f090026;
    public static int dat_error_capture_timed_out = 0x7f090027;
    public static int dat_error_capture_unknown = 0x7f090028;
    public static int dat_error_photo_capture_failed = 0x7f090043;
    public static int dat_error_stream_battery_low = 0x7f090061;
    public static int dat_error_stream_critical_error = 0x7f090062;
    public static int dat_error_stream_device_not_connected = 0x7f090063;
    public static int dat_error_stream_device_not_found = 0x7f090064;
    public static int dat_error_stream_error = 0x7f090065;
    public static int dat_error_stream_hinge_closed = 0x7f090066;
    public static int dat_error_stream_peak_power_limit = 0x7f090067;
    public static int dat_error_stream_permissions_denied = 0x7f090068;
    public static int dat_error_stream_thermal_hot = 0x7f090069;
    public static int dat_error_stream_timeout = 0x7f09006a;

    private string() {}
  }
}
