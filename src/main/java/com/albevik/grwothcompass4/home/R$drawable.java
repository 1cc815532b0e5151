/*
 * Defines named int constants that identify drawable resources, so other code can refer to one by
 * field name instead of by raw number. Every field is public static final and set from a literal,
 * which makes it a compile-time constant: the Java compiler copies the value into each class that
 * reads it, so a changed value here does not reach callers compiled earlier until they are
 * rebuilt. The values rise from top to bottom while the names run in ascending character-code
 * order, but the numbering has gaps. There is no mutable state and no required call order. The
 * private constructor means the static fields are the only way to use the class.
 */
package com.albevik.grwothcompass4.home;

/**
 * 资源 ID
 */
public final class R$drawable {
  /**
   * Lowest value in the class, 2131230727. Each field below is a constant expression, so it can
   * serve as a case label in a switch over an int id. Two fields must never share a value, or such
   * a switch would not compile with duplicate labels. In the shown list each value is one or more
   * above the one before it, so every value is unique.
   */
  public static final int abc_ab_share_pack_mtrl_alpha = 2131230727;

  public static final int abc_action_bar_item_background_material = 2131230728;

  public static final int abc_btn_borderless_material = 2131230729;

  public static final int abc_btn_check_material = 2131230730;

  public static final int abc_btn_check_material_anim = 2131230731;

  /**
   * The digits at the end belong to the name and say nothing about the value. The _000 entry is
   * 2131230732 and the _015 entry below is 2131230733, only one apart, so the suffix cannot be
   * used to compute an id.
   */
  public static final int abc_btn_check_to_on_mtrl_000 = 2131230732;

  public static final int abc_btn_check_to_on_mtrl_015 = 2131230733;

  public static final int abc_btn_colored_material = 2131230734;

  public static final int abc_btn_default_mtrl_shape = 2131230735;

  public static final int abc_btn_radio_material = 2131230736;

  public static final int abc_btn_radio_material_anim = 2131230737;

  public static final int abc_btn_radio_to_on_mtrl_000 = 2131230738;

  public static final int abc_btn_radio_to_on_mtrl_015 = 2131230739;

  /**
   * Same rule as the check and radio pairs above. The _00001 entry is 2131230740 and the _00012
   * entry is 2131230741, again only one apart despite the larger gap in the suffix digits.
   */
  public static final int abc_btn_switch_to_on_mtrl_00001 = 2131230740;

  public static final int abc_btn_switch_to_on_mtrl_00012 = 2131230741;

  public static final int abc_cab_background_internal_bg = 2131230742;

  public static final int abc_cab_background_top_material = 2131230743;

  public static final int abc_cab_background_top_mtrl_alpha = 2131230744;

  public static final int abc_control_background_material = 2131230745;

  public static final int abc_dialog_material_background = 2131230746;

  /**
   * The abc_ entries form an unbroken run from 2131230727 to 2131230805, with 79 values for 79
   * names. Adding or renaming one of them shifts every value after it, so callers must use the
   * field rather than a remembered number.
   */
  public static final int abc_edit_text_material = 2131230747;

  public static final int abc_ic_ab_back_material = 2131230748;

  public static final int abc_ic_arrow_drop_right_black_24dp = 2131230749;

  public static final int abc_ic_clear_material = 2131230750;

  public static final int abc_ic_commit_search_api_mtrl_alpha = 2131230751;

  public static final int abc_ic_go_search_api_material = 2131230752;

  public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131230753;

  public static final int abc_ic_menu_cut_mtrl_alpha = 2131230754;

  public static final int abc_ic_menu_overflow_material = 2131230755;

  public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131230756;

  public static final int abc_ic_menu_selectall_mtrl_alpha = 2131230757;

  public static final int abc_ic_menu_share_mtrl_alpha = 2131230758;

  public static final int abc_ic_search_api_material = 2131230759;

  public static final int abc_ic_voice_search_api_material = 2131230760;

  public static final int abc_item_background_holo_dark = 2131230761;

  public static final int abc_item_background_holo_light = 2131230762;

  public static final int abc_list_divider_material = 2131230763;

  public static final int abc_list_divider_mtrl_alpha = 2131230764;

  public static final int abc_list_focused_holo = 2131230765;

  public static final int abc_list_longpressed_holo = 2131230766;

  public static final int abc_list_pressed_holo_dark = 2131230767;

  public static final int abc_list_pressed_holo_light = 2131230768;

  public static final int abc_list_selector_background_transition_holo_dark = 2131230769;

  public static final int abc_list_selector_background_transition_holo_light = 2131230770;

  public static final int abc_list_selector_disabled_holo_dark = 2131230771;

  public static final int abc_list_selector_disabled_holo_light = 2131230772;

  public static final int abc_list_selector_holo_dark = 2131230773;

  public static final int abc_list_selector_holo_light = 2131230774;

  public static final int abc_menu_hardkey_panel_mtrl_mult = 2131230775;

  public static final int abc_popup_background_mtrl_mult = 2131230776;

  public static final int abc_ratingbar_indicator_material = 2131230777;

  public static final int abc_ratingbar_material = 2131230778;

  public static final int abc_ratingbar_small_material = 2131230779;

  public static final int abc_scrubber_control_off_mtrl_alpha = 2131230780;

  public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131230781;

  public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131230782;

  public static final int abc_scrubber_primary_mtrl_alpha = 2131230783;

  public static final int abc_scrubber_track_mtrl_alpha = 2131230784;

  public static final int abc_seekbar_thumb_material = 2131230785;

  public static final int abc_seekbar_tick_mark_material = 2131230786;

  public static final int abc_seekbar_track_material = 2131230787;

  public static final int abc_spinner_mtrl_am_alpha = 2131230788;

  public static final int abc_spinner_textfield_background_material = 2131230789;

  public static final int abc_star_black_48dp = 2131230790;

  public static final int abc_star_half_black_48dp = 2131230791;

  public static final int abc_switch_thumb_material = 2131230792;

  public static final int abc_switch_track_mtrl_alpha = 2131230793;

  public static final int abc_tab_indicator_material = 2131230794;

  public static final int abc_tab_indicator_mtrl_alpha = 2131230795;

  public static final int abc_text_cursor_material = 2131230796;

  public static final int abc_text_select_handle_left_mtrl = 2131230797;

  public static final int abc_text_select_handle_middle_mtrl = 2131230798;

  public static final int abc_text_select_handle_right_mtrl = 2131230799;

  public static final int abc_textfield_activated_mtrl_alpha = 2131230800;

  public static final int abc_textfield_default_mtrl_alpha = 2131230801;

  public static final int abc_textfield_search_activated_mtrl_alpha = 2131230802;

  public static final int abc_textfield_search_default_mtrl_alpha = 2131230803;

  public static final int abc_textfield_search_material = 2131230804;

  public static final int abc_vector_test = 2131230805;

  /**
   * The album_ names continue straight after abc_vector_test at 2131230806 and run without a break
   * to album_tag_video_white at 2131230814. This is because 'al' sorts directly after 'ab'.
   */
  public static final int album_abc_spinner_white = 2131230806;

  public static final int album_ic_add_photo_white = 2131230807;

  public static final int album_ic_back_white = 2131230808;

  public static final int album_ic_done_white = 2131230809;

  public static final int album_ic_eye_white = 2131230810;

  public static final int album_ic_image_camera_white = 2131230811;

  public static final int album_ic_video_camera_white = 2131230812;

  public static final int album_img = 2131230813;

  public static final int album_tag_video_white = 2131230814;

  public static final int articlelist_item_rating_drawable_selector = 2131230815;

  public static final int asc_btn = 2131230816;

  /**
   * This is the first place the numbering skips: asc_btn above is 2131230816 and this field is
   * 2131230818. A value found by adding one to a neighbour can therefore name no field here at
   * all, and the neighbour relation breaks.
   */
  public static final int assistant_icon = 2131230818;

  public static final int avd_hide_password = 2131230819;

  public static final int avd_show_password = 2131230820;

  public static final int await_l = 2131230821;

  public static final int base_http_empty = 2131230822;

  public static final int base_http_error = 2131230823;

  public static final int begin_l = 2131230824;

  /**
   * A wider skip: begin_l is 2131230824 and bg_block_view is 2131230831, a jump of seven. Ordering
   * by name holds across the jump, but distance between values carries no meaning.
   */
  public static final int bg_block_view = 2131230831;

  public static final int bg_common_used_tips = 2131230832;

  public static final int bg_dialog = 2131230833;

  public static final int bg_dialog_bottom = 2131230834;

  /**
   * Between bg_dialog_bottom at 2131230834 and this field at 2131230842 the value jumps by eight.
   * Nearby bg_ entries such as bg_home_count (2131230843) to bg_lable_left (2131230845) also skip,
   * so the bg_ block is not contiguous.
   */
  public static final int bg_gradient_gray = 2131230842;

  public static final int bg_home_count = 2131230843;

  public static final int bg_lable_left = 2131230845;

  public static final int bg_lable_right = 2131230846;

  public static final int bg_menu_container = 2131230847;

  public static final int bg_press = 2131230848;

  public static final int bg_seekbar_display1 = 2131230850;

  public static final int bg_seekbar_display2 = 2131230851;

  public static final int bg_shape_class_select = 2131230853;

  public static final int bg_shape_class_unselect = 2131230854;

  public static final int bg_shape_system_notice = 2131230855;

  public static final int bg_system_notice_btn = 2131230863;

  public static final int bg_system_progress_text = 2131230864;

  public static final int browse_icon = 2131230871;

  public static final int btn_checkbox_checked_mtrl = 2131230872;

  /**
   * The four checkbox entries follow name order, not state order. Checked comes first, then the
   * checked-to-unchecked entry, then unchecked, then unchecked-to-checked, taking values
   * 2131230872 to 2131230875. Pairing a state with its transition therefore needs the names, not
   * adjacent values.
   */
  public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131230873;

  public static final int btn_checkbox_unchecked_mtrl = 2131230874;

  public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131230875;

  public static final int btn_delete = 2131230876;

  public static final int btn_dropdown = 2131230879;

  public static final int btn_dropdown_menu = 2131230880;

  public static final int btn_radio = 2131230882;

  public static final int btn_radio_hover = 2131230883;

  /**
   * The radio entries interleave in the same name-driven way: off, off_to_on, on, on_to_off at
   * 2131230884 to 2131230887. The two shorter names btn_radio and btn_radio_hover sort first, at
   * 2131230882 and 2131230883.
   */
  public static final int btn_radio_off_mtrl = 2131230884;

  public static final int btn_radio_off_to_on_mtrl_animation = 2131230885;

  public static final int btn_radio_on_mtrl = 2131230886;

  public static final int btn_radio_on_to_off_mtrl_animation = 2131230887;

  public static final int butn_close = 2131230888;

  public static final int butn_open = 2131230889;

  public static final int calendar_bg = 2131230890;

  public static final int calendar_moreleft = 2131230891;

  public static final int calendar_moreleft_sty = 2131230892;

  public static final int calendar_morerig = 2131230893;

  public static final int calendar_morerig_sty = 2131230894;

  public static final int calendar_nowday = 2131230895;

  public static final int calendar_rub = 2131230896;

  public static final int calendar_ture = 2131230897;

  public static final int calendar_turetime = 2131230898;

  public static final int checkbox_evalution = 2131230900;

  public static final int checkbox_flash = 2131230901;

  public static final int checkbox_style = 2131230902;

  public static final int circle_trans_black = 2131230903;

  public static final int class_voidimg = 2131230904;

  public static final int classwin_defaultimg = 2131230905;

  public static final int collection_icon = 2131230906;

  public static final int collection_icon_hover = 2131230907;

  public static final int color_zone_bottom_dialog = 2131230908;

  public static final int complete_l = 2131230909;

  /**
   * The double underscore is part of each crop__ name. Because '_' sorts below every letter, the
   * six crop__ entries stay together from 2131230910 to 2131230915 and come before delete_torleft
   * at 2131230920.
   */
  public static final int crop__divider = 2131230910;

  public static final int crop__ic_cancel = 2131230911;

  public static final int crop__ic_done = 2131230912;

  public static final int crop__selectable_background = 2131230913;

  public static final int crop__texture = 2131230914;

  public static final int crop__tile = 2131230915;

  public static final int delete_torleft = 2131230920;

  public static final int desc_btn = 2131230921;

  public static final int design_bottom_navigation_item_background = 2131230922;

  public static final int design_fab_background = 2131230923;

  public static final int design_ic_visibility = 2131230924;

  public static final int design_ic_visibility_off = 2131230925;

  public static final int design_password_eye = 2131230926;

  public static final int design_snackbar_background = 2131230927;

  public static final int divider = 2131230928;

  public static final int divider_dashed = 2131230929;

  public static final int divider_white = 2131230930;

  public static final int downlist_btn = 2131230935;

  public static final int draw_commit = 2131230936;

  public static final int fabulous_icon = 2131230939;

  public static final int fabulous_icon_hover = 2131230940;

  public static final int feedback_icon = 2131230941;

  public static final int filding = 2131230942;

  public static final int filding_ll = 2131230943;

  public static final int filding_sty = 2131230944;

  public static final int fix_l = 2131230945;

  public static final int fix_ll = 2131230946;

  public static final int helpcenter_icon = 2131230947;

  public static final int home_activities = 2131230948;

  public static final int ic_arget = 2131230949;

  public static final int ic_cancel = 2131230950;

  public static final int ic_classplot = 2131230951;

  public static final int ic_clock_black_24dp = 2131230952;

  public static final int ic_complain = 2131230953;

  public static final int ic_deal_l = 2131230955;

  public static final int ic_delete = 2131230956;

  public static final int ic_delete_heng = 2131230957;

  public static final int ic_drop_down = 2131230958;

  public static final int ic_edit = 2131230959;

  public static final int ic_error = 2131230960;

  public static final int ic_exchange = 2131230961;

  public static final int ic_exchange_deal = 2131230962;

  public static final int ic_exchange_query = 2131230963;

  public static final int ic_exchange_score_rank = 2131230964;

  public static final int ic_gatherplot = 2131230965;

  public static final int ic_gc_active_logo = 2131230966;

  public static final int ic_gc_comment = 2131230967;

  public static final int ic_gc_logo_read = 2131230968;

  public static final int ic_gc_logo_sport = 2131230969;

  public static final int ic_gc_star = 2131230970;

  public static final int ic_group = 2131230971;

  public static final int ic_history = 2131230972;

  public static final int ic_keyboard_black_24dp = 2131230974;

  public static final int ic_launcher_background = 2131230975;

  public static final int ic_launcher_foreground = 2131230976;

  public static final int ic_location = 2131230977;

  public static final int ic_menu_add = 2131230978;

  public static final int ic_menu_index_line = 2131230979;

  public static final int ic_menu_remove = 2131230980;

  public static final int ic_menu_tip = 2131230981;

  public static final int ic_more = 2131230982;

  public static final int ic_morespeake = 2131230983;

  /**
   * The four ic_mtrl_ entries are consecutive, 2131230984 to 2131230987. Within them,
   * checked_circle sorts before chip_ because 'ch' then 'e' comes before 'ch' then 'i'.
   */
  public static final int ic_mtrl_checked_circle = 2131230984;

  public static final int ic_mtrl_chip_checked_black = 2131230985;

  public static final int ic_mtrl_chip_checked_circle = 2131230986;

  public static final int ic_mtrl_chip_close_circle = 2131230987;

  public static final int ic_myplot = 2131230988;

  public static final int ic_myrecord = 2131230989;

  /**
   * ic_myrecord is 2131230989 and ic_other is 2131230991, so one value between them belongs to no
   * field shown here.
   */
  public static final int ic_other = 2131230991;

  public static final int ic_other_lyc = 2131230992;

  public static final int ic_praise = 2131230993;

  public static final int ic_put_away = 2131230994;

  public static final int ic_rc_class = 2131230995;

  public static final int ic_rc_class_analysis = 2131230996;

  public static final int ic_rc_progress = 2131230997;

  public static final int ic_rc_stage = 2131230998;

  public static final int ic_rc_student_analysis = 2131230999;

  public static final int ic_rc_student_rank = 2131231000;

  public static final int ic_refresh = 2131231001;

  public static final int ic_remind = 2131231002;

  public static final int ic_ring = 2131231003;

  public static final int ic_run = 2131231004;

  public static final int ic_scan = 2131231005;

  public static final int ic_successed = 2131231009;

  public static final int ic_switch_children = 2131231010;

  public static final int ic_system_progress_bg = 2131231011;

  public static final int ic_tips = 2131231012;

  public static final int icmg_back_big = 2131231013;

  /**
   * icon_a, icon_b and icon_c are 2131231014, 2131231026 and 2131231032. They are far apart
   * because every icon_a... and icon_b... name sorts between them. For example,
   * icon_account_export through icon_awardsaudit take the eleven values after icon_a.
   */
  public static final int icon_a = 2131231014;

  public static final int icon_account_export = 2131231015;

  public static final int icon_add_multimedia = 2131231016;

  public static final int icon_addaddl = 2131231017;

  public static final int icon_added = 2131231018;

  public static final int icon_addstud = 2131231019;

  public static final int icon_addxz = 2131231020;

  public static final int icon_addzb = 2131231021;

  public static final int icon_all_img = 2131231022;

  public static final int icon_annul = 2131231023;

  public static final int icon_anony = 2131231024;

  public static final int icon_awardsaudit = 2131231025;

  public static final int icon_b = 2131231026;

  public static final int icon_bott_drag = 2131231027;

  public static final int icon_bott_drag_gray = 2131231028;

  public static final int icon_bott_line = 2131231029;

  public static final int icon_bott_one = 2131231030;

  public static final int icon_bott_ts = 2131231031;

  public static final int icon_c = 2131231032;

  public static final int icon_campusbulletin = 2131231034;

  public static final int icon_check = 2131231035;

  /**
   * This trio shows how the sort treats '_': icon_check (2131231035), icon_check_sty (2131231036),
   * icon_checkall (2131231037). The underscore sorts below 'a', so the _sty variant comes before
   * checkall even though it is longer.
   */
  public static final int icon_check_sty = 2131231036;

  public static final int icon_checkall = 2131231037;

  public static final int icon_children = 2131231040;

  public static final int icon_class_rank_gongxian = 2131231041;

  public static final int icon_class_rank_paihang = 2131231042;

  public static final int icon_classhonor = 2131231043;

  /**
   * icon_coin is 2131231044 and icon_coin_star follows at 2131231045. A name that is a prefix of
   * another always sorts, and so numbers, directly before the longer name when nothing else shares
   * that prefix.
   */
  public static final int icon_coin = 2131231044;

  public static final int icon_coin_star = 2131231045;

  public static final int icon_deal_l = 2131231048;

  public static final int icon_deal_master = 2131231049;

  public static final int icon_default_advance = 2131231050;

  public static final int icon_default_function = 2131231051;

  public static final int icon_default_head_elective = 2131231052;

  public static final int icon_default_notice = 2131231053;

  public static final int icon_defaultindex = 2131231054;

  public static final int icon_delete = 2131231055;

  public static final int icon_delete_bottx = 2131231056;

  public static final int icon_delete_r = 2131231057;

  public static final int icon_delstud = 2131231058;

  public static final int icon_delxz = 2131231059;

  public static final int icon_delzb = 2131231060;

  public static final int icon_dianhua = 2131231061;

  public static final int icon_discuss_mutual = 2131231062;

  public static final int icon_discuss_proactive = 2131231063;

  public static final int icon_discuss_self = 2131231064;

  public static final int icon_enclosure = 2131231065;

  public static final int icon_exchange = 2131231066;

  public static final int icon_exchange_class = 2131231067;

  public static final int icon_exchange_deal = 2131231068;

  public static final int icon_exchange_face = 2131231069;

  public static final int icon_face = 2131231070;

  public static final int icon_flash = 2131231071;

  public static final int icon_flower = 2131231072;

  public static final int icon_glxzcy = 2131231075;

  public static final int icon_group_default = 2131231076;

  /**
   * icon_home, icon_home_function_add and icon_home_function_manage are consecutive at 2131231077
   * to 2131231079. This is the prefix rule again, with add before manage by letter.
   */
  public static final int icon_home = 2131231077;

  public static final int icon_home_function_add = 2131231078;

  public static final int icon_home_function_manage = 2131231079;

  public static final int icon_honoquery = 2131231080;

  public static final int icon_index_default = 2131231081;

  public static final int icon_jbye = 2131231082;

  public static final int icon_jbye_y = 2131231083;

  public static final int icon_jobaddition = 2131231084;

  public static final int icon_jobrepor = 2131231085;

  public static final int icon_jobview = 2131231086;

  public static final int icon_letfline_s = 2131231087;

  public static final int icon_majorspeak = 2131231088;

  public static final int icon_majorspeak_min = 2131231089;

  public static final int icon_master_butt = 2131231090;

  public static final int icon_media_other = 2131231091;

  public static final int icon_media_play = 2131231092;

  public static final int icon_media_voice = 2131231093;

  public static final int icon_menu_overflow = 2131231094;

  public static final int icon_menu_parent = 2131231095;

  public static final int icon_modify = 2131231096;

  public static final int icon_more_bott = 2131231097;

  public static final int icon_more_rig = 2131231098;

  public static final int icon_mutualspeak = 2131231099;

  public static final int icon_mutualspeak_max = 2131231100;

  public static final int icon_mutualspeak_min = 2131231101;

  public static final int icon_my = 2131231102;

  public static final int icon_nav_back = 2131231103;

  public static final int icon_newaward = 2131231104;

  public static final int icon_news = 2131231105;

  public static final int icon_next = 2131231106;

  public static final int icon_number_add = 2131231107;

  public static final int icon_number_reduce = 2131231108;

  public static final int icon_opt = 2131231109;

  public static final int icon_opt_sty = 2131231110;

  public static final int icon_option_flower = 2131231111;

  public static final int icon_parent_dialogue = 2131231112;

  public static final int icon_parent_homework = 2131231113;

  public static final int icon_personal_rankingbar = 2131231114;

  public static final int icon_prize = 2131231115;

  public static final int icon_prompt_web = 2131231117;

  public static final int icon_pwd_hide = 2131231119;

  public static final int icon_pwd_show = 2131231120;

  public static final int icon_qb = 2131231121;

  public static final int icon_qyby = 2131231122;

  public static final int icon_radio = 2131231124;

  public static final int icon_radio_sty = 2131231125;

  /**
   * The three icon_rank_ entries are ordered first, second, third only because f, s, t happen to
   * sort that way (2131231126 to 2131231128). The icon_ranking_ entries below are not: one, three,
   * two take 2131231129, 2131231130 and 2131231131. So the place number in a name cannot be turned
   * into an offset.
   */
  public static final int icon_rank_first = 2131231126;

  public static final int icon_rank_second = 2131231127;

  public static final int icon_rank_third = 2131231128;

  public static final int icon_ranking_one = 2131231129;

  /**
   * icon_ranking_three is 2131231130, one below icon_ranking_two at 2131231131. Code that expects
   * rank order from ascending ids would swap second and third here.
   */
  public static final int icon_ranking_three = 2131231130;

  public static final int icon_ranking_two = 2131231131;

  public static final int icon_read_star = 2131231132;

  public static final int icon_record_l = 2131231133;

  public static final int icon_redocipher = 2131231134;

  public static final int icon_referto = 2131231135;

  public static final int icon_referto_sty = 2131231136;

  public static final int icon_reportview = 2131231139;

  public static final int icon_return = 2131231140;

  public static final int icon_rigtop_more = 2131231143;

  public static final int icon_save_photo = 2131231144;

  public static final int icon_scan_litt = 2131231145;

  public static final int icon_scan_parent = 2131231146;

  public static final int icon_score_parent = 2131231147;

  public static final int icon_screen = 2131231148;

  public static final int icon_seach_gb = 2131231149;

  public static final int icon_search = 2131231150;

  public static final int icon_seekbar_thumb = 2131231151;

  /**
   * icon_selfspeak and its _max and _min variants are consecutive, 2131231154 to 2131231156. The
   * plain name comes first by the prefix rule, then max before min by letter.
   */
  public static final int icon_selfspeak = 2131231154;

  public static final int icon_selfspeak_max = 2131231155;

  public static final int icon_selfspeak_min = 2131231156;

  public static final int icon_sort_bott = 2131231160;

  public static final int icon_sort_top = 2131231161;

  public static final int icon_space = 2131231162;

  public static final int icon_spdh_g = 2131231163;

  public static final int icon_sport_star = 2131231164;

  public static final int icon_star = 2131231165;

  public static final int icon_star_sm = 2131231166;

  public static final int icon_star_sty = 2131231167;

  public static final int icon_studenthonor = 2131231169;

  public static final int icon_sum_butt = 2131231170;

  public static final int icon_switch_camera = 2131231171;

  public static final int icon_take_photo = 2131231172;

  public static final int icon_teacherindividualaward = 2131231173;

  public static final int icon_teamaward = 2131231174;

  public static final int icon_termspeak = 2131231175;

  public static final int icon_termspeak_max = 2131231176;

  /**
   * The four icon_tj_ entries run 2131231177 to 2131231180 in letter order: cucceed, fail,
   * success, wait. The names are kept exactly as they stand, so a lookup by name must use these
   * spellings.
   */
  public static final int icon_tj_cucceed = 2131231177;

  public static final int icon_tj_fail = 2131231178;

  public static final int icon_tj_success = 2131231179;

  public static final int icon_tj_wait = 2131231180;

  public static final int icon_top_one = 2131231181;

  public static final int icon_top_tr = 2131231182;

  public static final int icon_top_ts = 2131231183;

  /**
   * For the icon_total_form entries the letter order first, second, third matches the reading
   * order, at 2131231184 to 2131231186. This holds only by coincidence of spelling.
   */
  public static final int icon_total_formfirst = 2131231184;

  public static final int icon_total_formsecond = 2131231185;

  public static final int icon_total_formthird = 2131231186;

  public static final int icon_wndh_more = 2131231188;

  public static final int icon_write = 2131231189;

  public static final int icon_yddr = 2131231190;

  public static final int icon_ydx = 2131231191;

  public static final int icon_yiwen = 2131231192;

  public static final int icon_zone_album = 2131231193;

  public static final int icon_zone_album_check = 2131231194;

  public static final int icon_zone_dynamic = 2131231195;

  public static final int icon_zone_dynamic_check = 2131231196;

  public static final int icon_zone_like = 2131231197;

  public static final int icon_zone_like_check = 2131231198;

  public static final int icon_zone_parent = 2131231199;

  public static final int image_contribution = 2131231200;

  public static final int image_splashscreen = 2131231201;

  public static final int img_account_number_bottom = 2131231202;

  public static final int img_account_number_top = 2131231203;

  public static final int img_activity = 2131231204;

  public static final int img_audit_none = 2131231205;

  public static final int img_audit_pass = 2131231206;

  public static final int img_audit_unpass = 2131231207;

  public static final int img_back_litt = 2131231208;

  public static final int img_back_litta = 2131231209;

  public static final int img_back_pjcg = 2131231210;

  public static final int img_back_pjsb = 2131231211;

  public static final int img_backbig_bott = 2131231212;

  public static final int img_backbig_cent = 2131231213;

  public static final int img_backbig_top = 2131231214;

  public static final int img_bangdan = 2131231215;

  public static final int img_beijing = 2131231216;

  public static final int img_bg_parent = 2131231217;

  public static final int img_bigback = 2131231218;

  public static final int img_bjb = 2131231219;

  public static final int img_bottom = 2131231220;

  public static final int img_class_rank = 2131231221;

  public static final int img_class_rank_bg = 2131231222;

  public static final int img_close = 2131231223;

  public static final int img_coin_star_bg = 2131231224;

  public static final int img_contribution = 2131231225;

  public static final int img_custom_system_logo = 2131231226;

  public static final int img_defaultpicture = 2131231227;

  public static final int img_empty_record = 2131231228;

  public static final int img_exchange_score_bg = 2131231229;

  public static final int img_exchange_top = 2131231230;

  public static final int img_face_default = 2131231231;

  public static final int img_good = 2131231232;

  public static final int img_grb = 2131231233;

  public static final int img_headback = 2131231234;

  /**
   * img_home_1 to img_home_4 are 2131231235 to 2131231238. Inside that run img_home_n equals
   * 2131231234 plus n, but the formula stops there: n = 5 would give 2131231239, which is
   * img_home_award.
   */
  public static final int img_home_1 = 2131231235;

  public static final int img_home_2 = 2131231236;

  public static final int img_home_3 = 2131231237;

  public static final int img_home_4 = 2131231238;

  public static final int img_home_award = 2131231239;

  public static final int img_home_class_rank = 2131231240;

  public static final int img_home_class_rank_left = 2131231241;

  public static final int img_home_compose = 2131231242;

  public static final int img_home_count = 2131231243;

  public static final int img_home_personal = 2131231244;

  public static final int img_home_student_rank = 2131231245;

  public static final int img_home_student_rank_left = 2131231246;

  public static final int img_jpzs = 2131231247;

  /**
   * The img_level_ names end in numbers 1 to 22 but sort as text: 1, 10 to 19, 2, 20 to 22, then 3
   * to 9. As a worked case, img_level_1 is 2131231248 and the next value, 2131231249, is
   * img_level_10, not img_level_2. Turning a level number into an id therefore needs an explicit
   * mapping by name, not base plus offset.
   */
  public static final int img_level_1 = 2131231248;

  public static final int img_level_10 = 2131231249;

  public static final int img_level_11 = 2131231250;

  public static final int img_level_12 = 2131231251;

  public static final int img_level_13 = 2131231252;

  public static final int img_level_14 = 2131231253;

  public static final int img_level_15 = 2131231254;

  public static final int img_level_16 = 2131231255;

  public static final int img_level_17 = 2131231256;

  public static final int img_level_18 = 2131231257;

  public static final int img_level_19 = 2131231258;

  /**
   * img_level_2 is 2131231259, eleven above img_level_1, because ten two-digit names starting with
   * 1 sort between them. img_level_20 follows at 2131231260.
   */
  public static final int img_level_2 = 2131231259;

  public static final int img_level_20 = 2131231260;

  public static final int img_level_21 = 2131231261;

  public static final int img_level_22 = 2131231262;

  public static final int img_level_3 = 2131231263;

  /**
   * img_level_3 is 2131231263 and img_level_9 closes the block at 2131231269. The whole run of 22
   * level entries is unbroken, 2131231248 to 2131231269.
   */
  public static final int img_level_4 = 2131231264;

  public static final int img_level_5 = 2131231265;

  public static final int img_level_6 = 2131231266;

  public static final int img_level_7 = 2131231267;

  public static final int img_level_8 = 2131231268;

  public static final int img_level_9 = 2131231269;

  public static final int img_level_lable = 2131231270;

  public static final int img_login_back1 = 2131231271;

  public static final int img_login_back2 = 2131231272;

  /**
   * img_mini_level_ repeats the same 22-name text order in an unbroken run from 2131231273 to
   * 2131231294. In the shown values each img_mini_level_n is exactly 25 above img_level_n: for
   * example 2131231248 plus 25 gives 2131231273 for n = 1, and 2131231269 plus 25 gives 2131231294
   * for n = 9. That spacing comes from the three names sorted between the blocks and changes if
   * any are added.
   */
  public static final int img_mini_level_1 = 2131231273;

  public static final int img_mini_level_10 = 2131231274;

  public static final int img_mini_level_11 = 2131231275;

  public static final int img_mini_level_12 = 2131231276;

  public static final int img_mini_level_13 = 2131231277;

  public static final int img_mini_level_14 = 2131231278;

  public static final int img_mini_level_15 = 2131231279;

  public static final int img_mini_level_16 = 2131231280;

  public static final int img_mini_level_17 = 2131231281;

  public static final int img_mini_level_18 = 2131231282;

  public static final int img_mini_level_19 = 2131231283;

  public static final int img_mini_level_2 = 2131231284;

  public static final int img_mini_level_20 = 2131231285;

  public static final int img_mini_level_21 = 2131231286;

  public static final int img_mini_level_22 = 2131231287;

  public static final int img_mini_level_3 = 2131231288;

  public static final int img_mini_level_4 = 2131231289;

  public static final int img_mini_level_5 = 2131231290;

  public static final int img_mini_level_6 = 2131231291;

  public static final int img_mini_level_7 = 2131231292;

  public static final int img_mini_level_8 = 2131231293;

  public static final int img_mini_level_9 = 2131231294;

  public static final int img_nature_img = 2131231295;

  public static final int img_no = 2131231296;

  public static final int img_parent_home_bg = 2131231297;

  /**
   * img_parent_home_bg is 2131231297 and img_read is 2131231299, so this is another single-value
   * gap inside the img_ block.
   */
  public static final int img_read = 2131231299;

  public static final int img_report_bg_middle = 2131231300;

  public static final int img_sports = 2131231301;

  public static final int img_spt_big = 2131231302;

  public static final int img_star = 2131231303;

  public static final int img_student_info = 2131231304;

  public static final int img_student_info_bg = 2131231305;

  public static final int img_student_score_rank = 2131231306;

  public static final int img_system_notice_1 = 2131231307;

  public static final int img_system_notice_logo = 2131231308;

  /**
   * img_tcl_ uses the same text order of 1 to 22 and spans 2131231309 to 2131231330 without a
   * break. img_tcl_2 is therefore 2131231320, eleven above img_tcl_1, just as in the level block.
   */
  public static final int img_tcl_1 = 2131231309;

  public static final int img_tcl_10 = 2131231310;

  public static final int img_tcl_11 = 2131231311;

  public static final int img_tcl_12 = 2131231312;

  public static final int img_tcl_13 = 2131231313;

  public static final int img_tcl_14 = 2131231314;

  public static final int img_tcl_15 = 2131231315;

  public static final int img_tcl_16 = 2131231316;

  public static final int img_tcl_17 = 2131231317;

  public static final int img_tcl_18 = 2131231318;

  public static final int img_tcl_19 = 2131231319;

  public static final int img_tcl_2 = 2131231320;

  public static final int img_tcl_20 = 2131231321;

  public static final int img_tcl_21 = 2131231322;

  public static final int img_tcl_22 = 2131231323;

  public static final int img_tcl_3 = 2131231324;

  public static final int img_tcl_4 = 2131231325;

  public static final int img_tcl_5 = 2131231326;

  public static final int img_tcl_6 = 2131231327;

  public static final int img_tcl_7 = 2131231328;

  public static final int img_tcl_8 = 2131231329;

  public static final int img_tcl_9 = 2131231330;

  /**
   * After img_tcl_9 at 2131231330 the next field is img_titleback at 2131231332, so one value is
   * skipped here.
   */
  public static final int img_titleback = 2131231332;

  public static final int img_tolerate_img = 2131231333;

  public static final int img_top_back = 2131231334;

  public static final int img_top_back_np = 2131231335;

  public static final int img_total_form_bottom = 2131231336;

  public static final int img_total_form_top = 2131231337;

  /**
   * img_tree_m_ is a fourth 22-entry numbered block, in the same text order from 2131231338 to
   * 2131231359. In the shown values img_tree_m_n is 29 above img_tcl_n for each n: 2131231309 plus
   * 29 gives 2131231338 for n = 1.
   */
  public static final int img_tree_m_1 = 2131231338;

  public static final int img_tree_m_10 = 2131231339;

  public static final int img_tree_m_11 = 2131231340;

  public static final int img_tree_m_12 = 2131231341;

  public static final int img_tree_m_13 = 2131231342;

  public static final int img_tree_m_14 = 2131231343;

  public static final int img_tree_m_15 = 2131231344;

  public static final int img_tree_m_16 = 2131231345;

  public static final int img_tree_m_17 = 2131231346;

  public static final int img_tree_m_18 = 2131231347;

  public static final int img_tree_m_19 = 2131231348;

  public static final int img_tree_m_2 = 2131231349;

  public static final int img_tree_m_20 = 2131231350;

  public static final int img_tree_m_21 = 2131231351;

  public static final int img_tree_m_22 = 2131231352;

  public static final int img_tree_m_3 = 2131231353;

  public static final int img_tree_m_4 = 2131231354;

  public static final int img_tree_m_5 = 2131231355;

  public static final int img_tree_m_6 = 2131231356;

  public static final int img_tree_m_7 = 2131231357;

  public static final int img_tree_m_8 = 2131231358;

  public static final int img_tree_m_9 = 2131231359;

  public static final int img_ydzl = 2131231360;

  public static final int img_yun = 2131231361;

  public static final int img_zhbg = 2131231362;

  public static final int img_zpjl = 2131231363;

  public static final int img_zydl = 2131231364;

  public static final int journal_icon = 2131231365;

  public static final int jpush_btn_bg_green_playable = 2131231366;

  public static final int jpush_ic_action_cancle = 2131231367;

  public static final int jpush_ic_action_close = 2131231368;

  public static final int jpush_ic_action_close2 = 2131231369;

  public static final int jpush_ic_richpush_actionbar_back = 2131231370;

  public static final int jpush_ic_richpush_actionbar_divider = 2131231371;

  public static final int jpush_richpush_btn_selector = 2131231372;

  public static final int jpush_richpush_progressbar = 2131231373;

  public static final int light_off = 2131231374;

  public static final int light_on = 2131231375;

  public static final int line_bg = 2131231376;

  public static final int load_error = 2131231377;

  public static final int load_success = 2131231378;

  public static final int login_bg = 2131231379;

  public static final int logo = 2131231380;

  public static final int maillist_icon = 2131231381;

  public static final int material_cursor_drawable = 2131231382;

  public static final int material_ic_calendar_black_24dp = 2131231383;

  public static final int material_ic_clear_black_24dp = 2131231384;

  public static final int material_ic_edit_black_24dp = 2131231385;

  public static final int material_ic_keyboard_arrow_left_black_24dp = 2131231386;

  public static final int material_ic_keyboard_arrow_next_black_24dp = 2131231387;

  public static final int material_ic_keyboard_arrow_previous_black_24dp = 2131231388;

  public static final int material_ic_keyboard_arrow_right_black_24dp = 2131231389;

  public static final int material_ic_menu_arrow_down_black_24dp = 2131231390;

  public static final int material_ic_menu_arrow_up_black_24dp = 2131231391;

  public static final int mend_bg = 2131231392;

  public static final int mend_img = 2131231393;

  public static final int mode_edit = 2131231394;

  public static final int more_teda_cent = 2131231395;

  public static final int mtrl_dialog_background = 2131231396;

  public static final int mtrl_dropdown_arrow = 2131231397;

  public static final int mtrl_ic_arrow_drop_down = 2131231398;

  public static final int mtrl_ic_arrow_drop_up = 2131231399;

  public static final int mtrl_ic_cancel = 2131231400;

  public static final int mtrl_ic_error = 2131231401;

  public static final int mtrl_popupmenu_background = 2131231402;

  public static final int mtrl_popupmenu_background_dark = 2131231403;

  public static final int mtrl_tabs_default_indicator = 2131231404;

  public static final int myalbum_icon = 2131231405;

  public static final int navigation_empty_icon = 2131231406;

  public static final int notice_defaultimg = 2131231407;

  public static final int notification_action_background = 2131231408;

  public static final int notification_bg = 2131231409;

  public static final int notification_bg_low = 2131231410;

  public static final int notification_bg_low_normal = 2131231411;

  public static final int notification_bg_low_pressed = 2131231412;

  public static final int notification_bg_normal = 2131231413;

  public static final int notification_bg_normal_pressed = 2131231414;

  public static final int notification_icon_background = 2131231415;

  public static final int notification_template_icon_bg = 2131231416;

  public static final int notification_template_icon_low_bg = 2131231417;

  public static final int notification_tile_bg = 2131231418;

  public static final int notify_panel_notification_icon_bg = 2131231419;

  public static final int outer_gray = 2131231420;

  public static final int page_shape_select = 2131231421;

  public static final int page_shape_unselect = 2131231422;

  public static final int patriarch_man = 2131231423;

  public static final int patriarch_woman = 2131231424;

  public static final int permission_default_dialog_bg = 2131231425;

  public static final int photoalbum = 2131231426;

  public static final int photograph = 2131231427;

  public static final int pop_bg = 2131231428;

  public static final int praise_bg = 2131231429;

  public static final int praise_img = 2131231430;

  public static final int progressbar_bg = 2131231431;

  public static final int question_radio = 2131231432;

  /**
   * The record_camera_flash_led_ entries sort by off before on, then disable, normal, pressed
   * within each, taking 2131231433 to 2131231438. The _selector entry comes last at 2131231439
   * because 's' follows all three state words.
   */
  public static final int record_camera_flash_led_off_disable = 2131231433;

  public static final int record_camera_flash_led_off_normal = 2131231434;

  public static final int record_camera_flash_led_off_pressed = 2131231435;

  public static final int record_camera_flash_led_on_disable = 2131231436;

  public static final int record_camera_flash_led_on_normal = 2131231437;

  public static final int record_camera_flash_led_on_pressed = 2131231438;

  public static final int record_camera_flash_led_selector = 2131231439;

  /**
   * The camera switch entries use the same pattern: disable, normal, pressed, then selector,
   * consecutive from 2131231440 to 2131231443.
   */
  public static final int record_camera_switch_disable = 2131231440;

  public static final int record_camera_switch_normal = 2131231441;

  public static final int record_camera_switch_pressed = 2131231442;

  public static final int record_camera_switch_selector = 2131231443;

  public static final int record_cancel_normal = 2131231444;

  public static final int record_cancel_press = 2131231445;

  /**
   * record_delete_check_normal and _press (2131231446, 2131231447) sort ahead of
   * record_delete_normal, _press and _selector (2131231448 to 2131231450). This is because 'c'
   * comes before 'n' and 's'.
   */
  public static final int record_delete_check_normal = 2131231446;

  public static final int record_delete_check_press = 2131231447;

  public static final int record_delete_normal = 2131231448;

  public static final int record_delete_press = 2131231449;

  public static final int record_delete_selector = 2131231450;

  public static final int record_next_normal = 2131231451;

  public static final int record_next_press = 2131231452;

  /**
   * The name is spelled seletor and must be referenced exactly so. It is 2131231453, directly
   * after record_next_press.
   */
  public static final int record_next_seletor = 2131231453;

  public static final int record_progress = 2131231454;

  public static final int redo_l = 2131231455;

  public static final int redo_ll = 2131231456;

  public static final int rotate_l = 2131231457;

  public static final int sample_footer_loading = 2131231458;

  public static final int sample_footer_loading_progress = 2131231459;

  public static final int scanner_album = 2131231460;

  public static final int scanner_back_img = 2131231461;

  public static final int scanner_light = 2131231462;

  public static final int score_shape_less = 2131231463;

  public static final int score_shape_plus = 2131231464;

  public static final int score_shape_tag = 2131231465;

  /**
   * select_btn is 2131231467 after score_shape_tag at 2131231465, and select_rbtn_score at
   * 2131231470 follows select_edit_stoke at 2131231468. Each of those steps skips one value.
   */
  public static final int select_btn = 2131231467;

  public static final int select_edit_stoke = 2131231468;

  public static final int select_rbtn_score = 2131231470;

  public static final int select_zone_tablayout = 2131231471;

  public static final int selectedshade_img = 2131231472;

  public static final int selector_butn_toggle = 2131231473;

  public static final int selector_calendar_next = 2131231474;

  public static final int selector_calendar_up = 2131231475;

  /**
   * selector_calendar_up is 2131231475 and selector_gender 2131231478, a skip of three.
   * selector_pwd at 2131231482 to selector_zone_album at 2131231487 skips five.
   */
  public static final int selector_gender = 2131231478;

  public static final int selector_order = 2131231479;

  public static final int selector_page = 2131231480;

  public static final int selector_pickerview_btn = 2131231481;

  public static final int selector_pwd = 2131231482;

  public static final int selector_zone_album = 2131231487;

  public static final int selector_zone_dynamic = 2131231488;

  public static final int selector_zone_like = 2131231489;

  public static final int setting = 2131231490;

  public static final int shadow = 2131231491;

  public static final int shaky_defaultimg = 2131231492;

  public static final int shape_bg_red = 2131231495;

  public static final int shape_bg_white = 2131231496;

  public static final int shape_bottom_face_line = 2131231497;

  public static final int shape_bottom_left_right_radius = 2131231498;

  /**
   * Between shape_bottom_left_right_radius at 2131231498 and this field at 2131231506 the value
   * jumps by eight. Many shape_ neighbours below are also not consecutive, for example
   * shape_edit_login 2131231511 to shape_flex 2131231520.
   */
  public static final int shape_comprehensive_item = 2131231506;

  public static final int shape_dialog_bg = 2131231508;

  public static final int shape_dot = 2131231509;

  public static final int shape_edit_login = 2131231511;

  public static final int shape_flex = 2131231520;

  public static final int shape_flex_tran = 2131231521;

  public static final int shape_full_tab_indicator = 2131231522;

  public static final int shape_line_dash = 2131231525;

  public static final int shape_line_dash_vertical = 2131231526;

  public static final int shape_pop = 2131231528;

  public static final int shape_question_time = 2131231535;

  public static final int shape_radius = 2131231536;

  public static final int shape_radius_fb = 2131231537;

  public static final int shape_radius_gray = 2131231538;

  public static final int shape_radius_gray_dark = 2131231539;

  public static final int shape_radius_green = 2131231540;

  /**
   * shape_radius_green is 2131231540 and shape_score 2131231542. The shape_ block keeps such
   * one-value skips right up to shape_zone_tablayout_check at 2131231564.
   */
  public static final int shape_score = 2131231542;

  public static final int shape_side_bar_bg = 2131231544;

  public static final int shape_star_personal = 2131231545;

  public static final int shape_status_green = 2131231546;

  public static final int shape_status_origin = 2131231547;

  public static final int shape_stoke_btn = 2131231550;

  public static final int shape_stoke_course = 2131231551;

  public static final int shape_stoke_course_name = 2131231552;

  public static final int shape_stoke_gray = 2131231553;

  public static final int shape_stoke_gray_white = 2131231554;

  public static final int shape_stoke_primary = 2131231555;

  public static final int shape_stoke_yellow = 2131231556;

  public static final int shape_top_left_right_radius = 2131231559;

  public static final int shape_zone_tablayout = 2131231563;

  public static final int shape_zone_tablayout_check = 2131231564;

  public static final int small_video_shoot = 2131231565;

  public static final int sound_l = 2131231566;

  public static final int student_bodyimg = 2131231567;

  public static final int student_comments = 2131231568;

  public static final int student_girlimg = 2131231569;

  public static final int student_my = 2131231570;

  public static final int studwin_defaultimg = 2131231571;

  public static final int system_comment = 2131231572;

  /**
   * t_averagevalue, t_currentvalue and t_maximumvalue are consecutive, 2131231573 to 2131231575,
   * in the letter order a, c, m.
   */
  public static final int t_averagevalue = 2131231573;

  public static final int t_currentvalue = 2131231574;

  public static final int t_maximumvalue = 2131231575;

  public static final int tab_center = 2131231576;

  public static final int tab_left = 2131231577;

  public static final int tab_right = 2131231578;

  public static final int teacher_comment = 2131231579;

  public static final int tearch_manimg = 2131231580;

  public static final int tearch_womanimg = 2131231581;

  public static final int test_custom_background = 2131231582;

  public static final int time_period_gray = 2131231583;

  public static final int tit_line = 2131231584;

  /**
   * The four title_ entries are consecutive, 2131231585 to 2131231588, in letter order chinese,
   * english, math, other.
   */
  public static final int title_chinese = 2131231585;

  public static final int title_english = 2131231586;

  public static final int title_math = 2131231587;

  public static final int title_other = 2131231588;

  public static final int tooltip_frame_dark = 2131231589;

  public static final int tooltip_frame_light = 2131231590;

  public static final int tree_progress = 2131231591;

  /**
   * Highest value in the class, 2131231592. From 2131230727 to here there are 866 possible values
   * but 748 fields, so 118 values in the range belong to no field shown here. A range check
   * between the lowest and highest ids does not prove a value names a field.
   */
  public static final int video_l = 2131231592;

  /**
   * Private and empty, so no instance can be made and no code outside the class can call it. Every
   * use goes through the static fields above.
   */
  private R$drawable() {}
}
