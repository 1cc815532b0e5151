/*
 * Maps each named string resource of the app to a fixed int identifier, so code can name a string
 * by a checked Java symbol instead of a raw number. Every value shares the upper half 0x7f11 and
 * differs only in the low 16 bits, which rise as the field names advance in character-code order.
 * The fields are static final ints set from literals, so javac copies each value into any class
 * that reads it; editing a number here changes nothing in callers until they are recompiled too.
 * No state, methods or call order is involved.
 */
package com.albevik.growthcompass4.grwothreport;

/**
 * Being final and holding only constants, the class acts purely as a namespace: it can't be
 * subclassed, and there is no instance data to read or write.
 */
public final class R$string {
  /**
   * Under the Android resource ID layout, 0x7f110000 splits into package byte 0x7f, type byte 0x11
   * and entry 0x0000, so this is entry index 0 of that type.
   */
  public static final int Inconsistent_password_input_twice = 0x7f110000;
  
  /**
   * This fits the character-code ordering: 'P' (0x50) sorts before 'a' (0x61), and this value,
   * 0x7f110001, sits below the whole abc_ group.
   */
  public static final int Physical_fitness = 0x7f110001;
  
  /**
   * The step from 0x7f110001 to 0x7f110004 shows the values are not contiguous, so no identifier
   * may be computed by adding an offset to another; refer to the field itself.
   */
  public static final int abc_action_bar_home_description = 0x7f110004;
  
  public static final int abc_action_bar_up_description = 0x7f110005;
  
  public static final int abc_action_menu_overflow_description = 0x7f110006;
  
  public static final int abc_action_mode_done = 0x7f110007;
  
  public static final int abc_activity_chooser_view_see_all = 0x7f110008;
  
  public static final int abc_activitychooserview_choose_application = 0x7f110009;
  
  /**
   * abc_capital_off and abc_capital_on are neighbours at entries 0x0a and 0x0b (10 and 11); as
   * distinct constant variables they can serve as separate case labels in one switch.
   */
  public static final int abc_capital_off = 0x7f11000a;
  
  public static final int abc_capital_on = 0x7f11000b;
  
  /**
   * The nine abc_menu_*_shortcut_label fields run without a gap from 0x7f11000c to 0x7f110014,
   * entries 12 to 20.
   */
  public static final int abc_menu_alt_shortcut_label = 0x7f11000c;
  
  public static final int abc_menu_ctrl_shortcut_label = 0x7f11000d;
  
  public static final int abc_menu_delete_shortcut_label = 0x7f11000e;
  
  public static final int abc_menu_enter_shortcut_label = 0x7f11000f;
  
  public static final int abc_menu_function_shortcut_label = 0x7f110010;
  
  public static final int abc_menu_meta_shortcut_label = 0x7f110011;
  
  public static final int abc_menu_shift_shortcut_label = 0x7f110012;
  
  public static final int abc_menu_space_shortcut_label = 0x7f110013;
  
  public static final int abc_menu_sym_shortcut_label = 0x7f110014;
  
  public static final int abc_prepend_shortcut_label = 0x7f110015;
  
  public static final int abc_search_hint = 0x7f110016;
  
  public static final int abc_searchview_description_clear = 0x7f110017;
  
  public static final int abc_searchview_description_query = 0x7f110018;
  
  public static final int abc_searchview_description_search = 0x7f110019;
  
  public static final int abc_searchview_description_submit = 0x7f11001a;
  
  public static final int abc_searchview_description_voice = 0x7f11001b;
  
  public static final int abc_shareactionprovider_share_with = 0x7f11001c;
  
  public static final int abc_shareactionprovider_share_with_application = 0x7f11001d;
  
  public static final int abc_toolbar_collapse_description = 0x7f11001e;
  
  /**
   * action_back, action_cancel and action_ok occupy entries 0x1f to 0x21; the next field,
   * album_all_images, jumps to 0x28, another hole that arithmetic on these values must not assume
   * away.
   */
  public static final int action_back = 0x7f11001f;
  
  public static final int action_cancel = 0x7f110020;
  
  public static final int action_ok = 0x7f110021;
  
  /**
   * The album_ fields run from 0x7f110028 to 0x7f110041 with no holes: 0x41 minus 0x28 is 0x19, or
   * 25, and adding one gives the 26 fields in the group.
   */
  public static final int album_all_images = 0x7f110028;
  
  public static final int album_all_images_videos = 0x7f110029;
  
  public static final int album_all_videos = 0x7f11002a;
  
  public static final int album_camera_image_capture = 0x7f11002b;
  
  public static final int album_camera_video_capture = 0x7f11002c;
  
  public static final int album_cancel = 0x7f11002d;
  
  public static final int album_check = 0x7f11002e;
  
  public static final int album_check_album_little = 0x7f11002f;
  
  public static final int album_check_image_little = 0x7f110030;
  
  public static final int album_check_video_little = 0x7f110031;
  
  public static final int album_confirm = 0x7f110032;
  
  public static final int album_converting = 0x7f110033;
  
  public static final int album_item_unavailable = 0x7f110034;
  
  public static final int album_loading = 0x7f110035;
  
  public static final int album_menu_finish = 0x7f110036;
  
  public static final int album_not_found_album = 0x7f110037;
  
  public static final int album_not_found_image = 0x7f110038;
  
  public static final int album_not_found_video = 0x7f110039;
  
  public static final int album_ok = 0x7f11003a;
  
  public static final int album_permission_camera_image_failed_hint = 0x7f11003b;
  
  public static final int album_permission_camera_video_failed_hint = 0x7f11003c;
  
  public static final int album_permission_storage_failed_hint = 0x7f11003d;
  
  public static final int album_take_file_unavailable = 0x7f11003e;
  
  public static final int album_thumbnail = 0x7f11003f;
  
  public static final int album_title = 0x7f110040;
  
  public static final int album_title_permission_failed = 0x7f110041;
  
  public static final int app_name = 0x7f110043;
  
  public static final int appbar_scrolling_view_behavior = 0x7f110044;
  
  public static final int art_hobby = 0x7f110045;
  
  public static final int award_num_today = 0x7f110047;
  
  public static final int awardn_count_total = 0x7f110048;
  
  public static final int bind_phone = 0x7f110049;
  
  public static final int bottom_sheet_behavior = 0x7f11004b;
  
  public static final int bottomsheet_action_expand_halfway = 0x7f11004c;
  
  /**
   * The field is spelled cancle, and callers must use that exact spelling; it is a different
   * identifier (0x7f11004d) from action_cancel, album_cancel, crop__cancel, pickerview_cancel and
   * mtrl_picker_cancel, so switching a reference from one of these to another selects a different
   * entry.
   */
  public static final int cancle = 0x7f11004d;
  
  public static final int character_counter_content_description = 0x7f11004e;
  
  public static final int character_counter_overflowed_content_description = 0x7f11004f;
  
  public static final int character_counter_pattern = 0x7f110050;
  
  /**
   * checkAll (0x7f110051) and check_all (0x7f110052) are separate entries despite the similar
   * names, and select_all at 0x7f11014d is a third; 'A' (0x41) sorts before '_' (0x5f), matching
   * their order.
   */
  public static final int checkAll = 0x7f110051;
  
  public static final int check_all = 0x7f110052;
  
  public static final int chip_text = 0x7f110054;
  
  public static final int class_name = 0x7f110057;
  
  public static final int class_rank = 0x7f110058;
  
  public static final int clear_cache = 0x7f110059;
  
  public static final int clear_text_end_icon_content_description = 0x7f11005a;
  
  public static final int commit = 0x7f11005b;
  
  public static final int complete = 0x7f11005d;
  
  public static final int composite_rank = 0x7f11005e;
  
  public static final int contribution_rank_by_class = 0x7f11005f;
  
  public static final int contribution_text = 0x7f110060;
  
  public static final int course_name = 0x7f110061;
  
  /**
   * The double underscore in crop__ is part of each identifier, so a reference written as
   * crop_cancel would not compile against this class.
   */
  public static final int crop__cancel = 0x7f110062;
  
  public static final int crop__done = 0x7f110063;
  
  public static final int crop__pick_error = 0x7f110064;
  
  public static final int crop__saving = 0x7f110065;
  
  public static final int crop__wait = 0x7f110066;
  
  /**
   * 'S' (0x53) sorts before '_' (0x5f), so currentStatistics at entry 0x67 comes ahead of
   * current_term at 0x68.
   */
  public static final int currentStatistics = 0x7f110067;
  
  public static final int current_term = 0x7f110068;
  
  public static final int current_version = 0x7f110069;
  
  public static final int current_week = 0x7f11006a;
  
  public static final int current_week_dot = 0x7f11006b;
  
  public static final int delete_tip = 0x7f11006d;
  
  public static final int dialog_no = 0x7f11006e;
  
  public static final int dialog_yes = 0x7f11006f;
  
  public static final int empty_content = 0x7f110071;
  
  public static final int error_icon_content_description = 0x7f110072;
  
  public static final int evaluate_count_by_grade = 0x7f110073;
  
  public static final int evaluate_count_by_grade_new = 0x7f110074;
  
  public static final int evaluate_count_by_group = 0x7f110075;
  
  public static final int evaluate_count_str = 0x7f110076;
  
  public static final int evaluate_count_str_pre = 0x7f110077;
  
  public static final int evaluation_count_total = 0x7f110079;
  
  public static final int evaluation_num = 0x7f11007a;
  
  public static final int evaluation_num_today = 0x7f11007b;
  
  public static final int exposed_dropdown_menu_content_description = 0x7f110083;
  
  public static final int fab_transformation_scrim_behavior = 0x7f110084;
  
  public static final int fab_transformation_sheet_behavior = 0x7f110085;
  
  public static final int face_tip_register = 0x7f110087;
  
  public static final int gc_mutual = 0x7f110089;
  
  public static final int gc_proactive = 0x7f11008a;
  
  public static final int gc_self = 0x7f11008b;
  
  public static final int growth_dialogue_text = 0x7f110093;
  
  public static final int growth_report = 0x7f110095;
  
  public static final int health_analysis = 0x7f110096;
  
  public static final int hello_blank_fragment = 0x7f110097;
  
  public static final int help_center = 0x7f110098;
  
  public static final int hide_bottom_view_on_scroll_behavior = 0x7f110099;
  
  public static final int hint = 0x7f11009a;
  
  public static final int hint_login_account = 0x7f11009b;
  
  public static final int hint_login_password = 0x7f11009c;
  
  public static final int hint_login_phone = 0x7f11009d;
  
  public static final int icon_content_description = 0x7f1100a2;
  
  public static final int imageview_content_description = 0x7f1100a3;
  
  public static final int item_view_role_description = 0x7f1100a4;
  
  /**
   * The four jg_channel_name_p_ fields sit at consecutive entries 0xa5 to 0xa8, ordered default,
   * high, low, min by the spelling of their suffixes.
   */
  public static final int jg_channel_name_p_default = 0x7f1100a5;
  
  public static final int jg_channel_name_p_high = 0x7f1100a6;
  
  public static final int jg_channel_name_p_low = 0x7f1100a7;
  
  public static final int jg_channel_name_p_min = 0x7f1100a8;
  
  public static final int manager = 0x7f1100aa;
  
  public static final int material_clock_display_divider = 0x7f1100ab;
  
  public static final int material_clock_toggle_content_description = 0x7f1100ac;
  
  public static final int material_hour_selection = 0x7f1100ad;
  
  public static final int material_hour_suffix = 0x7f1100ae;
  
  public static final int material_minute_selection = 0x7f1100af;
  
  public static final int material_minute_suffix = 0x7f1100b0;
  
  public static final int material_slider_range_end = 0x7f1100b1;
  
  public static final int material_slider_range_start = 0x7f1100b2;
  
  public static final int material_timepicker_am = 0x7f1100b3;
  
  public static final int material_timepicker_clock_mode_description = 0x7f1100b4;
  
  public static final int material_timepicker_hour = 0x7f1100b5;
  
  public static final int material_timepicker_minute = 0x7f1100b6;
  
  public static final int material_timepicker_pm = 0x7f1100b7;
  
  public static final int material_timepicker_select_time = 0x7f1100b8;
  
  public static final int material_timepicker_text_input_mode_description = 0x7f1100b9;
  
  public static final int me_to_me = 0x7f1100ba;
  
  public static final int menu_filter = 0x7f1100bb;
  
  public static final int mine_homework = 0x7f1100bd;
  
  public static final int more = 0x7f1100be;
  
  public static final int moveForwardSteadily = 0x7f1100bf;
  
  public static final int mtrl_badge_numberless_content_description = 0x7f1100c0;
  
  public static final int mtrl_chip_close_icon_content_description = 0x7f1100c1;
  
  public static final int mtrl_exceed_max_badge_number_content_description = 0x7f1100c2;
  
  public static final int mtrl_exceed_max_badge_number_suffix = 0x7f1100c3;
  
  /**
   * The mtrl_picker_ fields fill 0x7f1100c4 to 0x7f1100e2 without a gap: 0xe2 minus 0xc4 is 0x1e
   * (30), so there are 31 entries.
   */
  public static final int mtrl_picker_a11y_next_month = 0x7f1100c4;
  
  public static final int mtrl_picker_a11y_prev_month = 0x7f1100c5;
  
  public static final int mtrl_picker_announce_current_selection = 0x7f1100c6;
  
  public static final int mtrl_picker_cancel = 0x7f1100c7;
  
  public static final int mtrl_picker_confirm = 0x7f1100c8;
  
  public static final int mtrl_picker_date_header_selected = 0x7f1100c9;
  
  public static final int mtrl_picker_date_header_title = 0x7f1100ca;
  
  public static final int mtrl_picker_date_header_unselected = 0x7f1100cb;
  
  public static final int mtrl_picker_day_of_week_column_header = 0x7f1100cc;
  
  public static final int mtrl_picker_invalid_format = 0x7f1100cd;
  
  public static final int mtrl_picker_invalid_format_example = 0x7f1100ce;
  
  public static final int mtrl_picker_invalid_format_use = 0x7f1100cf;
  
  public static final int mtrl_picker_invalid_range = 0x7f1100d0;
  
  public static final int mtrl_picker_navigate_to_year_description = 0x7f1100d1;
  
  public static final int mtrl_picker_out_of_range = 0x7f1100d2;
  
  public static final int mtrl_picker_range_header_only_end_selected = 0x7f1100d3;
  
  public static final int mtrl_picker_range_header_only_start_selected = 0x7f1100d4;
  
  public static final int mtrl_picker_range_header_selected = 0x7f1100d5;
  
  public static final int mtrl_picker_range_header_title = 0x7f1100d6;
  
  public static final int mtrl_picker_range_header_unselected = 0x7f1100d7;
  
  public static final int mtrl_picker_save = 0x7f1100d8;
  
  public static final int mtrl_picker_text_input_date_hint = 0x7f1100d9;
  
  public static final int mtrl_picker_text_input_date_range_end_hint = 0x7f1100da;
  
  public static final int mtrl_picker_text_input_date_range_start_hint = 0x7f1100db;
  
  public static final int mtrl_picker_text_input_day_abbr = 0x7f1100dc;
  
  public static final int mtrl_picker_text_input_month_abbr = 0x7f1100dd;
  
  public static final int mtrl_picker_text_input_year_abbr = 0x7f1100de;
  
  public static final int mtrl_picker_toggle_to_calendar_input_mode = 0x7f1100df;
  
  public static final int mtrl_picker_toggle_to_day_selection = 0x7f1100e0;
  
  public static final int mtrl_picker_toggle_to_text_input_mode = 0x7f1100e1;
  
  public static final int mtrl_picker_toggle_to_year_selection = 0x7f1100e2;
  
  /**
   * my_blance is spelled as shown and must be referenced that way.
   */
  public static final int my_blance = 0x7f1100e3;
  
  public static final int my_class_performance = 0x7f1100e4;
  
  public static final int my_exercise_habits = 0x7f1100e5;
  
  public static final int my_final_survey = 0x7f1100e6;
  
  public static final int my_fitness_report = 0x7f1100e7;
  
  public static final int my_medical_report = 0x7f1100e8;
  
  public static final int my_overall_performance = 0x7f1100e9;
  
  public static final int my_reading_analysis = 0x7f1100ea;
  
  public static final int other = 0x7f1100ed;
  
  public static final int parent_coin_content = 0x7f1100ef;
  
  public static final int password_toggle_content_description = 0x7f1100f0;
  
  public static final int path_password_eye = 0x7f1100f1;
  
  public static final int path_password_eye_mask_strike_through = 0x7f1100f2;
  
  public static final int path_password_eye_mask_visible = 0x7f1100f3;
  
  public static final int path_password_strike_through = 0x7f1100f4;
  
  public static final int permission_access_background_location = 0x7f1100f5;
  
  public static final int permission_allow = 0x7f1100f6;
  
  public static final int permission_manage_external_storage = 0x7f1100f7;
  
  public static final int permission_reject = 0x7f1100f8;
  
  public static final int permission_request_install_packages = 0x7f1100f9;
  
  public static final int permission_system_alert_window = 0x7f1100fa;
  
  public static final int permission_write_settings = 0x7f1100fb;
  
  public static final int person_rank = 0x7f1100fc;
  
  /**
   * The eight pickerview_ fields run from 0x7f1100fe to 0x7f110105; the carry past 0xff into 0x100
   * is plain hex counting in the low 16 bits and leaves the 0x7f11 half unchanged.
   */
  public static final int pickerview_cancel = 0x7f1100fe;
  
  public static final int pickerview_day = 0x7f1100ff;
  
  public static final int pickerview_hours = 0x7f110100;
  
  public static final int pickerview_minutes = 0x7f110101;
  
  public static final int pickerview_month = 0x7f110102;
  
  public static final int pickerview_seconds = 0x7f110103;
  
  public static final int pickerview_submit = 0x7f110104;
  
  public static final int pickerview_year = 0x7f110105;
  
  public static final int plan_finished = 0x7f110106;
  
  public static final int plan_praise = 0x7f110107;
  
  public static final int plan_progress = 0x7f110108;
  
  public static final int plan_unfinish = 0x7f110109;
  
  public static final int pleaseSelectAMember = 0x7f11010c;
  
  /**
   * pleaseSelectAMember (0x10c) precedes these because 'S' sorts before '_'; among the pwd fields,
   * new_pwd is a prefix of new_pwd_repeat and a prefix sorts first, giving 0x10e, then 0x10f, then
   * old_pwd at 0x110.
   */
  public static final int please_input_new_pwd = 0x7f11010e;
  
  public static final int please_input_new_pwd_repeat = 0x7f11010f;
  
  public static final int please_input_old_pwd = 0x7f110110;
  
  public static final int positive = 0x7f110111;
  
  public static final int price_detail = 0x7f110112;
  
  public static final int privacy_policy = 0x7f110113;
  
  /**
   * privacy_policy2 directly follows privacy_policy (0x113 then 0x114), again because the shorter
   * name is a prefix of the longer.
   */
  public static final int privacy_policy2 = 0x7f110114;
  
  public static final int privacy_tips_key1 = 0x7f110115;
  
  public static final int privacy_tips_key2 = 0x7f110116;
  
  public static final int pwd_length_error = 0x7f110117;
  
  public static final int read_content = 0x7f110119;
  
  public static final int reading_accumulation = 0x7f11011a;
  
  public static final int reading_accumulation_at_school = 0x7f11011b;
  
  /**
   * The record_ fields form one unbroken run from 0x7f11011c to 0x7f110145: 0x145 minus 0x11c is
   * 0x29 (41), so there are 42 entries, camera ones first.
   */
  public static final int record_camera_author = 0x7f11011c;
  
  public static final int record_camera_back = 0x7f11011d;
  
  public static final int record_camera_back_delete = 0x7f11011e;
  
  public static final int record_camera_cancel_dialog_no = 0x7f11011f;
  
  public static final int record_camera_cancel_dialog_yes = 0x7f110120;
  
  /**
   * Several record_ names end in faild; that spelling is part of each identifier and must be
   * matched exactly.
   */
  public static final int record_camera_check_available_faild = 0x7f110121;
  
  public static final int record_camera_delay = 0x7f110122;
  
  public static final int record_camera_exit_dialog_message = 0x7f110123;
  
  public static final int record_camera_filter = 0x7f110124;
  
  public static final int record_camera_ghost = 0x7f110125;
  
  public static final int record_camera_import = 0x7f110126;
  
  public static final int record_camera_import_image = 0x7f110127;
  
  public static final int record_camera_import_image_choose = 0x7f110128;
  
  public static final int record_camera_import_image_faild = 0x7f110129;
  
  public static final int record_camera_import_video = 0x7f11012a;
  
  public static final int record_camera_import_video_choose = 0x7f11012b;
  
  public static final int record_camera_import_video_faild = 0x7f11012c;
  
  public static final int record_camera_import_video_title = 0x7f11012d;
  
  public static final int record_camera_init_faild = 0x7f11012e;
  
  public static final int record_camera_next = 0x7f11012f;
  
  public static final int record_camera_open_audio_faild = 0x7f110130;
  
  public static final int record_camera_preview_next = 0x7f110131;
  
  public static final int record_camera_preview_pre = 0x7f110132;
  
  public static final int record_camera_preview_title = 0x7f110133;
  
  public static final int record_camera_progress_message = 0x7f110134;
  
  public static final int record_camera_save_faild = 0x7f110135;
  
  public static final int record_camera_title = 0x7f110136;
  
  public static final int record_camera_tools_focus = 0x7f110137;
  
  public static final int record_camera_tools_led = 0x7f110138;
  
  /**
   * record_preview_ entries start at 0x139, right after record_camera_tools_led at 0x138, since
   * 'p' sorts after 'c'.
   */
  public static final int record_preview_building = 0x7f110139;
  
  public static final int record_preview_encoding = 0x7f11013a;
  
  public static final int record_preview_encoding_format = 0x7f11013b;
  
  public static final int record_preview_music_nothing = 0x7f11013c;
  
  public static final int record_preview_tab_filter = 0x7f11013d;
  
  public static final int record_preview_tab_theme = 0x7f11013e;
  
  public static final int record_preview_theme = 0x7f11013f;
  
  public static final int record_preview_theme_load_faild = 0x7f110140;
  
  public static final int record_preview_theme_original = 0x7f110141;
  
  public static final int record_preview_title = 0x7f110142;
  
  public static final int record_read_object_faild = 0x7f110143;
  
  public static final int record_video_transcoding_faild = 0x7f110144;
  
  public static final int record_video_transcoding_success = 0x7f110145;
  
  public static final int remove_face = 0x7f110147;
  
  public static final int report_mine_honor = 0x7f110148;
  
  public static final int save = 0x7f110149;
  
  public static final int search_menu_title = 0x7f11014c;
  
  public static final int select_all = 0x7f11014d;
  
  public static final int select_please = 0x7f11014f;
  
  public static final int setting = 0x7f110151;
  
  public static final int show_detail = 0x7f110152;
  
  public static final int skip = 0x7f110153;
  
  public static final int sport_content = 0x7f110154;
  
  public static final int sport_read_count = 0x7f110155;
  
  public static final int sports_record = 0x7f110156;
  
  public static final int star_person = 0x7f110157;
  
  public static final int status_bar_notification_info_overflow = 0x7f110159;
  
  public static final int student_to_me = 0x7f11015f;
  
  public static final int sure = 0x7f110160;
  
  public static final int system_info_tips = 0x7f110162;
  
  public static final int teacher_to_me = 0x7f110165;
  
  public static final int text_eva_count = 0x7f110167;
  
  public static final int text_forget_password = 0x7f110168;
  
  public static final int text_login = 0x7f110169;
  
  public static final int text_login_by_account = 0x7f11016a;
  
  public static final int text_login_by_phone = 0x7f11016b;
  
  public static final int text_not_count = 0x7f11016c;
  
  public static final int text_teacher = 0x7f110170;
  
  public static final int text_total_eva_count = 0x7f110171;
  
  /**
   * update_password (0x7f110180) and update_pwd (0x7f110181) are distinct entries and the highest
   * values here; an entry of 0x181 (385) still fits the 16-bit low half, so the 0x7f11 upper half
   * stays the same.
   */
  public static final int update_password = 0x7f110180;
  
  public static final int update_pwd = 0x7f110181;
  
  /**
   * The private constructor stops any instance from being made outside this class; all access goes
   * through the static fields, for example R$string.app_name.
   */
  private R$string() {}
}
