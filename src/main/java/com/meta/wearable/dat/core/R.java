package com.meta.wearable.dat.core;

public final class R {
  private R() {}

  public static final class string {
    public static int dat_error_navigation_meta_ai_not_installed = 0x7f09003a;
    public static int dat_error_navigation_not_registered = 0x7f09003b;
    public static int dat_error_permission_connection_error = 0x7f09003c;
    public static int dat_error_permission_internal_error = 0x7f09003d;
    public static int dat_error_permission_meta_ai_not_installed = 0x7f09003e;
    public static int dat_error_permission_no_device = 0x7f09003f;
    public static int dat_error_permission_no_device_with_connection = 0x7f090040;
    public static int dat_error_permission_request_in_progress = 0x7f090041;
    public static int dat_error_permission_request_timeout = 0x7f090042;
    public static int dat_error_registration_already_registered = 0x7f090044;
    public static int dat_error_registration_configuration_invalid = 0x7f090045;
    public static int dat_error_registration_failed_to_register = 0x7f090046;
    public static int dat_error_registration_failed_to_unregister = 0x7f090047;
    public static int dat_error_registration_meta_ai_not_installed = 0x7f090048;
    public static int dat_error_registration_network_unavailable = 0x7f090049;
    public static int dat_error_registration_request_already_handled = 0x7f09004a;
    public static int dat_error_registration_request_cancellation_failed = 0x7f09004b;
    public static int dat_error_registration_request_invalid = 0x7f09004c;
    public static int dat_error_registration_unknown = 0x7f09004d;
    public static int dat_error_session_already_exists = 0x7f09004e;
    public static int dat_error_session_already_stopped = 0x7f09004f;
    public static int dat_error_session_battery_critical = 0x7f090050;
    public static int dat_error_session_capability_already_active = 0x7f090051;
    public static int dat_error_session_capability_denied = 0x7f090052;
    public static int dat_error_session_capability_not_found = 0x7f090053;
    public static int dat_error_session_dat_app_on_the_glasses_update_required = 0x7f090054;
    public static int dat_error_session_dat_app_update_required = 0x7f090055;
    public static int dat_error_session_device_disconnected = 0x7f090056;
    public static int dat_error_session_dwa_out_of_stu_range = 0x7f090057;
    public static int dat_error_session_dwa_unavailable = 0x7f090058;
    public static int dat_error_session_ended_by_device = 0x7f090059;
    public static int dat_error_session_idle = 0x7f09005a;
    public static int dat_error_session_insufficient_sdk_version = 0x7f09005b;
    public static int dat_error_session_no_eligible_device = 0x7f09005c;
    public static int dat_error_session_peak_power_shutdown = 0x7f09005d;
    public static int dat_error_session_thermal_critical = 0x7f09005e;
    public static int dat_error_session_thermal_emergency = 0x7f09005f;
    public static int dat_error_session_unexpected_error = 0x7f090060;
    public static int dat_error_unregistration_already_unregistered = 0x7f09006b;
    public static int dat_error_unregistration_configuration_invalid = 0x7f09006c;
    public static int dat_error_unregistration_meta_ai_not_installed = 0x7f09006d;
    public static int dat_error_unregistration_unknown = 0x7f09006e;
    public static int dat_error_voice_action_failed = 0x7f09006f;
    public static int dat_error_voice_channel_error = 0x7f090070;
    public static int dat_error_voice_channel_not_connected = 0x7f090071;
    public static int dat_error_voice_channel_setup_failed = 0x7f090072;
    public static int dat_error_voice_connection_not_available = 0x7f090073;
    public static int dat_error_voice_device_not_found = 0x7f090074;
    public static int dat_error_voice_fail_to_send_init_request = 0x7f090075;
    public static int dat_error_voice_init_request_error = 0x7f090076;
    public static int dat_error_voice_init_request_returned_error = 0x7f090077;
    public static int dat_error_voice_invalid_action_message_proto = 0x7f090078;
    public static int dat_error_voice_invalid_message_proto = 0x7f090079;
    public static int dat_error_voice_invalid_session_state = 0x7f09007a;
    public static int dat_error_voice_invalid_wearables_interface = 0x7f09007b;
    public static int dat_error_voice_send_message_error = 0x7f09007c;
    public static int dat_error_voice_unknown_message_type = 0x7f09007d;
    public static int dat_error_wearables_already_configured = 0x7f09007e;
    public static int dat_error_wearables_already_initialized = 0x7f09007f;
    public static int dat_error_wearables_configuration_error = 0x7f090080;
    public static int dat_error_wearables_internal_error = 0x7f090081;
    public static int dat_error_wearables_not_initialized = 0x7f090082;
    public static int dat_error_wearables_url_registration_error = 0x7f090083;
    public static int dat_error_wearables_url_unregistration_error = 0x7f090084;

    private string() {}
  }
}
