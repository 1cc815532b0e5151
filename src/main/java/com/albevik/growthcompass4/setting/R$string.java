/*
 * Holds 298 named int constants and nothing else; the class is final and its only constructor is
 * private, so it is never instantiated or extended and callers read the fields statically. Field
 * names run in character-code order, with capitals before lowercase and a capital before an
 * underscore, so checkAll precedes check_all. The values climb strictly in that same order, so no
 * two names share a value. Each field is a static final int set from a literal, which makes it a
 * Java constant variable: classes compiled against it copy the number into themselves, so a
 * changed value reaches them only when they are recompiled, and any field may serve as a switch
 * case label.
 */
package com.albevik.growthcompass4.setting;

public final class R$string {
    /**
     * Lowest value in the class. The 298 constants run from 2131820544 here up to 2131820930 on
     * user_info, a span of 387 consecutive ints, so 89 ints inside that span are held by no name
     * in this class.
     */
    public static final int Inconsistent_password_input_twice = 2131820544;
    /**
     * The sequence is not dense: the next field jumps from 2131820545 to 2131820548, so no name
     * here holds 2131820546 or 2131820547, and a value's position in this list cannot be worked
     * out from its distance to the first constant.
     */
    public static final int Physical_fitness = 2131820545;
    public static final int abc_action_bar_home_description = 2131820548;
    public static final int abc_action_bar_up_description = 2131820549;
    public static final int abc_action_menu_overflow_description = 2131820550;
    public static final int abc_action_mode_done = 2131820551;
    public static final int abc_activity_chooser_view_see_all = 2131820552;
    public static final int abc_activitychooserview_choose_application = 2131820553;
    public static final int abc_capital_off = 2131820554;
    public static final int abc_capital_on = 2131820555;
    public static final int abc_menu_alt_shortcut_label = 2131820556;
    public static final int abc_menu_ctrl_shortcut_label = 2131820557;
    public static final int abc_menu_delete_shortcut_label = 2131820558;
    public static final int abc_menu_enter_shortcut_label = 2131820559;
    public static final int abc_menu_function_shortcut_label = 2131820560;
    public static final int abc_menu_meta_shortcut_label = 2131820561;
    public static final int abc_menu_shift_shortcut_label = 2131820562;
    public static final int abc_menu_space_shortcut_label = 2131820563;
    public static final int abc_menu_sym_shortcut_label = 2131820564;
    public static final int abc_prepend_shortcut_label = 2131820565;
    public static final int abc_search_hint = 2131820566;
    public static final int abc_searchview_description_clear = 2131820567;
    public static final int abc_searchview_description_query = 2131820568;
    public static final int abc_searchview_description_search = 2131820569;
    public static final int abc_searchview_description_submit = 2131820570;
    public static final int abc_searchview_description_voice = 2131820571;
    public static final int abc_shareactionprovider_share_with = 2131820572;
    public static final int abc_shareactionprovider_share_with_application = 2131820573;
    public static final int abc_toolbar_collapse_description = 2131820574;
    public static final int action_back = 2131820575;
    public static final int action_cancel = 2131820576;
    /**
     * action_ok (2131820577) and album_ok (2131820602) are separate constants with different
     * values; picking one instead of the other passes a different number even though the names
     * read alike.
     */
    public static final int action_ok = 2131820577;
    /**
     * Another gap: action_ok ends at 2131820577 and address starts at 2131820583, leaving the five
     * ints 2131820578 to 2131820582 unnamed here.
     */
    public static final int address = 2131820583;
    public static final int album_all_images = 2131820584;
    public static final int album_all_images_videos = 2131820585;
    public static final int album_all_videos = 2131820586;
    public static final int album_camera_image_capture = 2131820587;
    public static final int album_camera_video_capture = 2131820588;
    public static final int album_cancel = 2131820589;
    public static final int album_check = 2131820590;
    public static final int album_check_album_little = 2131820591;
    public static final int album_check_image_little = 2131820592;
    public static final int album_check_video_little = 2131820593;
    public static final int album_confirm = 2131820594;
    public static final int album_converting = 2131820595;
    public static final int album_item_unavailable = 2131820596;
    public static final int album_loading = 2131820597;
    public static final int album_menu_finish = 2131820598;
    public static final int album_not_found_album = 2131820599;
    public static final int album_not_found_image = 2131820600;
    public static final int album_not_found_video = 2131820601;
    public static final int album_ok = 2131820602;
    public static final int album_permission_camera_image_failed_hint = 2131820603;
    public static final int album_permission_camera_video_failed_hint = 2131820604;
    public static final int album_permission_storage_failed_hint = 2131820605;
    public static final int album_take_file_unavailable = 2131820606;
    public static final int album_thumbnail = 2131820607;
    public static final int album_title = 2131820608;
    public static final int album_title_permission_failed = 2131820609;
    public static final int app_name = 2131820611;
    public static final int appbar_scrolling_view_behavior = 2131820612;
    public static final int art_hobby = 2131820613;
    public static final int avatar = 2131820614;
    public static final int award_num_today = 2131820615;
    public static final int awardn_count_total = 2131820616;
    public static final int bind_phone = 2131820617;
    public static final int birthday = 2131820618;
    public static final int bottom_sheet_behavior = 2131820619;
    public static final int bottomsheet_action_expand_halfway = 2131820620;
    /**
     * cancle (2131820621), action_cancel (2131820576), album_cancel (2131820589),
     * mtrl_picker_cancel (2131820743) and pickerview_cancel (2131820798) each hold their own value
     * and are not aliases of one another.
     */
    public static final int cancle = 2131820621;
    public static final int character_counter_content_description = 2131820622;
    public static final int character_counter_overflowed_content_description = 2131820623;
    public static final int character_counter_pattern = 2131820624;
    /**
     * checkAll and check_all differ only in spelling yet hold the adjacent values 2131820625 and
     * 2131820626, and select_all further down holds 2131820877, so exchanging one name for another
     * quietly changes the value used.
     */
    public static final int checkAll = 2131820625;
    public static final int check_all = 2131820626;
    public static final int chip_text = 2131820628;
    public static final int class_name = 2131820631;
    public static final int class_rank = 2131820632;
    public static final int clear_cache = 2131820633;
    public static final int clear_text_end_icon_content_description = 2131820634;
    public static final int commit = 2131820635;
    public static final int complete = 2131820637;
    public static final int composite_rank = 2131820638;
    public static final int contribution_rank_by_class = 2131820639;
    public static final int contribution_text = 2131820640;
    public static final int course_name = 2131820641;
    public static final int crop__cancel = 2131820642;
    public static final int crop__done = 2131820643;
    public static final int crop__pick_error = 2131820644;
    public static final int crop__saving = 2131820645;
    public static final int crop__wait = 2131820646;
    public static final int currentStatistics = 2131820647;
    public static final int current_term = 2131820648;
    public static final int current_version = 2131820649;
    public static final int current_week = 2131820650;
    public static final int current_week_dot = 2131820651;
    public static final int delete_tip = 2131820653;
    public static final int dialog_no = 2131820654;
    public static final int dialog_yes = 2131820655;
    public static final int empty_content = 2131820657;
    public static final int error_icon_content_description = 2131820658;
    /**
     * evaluate_count_by_grade (2131820659) and evaluate_count_by_grade_new (2131820660) sit side
     * by side as two distinct values; neither one stands in for the other.
     */
    public static final int evaluate_count_by_grade = 2131820659;
    public static final int evaluate_count_by_grade_new = 2131820660;
    public static final int evaluate_count_by_group = 2131820661;
    public static final int evaluate_count_str = 2131820662;
    public static final int evaluate_count_str_pre = 2131820663;
    public static final int evaluation_count_total = 2131820665;
    public static final int evaluation_num = 2131820666;
    public static final int evaluation_num_today = 2131820667;
    /**
     * The step from evaluation_num_today at 2131820667 to this field at 2131820675 leaves the
     * seven ints 2131820668 to 2131820674 unnamed.
     */
    public static final int exposed_dropdown_menu_content_description = 2131820675;
    public static final int fab_transformation_scrim_behavior = 2131820676;
    public static final int fab_transformation_sheet_behavior = 2131820677;
    public static final int face_tip = 2131820678;
    public static final int face_tip_register = 2131820679;
    public static final int gender = 2131820684;
    public static final int growth_dialogue_text = 2131820691;
    public static final int growth_report = 2131820693;
    public static final int hello_blank_fragment = 2131820695;
    public static final int help_center = 2131820696;
    public static final int hide_bottom_view_on_scroll_behavior = 2131820697;
    public static final int hint = 2131820698;
    public static final int hint_login_account = 2131820699;
    public static final int hint_login_password = 2131820700;
    public static final int hint_login_phone = 2131820701;
    public static final int hobby = 2131820702;
    public static final int icon_content_description = 2131820706;
    public static final int imageview_content_description = 2131820707;
    public static final int item_view_role_description = 2131820708;
    public static final int jg_channel_name_p_default = 2131820709;
    public static final int jg_channel_name_p_high = 2131820710;
    public static final int jg_channel_name_p_low = 2131820711;
    public static final int jg_channel_name_p_min = 2131820712;
    public static final int manager = 2131820714;
    public static final int material_clock_display_divider = 2131820715;
    public static final int material_clock_toggle_content_description = 2131820716;
    public static final int material_hour_selection = 2131820717;
    public static final int material_hour_suffix = 2131820718;
    public static final int material_minute_selection = 2131820719;
    public static final int material_minute_suffix = 2131820720;
    public static final int material_slider_range_end = 2131820721;
    public static final int material_slider_range_start = 2131820722;
    public static final int material_timepicker_am = 2131820723;
    public static final int material_timepicker_clock_mode_description = 2131820724;
    public static final int material_timepicker_hour = 2131820725;
    public static final int material_timepicker_minute = 2131820726;
    public static final int material_timepicker_pm = 2131820727;
    public static final int material_timepicker_select_time = 2131820728;
    public static final int material_timepicker_text_input_mode_description = 2131820729;
    public static final int menu_filter = 2131820731;
    public static final int mine_homework = 2131820733;
    public static final int more = 2131820734;
    public static final int moveForwardSteadily = 2131820735;
    public static final int mtrl_badge_numberless_content_description = 2131820736;
    public static final int mtrl_chip_close_icon_content_description = 2131820737;
    public static final int mtrl_exceed_max_badge_number_content_description = 2131820738;
    public static final int mtrl_exceed_max_badge_number_suffix = 2131820739;
    public static final int mtrl_picker_a11y_next_month = 2131820740;
    public static final int mtrl_picker_a11y_prev_month = 2131820741;
    public static final int mtrl_picker_announce_current_selection = 2131820742;
    public static final int mtrl_picker_cancel = 2131820743;
    public static final int mtrl_picker_confirm = 2131820744;
    public static final int mtrl_picker_date_header_selected = 2131820745;
    public static final int mtrl_picker_date_header_title = 2131820746;
    public static final int mtrl_picker_date_header_unselected = 2131820747;
    public static final int mtrl_picker_day_of_week_column_header = 2131820748;
    public static final int mtrl_picker_invalid_format = 2131820749;
    public static final int mtrl_picker_invalid_format_example = 2131820750;
    public static final int mtrl_picker_invalid_format_use = 2131820751;
    public static final int mtrl_picker_invalid_range = 2131820752;
    public static final int mtrl_picker_navigate_to_year_description = 2131820753;
    public static final int mtrl_picker_out_of_range = 2131820754;
    public static final int mtrl_picker_range_header_only_end_selected = 2131820755;
    public static final int mtrl_picker_range_header_only_start_selected = 2131820756;
    public static final int mtrl_picker_range_header_selected = 2131820757;
    public static final int mtrl_picker_range_header_title = 2131820758;
    public static final int mtrl_picker_range_header_unselected = 2131820759;
    public static final int mtrl_picker_save = 2131820760;
    public static final int mtrl_picker_text_input_date_hint = 2131820761;
    public static final int mtrl_picker_text_input_date_range_end_hint = 2131820762;
    public static final int mtrl_picker_text_input_date_range_start_hint = 2131820763;
    public static final int mtrl_picker_text_input_day_abbr = 2131820764;
    public static final int mtrl_picker_text_input_month_abbr = 2131820765;
    public static final int mtrl_picker_text_input_year_abbr = 2131820766;
    public static final int mtrl_picker_toggle_to_calendar_input_mode = 2131820767;
    public static final int mtrl_picker_toggle_to_day_selection = 2131820768;
    public static final int mtrl_picker_toggle_to_text_input_mode = 2131820769;
    public static final int mtrl_picker_toggle_to_year_selection = 2131820770;
    public static final int my_blance = 2131820771;
    /**
     * my_blance ends at 2131820771 and name starts at 2131820779, so the seven ints between them
     * belong to no field here.
     */
    public static final int name = 2131820779;
    public static final int other = 2131820781;
    public static final int parent_coin_content = 2131820783;
    public static final int password_toggle_content_description = 2131820784;
    public static final int path_password_eye = 2131820785;
    public static final int path_password_eye_mask_strike_through = 2131820786;
    public static final int path_password_eye_mask_visible = 2131820787;
    public static final int path_password_strike_through = 2131820788;
    public static final int permission_access_background_location = 2131820789;
    public static final int permission_allow = 2131820790;
    public static final int permission_manage_external_storage = 2131820791;
    public static final int permission_reject = 2131820792;
    public static final int permission_request_install_packages = 2131820793;
    public static final int permission_system_alert_window = 2131820794;
    public static final int permission_write_settings = 2131820795;
    public static final int person_rank = 2131820796;
    public static final int phone_number = 2131820797;
    public static final int pickerview_cancel = 2131820798;
    public static final int pickerview_day = 2131820799;
    public static final int pickerview_hours = 2131820800;
    public static final int pickerview_minutes = 2131820801;
    public static final int pickerview_month = 2131820802;
    public static final int pickerview_seconds = 2131820803;
    public static final int pickerview_submit = 2131820804;
    public static final int pickerview_year = 2131820805;
    public static final int plan_praise = 2131820807;
    public static final int pleaseSelectAMember = 2131820812;
    public static final int please_input_new_pwd = 2131820814;
    public static final int please_input_new_pwd_repeat = 2131820815;
    public static final int please_input_old_pwd = 2131820816;
    public static final int positive = 2131820817;
    public static final int price_detail = 2131820818;
    public static final int privacy_policy = 2131820819;
    /**
     * privacy_policy holds 2131820819 and privacy_policy2 holds the very next value, 2131820820;
     * the suffix marks a separate constant, not a copy.
     */
    public static final int privacy_policy2 = 2131820820;
    public static final int privacy_tips_key1 = 2131820821;
    public static final int privacy_tips_key2 = 2131820822;
    public static final int pwd_length_error = 2131820823;
    public static final int read_content = 2131820825;
    public static final int reading_accumulation = 2131820826;
    public static final int record_camera_author = 2131820828;
    public static final int record_camera_back = 2131820829;
    public static final int record_camera_back_delete = 2131820830;
    public static final int record_camera_cancel_dialog_no = 2131820831;
    public static final int record_camera_cancel_dialog_yes = 2131820832;
    public static final int record_camera_check_available_faild = 2131820833;
    public static final int record_camera_delay = 2131820834;
    public static final int record_camera_exit_dialog_message = 2131820835;
    public static final int record_camera_filter = 2131820836;
    public static final int record_camera_ghost = 2131820837;
    public static final int record_camera_import = 2131820838;
    public static final int record_camera_import_image = 2131820839;
    public static final int record_camera_import_image_choose = 2131820840;
    public static final int record_camera_import_image_faild = 2131820841;
    public static final int record_camera_import_video = 2131820842;
    public static final int record_camera_import_video_choose = 2131820843;
    public static final int record_camera_import_video_faild = 2131820844;
    public static final int record_camera_import_video_title = 2131820845;
    public static final int record_camera_init_faild = 2131820846;
    public static final int record_camera_next = 2131820847;
    public static final int record_camera_open_audio_faild = 2131820848;
    public static final int record_camera_preview_next = 2131820849;
    public static final int record_camera_preview_pre = 2131820850;
    public static final int record_camera_preview_title = 2131820851;
    public static final int record_camera_progress_message = 2131820852;
    public static final int record_camera_save_faild = 2131820853;
    public static final int record_camera_title = 2131820854;
    public static final int record_camera_tools_focus = 2131820855;
    public static final int record_camera_tools_led = 2131820856;
    public static final int record_preview_building = 2131820857;
    public static final int record_preview_encoding = 2131820858;
    public static final int record_preview_encoding_format = 2131820859;
    public static final int record_preview_music_nothing = 2131820860;
    public static final int record_preview_tab_filter = 2131820861;
    public static final int record_preview_tab_theme = 2131820862;
    public static final int record_preview_theme = 2131820863;
    public static final int record_preview_theme_load_faild = 2131820864;
    public static final int record_preview_theme_original = 2131820865;
    public static final int record_preview_title = 2131820866;
    public static final int record_read_object_faild = 2131820867;
    public static final int record_video_transcoding_faild = 2131820868;
    public static final int record_video_transcoding_success = 2131820869;
    public static final int remove = 2131820870;
    public static final int remove_face = 2131820871;
    public static final int save = 2131820873;
    public static final int search = 2131820875;
    public static final int search_menu_title = 2131820876;
    public static final int select_all = 2131820877;
    public static final int select_gender = 2131820878;
    public static final int select_please = 2131820879;
    public static final int setting = 2131820881;
    public static final int show_detail = 2131820882;
    public static final int skip = 2131820883;
    public static final int sport_content = 2131820884;
    public static final int sport_read_count = 2131820885;
    public static final int sports_record = 2131820886;
    public static final int star_person = 2131820887;
    public static final int status_bar_notification_info_overflow = 2131820889;
    /**
     * sure jumps to 2131820896 from status_bar_notification_info_overflow at 2131820889, leaving
     * six ints unnamed.
     */
    public static final int sure = 2131820896;
    public static final int system_info_tips = 2131820898;
    public static final int text_eva_count = 2131820903;
    public static final int text_forget_password = 2131820904;
    public static final int text_login = 2131820905;
    public static final int text_login_by_account = 2131820906;
    public static final int text_login_by_phone = 2131820907;
    public static final int text_not_count = 2131820908;
    public static final int text_teacher = 2131820912;
    public static final int text_total_eva_count = 2131820913;
    /**
     * update_password (2131820928) and update_pwd (2131820929) are two distinct constants. The gap
     * before them starts at text_total_eva_count, 2131820913, so the 14 ints from 2131820914 to
     * 2131820927 are unnamed here.
     */
    public static final int update_password = 2131820928;
    public static final int update_pwd = 2131820929;
    public static final int user_info = 2131820930;

    /**
     * Together with the final modifier, this private constructor leaves no way to create or
     * subclass an instance outside the class, so every use goes through the static fields.
     */
    private R$string() {
    }
}
