package com.meta.wearable.dat.mockdevice;

public final class R {
  private R() {}

  public static final class string {
    public static int dat_error_mock_app_management_unsupported_app_id = 0x7f090029;
    public static int dat_error_mock_app_management_unsupported_message_type = 0x7f09002a;
    public static int dat_error_mock_failed_sending_video_frames = 0x7f09002b;
    public static int dat_error_mock_peer_building_info_unsupported_message_type = 0x7f09002c;
    public static int dat_error_mock_permissions_unsupported_message_type = 0x7f09002d;
    public static int dat_error_mock_photo_capture = 0x7f09002e;
    public static int dat_error_mock_remote_session_device_not_ready = 0x7f09002f;
    public static int dat_error_mock_remote_session_id_mismatch = 0x7f090030;
    public static int dat_error_mock_remote_session_unsupported_message_type = 0x7f090031;
    public static int dat_error_mock_stream_internal_error = 0x7f090032;
    public static int dat_error_mock_stream_no_camera_feed = 0x7f090033;
    public static int dat_error_mock_stream_start_failure = 0x7f090034;
    public static int dat_error_mock_streaming_error = 0x7f090035;
    public static int dat_error_mock_streaming_unhandled_user_action = 0x7f090036;
    public static int dat_error_mock_voice_invocation_failed_to_parse_action_response = 0x7f090037;
    public static int dat_error_mock_voice_invocation_failed_to_parse_init_request = 0x7f090038;
    public static int dat_error_mock_voice_invocation_unknown_message_type = 0x7f090039;

    private string() {}
  }
}
