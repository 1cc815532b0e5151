/*
 * Maps each named drawable of the app to a fixed int identifier, so other code can refer to an
 * icon, image, shape or selector by name instead of by number. Every member is a public static
 * final int set from a hex literal, and a private constructor stops the class from being created,
 * so it serves only as a namespace of constants. The values all share the high half 0x7f08, and
 * the low half rises as the field names go up in character order. Because each initialiser is a
 * constant expression, Java copies the value into every class that reads the field, so those
 * classes must be recompiled whenever a value here changes.
 */
package com.albevik.growthcompass4.grwothreport;

/**
 * Declared final with no instance state, so no subclass can add or shadow entries. The class holds
 * only name-to-number pairs and runs no logic, so a lookup is a plain static field read with no
 * setup or call order. Declaration order follows the field names, not screens or features, so
 * entries that are used together are often far apart in the file.
 */
public final class R$drawable {
  /**
   * Every initialiser is a compile-time constant, so these fields can be used as case labels in a
   * switch or as annotation values. Reading one copies the number into the calling class at
   * compile time. If this file were rebuilt with different numbers while older callers were not,
   * the two would silently disagree about which drawable an int names.
   */
  public static final int abc_ab_share_pack_mtrl_alpha = 0x7f080007;
  
  public static final int abc_action_bar_item_background_material = 0x7f080008;
  
  public static final int abc_btn_borderless_material = 0x7f080009;
  
  public static final int abc_btn_check_material = 0x7f08000a;
  
  /**
   * Entries that differ only by a suffix, like this one and abc_btn_check_material, are separate
   * constants with values one apart. The type system cannot tell them apart, so picking the wrong
   * one still compiles and only shows up on screen.
   */
  public static final int abc_btn_check_material_anim = 0x7f08000b;
  
  public static final int abc_btn_check_to_on_mtrl_000 = 0x7f08000c;
  
  public static final int abc_btn_check_to_on_mtrl_015 = 0x7f08000d;
  
  public static final int abc_btn_colored_material = 0x7f08000e;
  
  public static final int abc_btn_default_mtrl_shape = 0x7f08000f;
  
  public static final int abc_btn_radio_material = 0x7f080010;
  
  public static final int abc_btn_radio_material_anim = 0x7f080011;
  
  public static final int abc_btn_radio_to_on_mtrl_000 = 0x7f080012;
  
  public static final int abc_btn_radio_to_on_mtrl_015 = 0x7f080013;
  
  /**
   * Names that end in a number padded with zeros, such as 00001 and 00012, sort the same way
   * numerically and by character, so the values keep that order here: 0x7f080014 before
   * 0x7f080015.
   */
  public static final int abc_btn_switch_to_on_mtrl_00001 = 0x7f080014;
  
  public static final int abc_btn_switch_to_on_mtrl_00012 = 0x7f080015;
  
  public static final int abc_cab_background_internal_bg = 0x7f080016;
  
  public static final int abc_cab_background_top_material = 0x7f080017;
  
  public static final int abc_cab_background_top_mtrl_alpha = 0x7f080018;
  
  public static final int abc_control_background_material = 0x7f080019;
  
  public static final int abc_dialog_material_background = 0x7f08001a;
  
  public static final int abc_edit_text_material = 0x7f08001b;
  
  public static final int abc_ic_ab_back_material = 0x7f08001c;
  
  public static final int abc_ic_arrow_drop_right_black_24dp = 0x7f08001d;
  
  public static final int abc_ic_clear_material = 0x7f08001e;
  
  public static final int abc_ic_commit_search_api_mtrl_alpha = 0x7f08001f;
  
  public static final int abc_ic_go_search_api_material = 0x7f080020;
  
  public static final int abc_ic_menu_copy_mtrl_am_alpha = 0x7f080021;
  
  public static final int abc_ic_menu_cut_mtrl_alpha = 0x7f080022;
  
  public static final int abc_ic_menu_overflow_material = 0x7f080023;
  
  public static final int abc_ic_menu_paste_mtrl_am_alpha = 0x7f080024;
  
  public static final int abc_ic_menu_selectall_mtrl_alpha = 0x7f080025;
  
  public static final int abc_ic_menu_share_mtrl_alpha = 0x7f080026;
  
  public static final int abc_ic_search_api_material = 0x7f080027;
  
  public static final int abc_ic_voice_search_api_material = 0x7f080028;
  
  public static final int abc_item_background_holo_dark = 0x7f080029;
  
  public static final int abc_item_background_holo_light = 0x7f08002a;
  
  public static final int abc_list_divider_material = 0x7f08002b;
  
  public static final int abc_list_divider_mtrl_alpha = 0x7f08002c;
  
  public static final int abc_list_focused_holo = 0x7f08002d;
  
  public static final int abc_list_longpressed_holo = 0x7f08002e;
  
  public static final int abc_list_pressed_holo_dark = 0x7f08002f;
  
  public static final int abc_list_pressed_holo_light = 0x7f080030;
  
  public static final int abc_list_selector_background_transition_holo_dark = 0x7f080031;
  
  public static final int abc_list_selector_background_transition_holo_light = 0x7f080032;
  
  public static final int abc_list_selector_disabled_holo_dark = 0x7f080033;
  
  public static final int abc_list_selector_disabled_holo_light = 0x7f080034;
  
  public static final int abc_list_selector_holo_dark = 0x7f080035;
  
  public static final int abc_list_selector_holo_light = 0x7f080036;
  
  public static final int abc_menu_hardkey_panel_mtrl_mult = 0x7f080037;
  
  public static final int abc_popup_background_mtrl_mult = 0x7f080038;
  
  public static final int abc_ratingbar_indicator_material = 0x7f080039;
  
  public static final int abc_ratingbar_material = 0x7f08003a;
  
  public static final int abc_ratingbar_small_material = 0x7f08003b;
  
  public static final int abc_scrubber_control_off_mtrl_alpha = 0x7f08003c;
  
  public static final int abc_scrubber_control_to_pressed_mtrl_000 = 0x7f08003d;
  
  public static final int abc_scrubber_control_to_pressed_mtrl_005 = 0x7f08003e;
  
  public static final int abc_scrubber_primary_mtrl_alpha = 0x7f08003f;
  
  public static final int abc_scrubber_track_mtrl_alpha = 0x7f080040;
  
  public static final int abc_seekbar_thumb_material = 0x7f080041;
  
  public static final int abc_seekbar_tick_mark_material = 0x7f080042;
  
  public static final int abc_seekbar_track_material = 0x7f080043;
  
  public static final int abc_spinner_mtrl_am_alpha = 0x7f080044;
  
  public static final int abc_spinner_textfield_background_material = 0x7f080045;
  
  public static final int abc_star_black_48dp = 0x7f080046;
  
  public static final int abc_star_half_black_48dp = 0x7f080047;
  
  public static final int abc_switch_thumb_material = 0x7f080048;
  
  public static final int abc_switch_track_mtrl_alpha = 0x7f080049;
  
  public static final int abc_tab_indicator_material = 0x7f08004a;
  
  public static final int abc_tab_indicator_mtrl_alpha = 0x7f08004b;
  
  public static final int abc_text_cursor_material = 0x7f08004c;
  
  public static final int abc_text_select_handle_left_mtrl = 0x7f08004d;
  
  public static final int abc_text_select_handle_middle_mtrl = 0x7f08004e;
  
  public static final int abc_text_select_handle_right_mtrl = 0x7f08004f;
  
  public static final int abc_textfield_activated_mtrl_alpha = 0x7f080050;
  
  public static final int abc_textfield_default_mtrl_alpha = 0x7f080051;
  
  public static final int abc_textfield_search_activated_mtrl_alpha = 0x7f080052;
  
  public static final int abc_textfield_search_default_mtrl_alpha = 0x7f080053;
  
  public static final int abc_textfield_search_material = 0x7f080054;
  
  /**
   * Declared like every other entry; the name alone is not evidence of how, or whether, the entry
   * is used.
   */
  public static final int abc_vector_test = 0x7f080055;
  
  /**
   * The abc_ entries end at 0x7f080055 and the album_ entries go on from 0x7f080056, so the prefix
   * of a name does not start a new numeric range. Grouping comes only from sorting by name.
   */
  public static final int album_abc_spinner_white = 0x7f080056;
  
  public static final int album_ic_add_photo_white = 0x7f080057;
  
  public static final int album_ic_back_white = 0x7f080058;
  
  public static final int album_ic_done_white = 0x7f080059;
  
  public static final int album_ic_eye_white = 0x7f08005a;
  
  public static final int album_ic_image_camera_white = 0x7f08005b;
  
  public static final int album_ic_video_camera_white = 0x7f08005c;
  
  public static final int album_img = 0x7f08005d;
  
  public static final int album_tag_video_white = 0x7f08005e;
  
  public static final int articlelist_item_rating_drawable_selector = 0x7f08005f;
  
  /**
   * Values are not always consecutive: asc_btn is 0x7f080060, but the next field, assistant_icon,
   * is 0x7f080062. An ID cannot be worked out by adding an offset to a neighbouring constant;
   * always refer to the field by name.
   */
  public static final int asc_btn = 0x7f080060;
  
  public static final int assistant_icon = 0x7f080062;
  
  public static final int avd_hide_password = 0x7f080063;
  
  public static final int avd_show_password = 0x7f080064;
  
  public static final int await_l = 0x7f080065;
  
  public static final int base_http_empty = 0x7f080066;
  
  public static final int base_http_error = 0x7f080067;
  
  public static final int begin_l = 0x7f080068;
  
  /**
   * Another jump: begin_l is 0x7f080068 and bg_block_view is 0x7f08006f, seven apart. Code that
   * loops over a range of these numbers would land on values that no field here declares.
   */
  public static final int bg_block_view = 0x7f08006f;
  
  public static final int bg_dialog = 0x7f080071;
  
  public static final int bg_dialog_bottom = 0x7f080072;
  
  public static final int bg_gc_dot_green = 0x7f080077;
  
  public static final int bg_gc_dot_red = 0x7f080078;
  
  public static final int bg_gradient_gray = 0x7f08007a;
  
  public static final int bg_item_gr_data = 0x7f08007c;
  
  public static final int bg_lable_left = 0x7f08007d;
  
  public static final int bg_lable_right = 0x7f08007e;
  
  public static final int bg_press = 0x7f080080;
  
  public static final int bg_seekbar_display1 = 0x7f080082;
  
  public static final int bg_seekbar_display2 = 0x7f080083;
  
  public static final int bg_shape_class_select = 0x7f080085;
  
  public static final int bg_shape_class_unselect = 0x7f080086;
  
  public static final int bg_shape_system_notice = 0x7f080087;
  
  public static final int bg_stroke_gray = 0x7f080088;
  
  public static final int bg_stroke_green = 0x7f080089;
  
  public static final int bg_stroke_white = 0x7f08008b;
  
  public static final int bg_system_notice_btn = 0x7f08008f;
  
  public static final int bg_system_progress_text = 0x7f080090;
  
  public static final int browse_icon = 0x7f080097;
  
  public static final int btn_checkbox_checked_mtrl = 0x7f080098;
  
  public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 0x7f080099;
  
  public static final int btn_checkbox_unchecked_mtrl = 0x7f08009a;
  
  public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 0x7f08009b;
  
  /**
   * This btn_delete (0x7f08009c) is a different constant from ic_delete (0x7f0800ec) and
   * icon_delete (0x7f08014f). All three are plain ints that any method taking an int will accept,
   * so choosing between them is a matter of matching the exact name.
   */
  public static final int btn_delete = 0x7f08009c;
  
  public static final int btn_dropdown = 0x7f08009f;
  
  public static final int btn_dropdown_menu = 0x7f0800a0;
  
  public static final int btn_radio = 0x7f0800a2;
  
  public static final int btn_radio_hover = 0x7f0800a3;
  
  public static final int btn_radio_off_mtrl = 0x7f0800a4;
  
  public static final int btn_radio_off_to_on_mtrl_animation = 0x7f0800a5;
  
  public static final int btn_radio_on_mtrl = 0x7f0800a6;
  
  public static final int btn_radio_on_to_off_mtrl_animation = 0x7f0800a7;
  
  /**
   * butn_close and butn_open sit next to each other at 0x7f0800a8 and 0x7f0800a9 only because
   * their names sort together. No rule here ties the two values to each other.
   */
  public static final int butn_close = 0x7f0800a8;
  
  public static final int butn_open = 0x7f0800a9;
  
  public static final int calendar_bg = 0x7f0800aa;
  
  public static final int calendar_moreleft = 0x7f0800ab;
  
  public static final int calendar_moreleft_sty = 0x7f0800ac;
  
  public static final int calendar_morerig = 0x7f0800ad;
  
  public static final int calendar_morerig_sty = 0x7f0800ae;
  
  public static final int calendar_nowday = 0x7f0800af;
  
  public static final int calendar_rub = 0x7f0800b0;
  
  /**
   * Names are used exactly as they are spelled. A reference must match the field's spelling
   * character for character, or the code does not compile.
   */
  public static final int calendar_ture = 0x7f0800b1;
  
  public static final int calendar_turetime = 0x7f0800b2;
  
  public static final int checkbox_evalution = 0x7f0800b4;
  
  public static final int checkbox_flash = 0x7f0800b5;
  
  public static final int checkbox_style = 0x7f0800b6;
  
  public static final int circle_trans_black = 0x7f0800b7;
  
  public static final int class_voidimg = 0x7f0800b8;
  
  public static final int classwin_defaultimg = 0x7f0800b9;
  
  public static final int collection_icon = 0x7f0800ba;
  
  public static final int collection_icon_hover = 0x7f0800bb;
  
  public static final int color_zone_bottom_dialog = 0x7f0800bc;
  
  public static final int complete_l = 0x7f0800bd;
  
  /**
   * Names with a double underscore sort before any letter that could follow a single underscore,
   * so crop__divider through crop__tile form one block from 0x7f0800be to 0x7f0800c3.
   */
  public static final int crop__divider = 0x7f0800be;
  
  public static final int crop__ic_cancel = 0x7f0800bf;
  
  public static final int crop__ic_done = 0x7f0800c0;
  
  public static final int crop__selectable_background = 0x7f0800c1;
  
  public static final int crop__texture = 0x7f0800c2;
  
  public static final int crop__tile = 0x7f0800c3;
  
  public static final int default_scroll_handle_bottom = 0x7f0800c4;
  
  public static final int default_scroll_handle_left = 0x7f0800c5;
  
  public static final int default_scroll_handle_right = 0x7f0800c6;
  
  public static final int default_scroll_handle_top = 0x7f0800c7;
  
  public static final int delete_torleft = 0x7f0800c8;
  
  public static final int desc_btn = 0x7f0800c9;
  
  public static final int design_bottom_navigation_item_background = 0x7f0800ca;
  
  public static final int design_fab_background = 0x7f0800cb;
  
  public static final int design_ic_visibility = 0x7f0800cc;
  
  public static final int design_ic_visibility_off = 0x7f0800cd;
  
  public static final int design_password_eye = 0x7f0800ce;
  
  public static final int design_snackbar_background = 0x7f0800cf;
  
  public static final int divider = 0x7f0800d0;
  
  public static final int divider_dashed = 0x7f0800d1;
  
  public static final int divider_white = 0x7f0800d2;
  
  public static final int downlist_btn = 0x7f0800d7;
  
  public static final int draw_commit = 0x7f0800d8;
  
  public static final int fabulous_icon = 0x7f0800db;
  
  public static final int fabulous_icon_hover = 0x7f0800dc;
  
  public static final int feedback_icon = 0x7f0800dd;
  
  public static final int filding = 0x7f0800de;
  
  public static final int filding_ll = 0x7f0800df;
  
  public static final int filding_sty = 0x7f0800e0;
  
  public static final int fix_l = 0x7f0800e1;
  
  public static final int fix_ll = 0x7f0800e2;
  
  public static final int helpcenter_icon = 0x7f0800e3;
  
  public static final int home_activities = 0x7f0800e4;
  
  public static final int ic_arget = 0x7f0800e5;
  
  public static final int ic_cancel = 0x7f0800e6;
  
  public static final int ic_classplot = 0x7f0800e7;
  
  public static final int ic_clock_black_24dp = 0x7f0800e8;
  
  public static final int ic_complain = 0x7f0800e9;
  
  public static final int ic_deal_l = 0x7f0800eb;
  
  public static final int ic_delete = 0x7f0800ec;
  
  public static final int ic_delete_heng = 0x7f0800ed;
  
  public static final int ic_drop_down = 0x7f0800ee;
  
  public static final int ic_edit = 0x7f0800ef;
  
  public static final int ic_error = 0x7f0800f0;
  
  /**
   * ic_exchange (0x7f0800f1) and icon_exchange (0x7f08015a) name different entries. ic_ entries
   * come before icmg_ and icon_ ones because '_' sorts before 'm' and 'o'.
   */
  public static final int ic_exchange = 0x7f0800f1;
  
  public static final int ic_exchange_deal = 0x7f0800f2;
  
  public static final int ic_exchange_query = 0x7f0800f3;
  
  public static final int ic_exchange_score_rank = 0x7f0800f4;
  
  public static final int ic_gatherplot = 0x7f0800f5;
  
  /**
   * The ic_gc_ entries run from 0x7f0800f6 to 0x7f0800fa in name order: active_logo, comment,
   * logo_read, logo_sport, star.
   */
  public static final int ic_gc_active_logo = 0x7f0800f6;
  
  public static final int ic_gc_comment = 0x7f0800f7;
  
  public static final int ic_gc_logo_read = 0x7f0800f8;
  
  public static final int ic_gc_logo_sport = 0x7f0800f9;
  
  public static final int ic_gc_star = 0x7f0800fa;
  
  public static final int ic_group = 0x7f0800fb;
  
  public static final int ic_history = 0x7f0800fc;
  
  /**
   * ic_history is 0x7f0800fc and ic_keyboard_black_24dp is 0x7f0800fe, so 0x7f0800fd names no
   * field in this class.
   */
  public static final int ic_keyboard_black_24dp = 0x7f0800fe;
  
  public static final int ic_launcher_background = 0x7f0800ff;
  
  public static final int ic_launcher_foreground = 0x7f080100;
  
  public static final int ic_location = 0x7f080101;
  
  public static final int ic_menu_add = 0x7f080102;
  
  public static final int ic_menu_index_line = 0x7f080103;
  
  public static final int ic_menu_remove = 0x7f080104;
  
  public static final int ic_menu_tip = 0x7f080105;
  
  public static final int ic_more = 0x7f080106;
  
  public static final int ic_morespeake = 0x7f080107;
  
  /**
   * These mtrl entries inside the ic_ range are separate from the mtrl_ entries further down.
   * Sorting is by the whole name, so ic_mtrl_ sorts with the ic_ group.
   */
  public static final int ic_mtrl_checked_circle = 0x7f080108;
  
  public static final int ic_mtrl_chip_checked_black = 0x7f080109;
  
  public static final int ic_mtrl_chip_checked_circle = 0x7f08010a;
  
  public static final int ic_mtrl_chip_close_circle = 0x7f08010b;
  
  public static final int ic_myplot = 0x7f08010c;
  
  public static final int ic_myrecord = 0x7f08010d;
  
  public static final int ic_other = 0x7f08010f;
  
  public static final int ic_other_lyc = 0x7f080110;
  
  public static final int ic_praise = 0x7f080111;
  
  public static final int ic_put_away = 0x7f080112;
  
  public static final int ic_rc_class = 0x7f080113;
  
  public static final int ic_rc_class_analysis = 0x7f080114;
  
  public static final int ic_rc_progress = 0x7f080115;
  
  public static final int ic_rc_stage = 0x7f080116;
  
  public static final int ic_rc_student_analysis = 0x7f080117;
  
  public static final int ic_rc_student_rank = 0x7f080118;
  
  public static final int ic_refresh = 0x7f080119;
  
  public static final int ic_remind = 0x7f08011a;
  
  public static final int ic_ring = 0x7f08011b;
  
  public static final int ic_run = 0x7f08011c;
  
  public static final int ic_scan = 0x7f08011d;
  
  public static final int ic_square_delay = 0x7f08011e;
  
  public static final int ic_square_ontime = 0x7f08011f;
  
  public static final int ic_square_unfinish = 0x7f080120;
  
  public static final int ic_successed = 0x7f080121;
  
  public static final int ic_switch_children = 0x7f080122;
  
  public static final int ic_system_progress_bg = 0x7f080123;
  
  public static final int ic_tips = 0x7f080124;
  
  public static final int icmg_back_big = 0x7f080125;
  
  /**
   * icon_a, icon_b and icon_c are not consecutive (0x7f080126, 0x7f080132, 0x7f080138), because
   * every longer name sharing the same start sorts between them.
   */
  public static final int icon_a = 0x7f080126;
  
  public static final int icon_account_export = 0x7f080127;
  
  public static final int icon_add_multimedia = 0x7f080128;
  
  public static final int icon_addaddl = 0x7f080129;
  
  public static final int icon_added = 0x7f08012a;
  
  public static final int icon_addstud = 0x7f08012b;
  
  public static final int icon_addxz = 0x7f08012c;
  
  public static final int icon_addzb = 0x7f08012d;
  
  public static final int icon_all_img = 0x7f08012e;
  
  public static final int icon_annul = 0x7f08012f;
  
  public static final int icon_anony = 0x7f080130;
  
  public static final int icon_awardsaudit = 0x7f080131;
  
  public static final int icon_b = 0x7f080132;
  
  public static final int icon_bott_drag = 0x7f080133;
  
  public static final int icon_bott_drag_gray = 0x7f080134;
  
  public static final int icon_bott_line = 0x7f080135;
  
  /**
   * icon_bott_one comes before icon_bott_ts, and later icon_top_one before icon_top_tr and
   * icon_top_ts, purely by letters. Nothing links these values to the words one or two.
   */
  public static final int icon_bott_one = 0x7f080136;
  
  public static final int icon_bott_ts = 0x7f080137;
  
  public static final int icon_c = 0x7f080138;
  
  public static final int icon_campusbulletin = 0x7f08013a;
  
  public static final int icon_check = 0x7f08013b;
  
  public static final int icon_check_sty = 0x7f08013c;
  
  public static final int icon_checkall = 0x7f08013d;
  
  public static final int icon_children = 0x7f080140;
  
  public static final int icon_class_rank_gongxian = 0x7f080141;
  
  public static final int icon_class_rank_paihang = 0x7f080142;
  
  public static final int icon_classhonor = 0x7f080143;
  
  public static final int icon_coin = 0x7f080144;
  
  public static final int icon_coin_star = 0x7f080145;
  
  /**
   * icon_deal_l (0x7f080148) and ic_deal_l (0x7f0800eb) have the same ending but are different
   * constants; swapping them compiles without complaint.
   */
  public static final int icon_deal_l = 0x7f080148;
  
  public static final int icon_deal_master = 0x7f080149;
  
  public static final int icon_default_advance = 0x7f08014a;
  
  public static final int icon_default_function = 0x7f08014b;
  
  public static final int icon_default_head_elective = 0x7f08014c;
  
  public static final int icon_default_notice = 0x7f08014d;
  
  public static final int icon_defaultindex = 0x7f08014e;
  
  public static final int icon_delete = 0x7f08014f;
  
  public static final int icon_delete_bottx = 0x7f080150;
  
  public static final int icon_delete_r = 0x7f080151;
  
  public static final int icon_delstud = 0x7f080152;
  
  public static final int icon_delxz = 0x7f080153;
  
  public static final int icon_delzb = 0x7f080154;
  
  public static final int icon_dianhua = 0x7f080155;
  
  public static final int icon_discuss_mutual = 0x7f080156;
  
  public static final int icon_discuss_proactive = 0x7f080157;
  
  public static final int icon_discuss_self = 0x7f080158;
  
  public static final int icon_enclosure = 0x7f080159;
  
  public static final int icon_exchange = 0x7f08015a;
  
  public static final int icon_exchange_class = 0x7f08015b;
  
  public static final int icon_exchange_deal = 0x7f08015c;
  
  public static final int icon_exchange_face = 0x7f08015d;
  
  public static final int icon_face = 0x7f08015e;
  
  public static final int icon_flash = 0x7f08015f;
  
  public static final int icon_flower = 0x7f080160;
  
  public static final int icon_glxzcy = 0x7f080163;
  
  public static final int icon_group_default = 0x7f080164;
  
  public static final int icon_home = 0x7f080165;
  
  public static final int icon_home_function_add = 0x7f080166;
  
  public static final int icon_home_function_manage = 0x7f080167;
  
  public static final int icon_honoquery = 0x7f080168;
  
  public static final int icon_index_default = 0x7f080169;
  
  /**
   * A plain name and its _y variant sit next to each other (0x7f08016a and 0x7f08016b). Any new
   * name that sorted between them would change which numbers they get.
   */
  public static final int icon_jbye = 0x7f08016a;
  
  public static final int icon_jbye_y = 0x7f08016b;
  
  public static final int icon_jobaddition = 0x7f08016c;
  
  public static final int icon_jobrepor = 0x7f08016d;
  
  public static final int icon_jobview = 0x7f08016e;
  
  public static final int icon_letfline_s = 0x7f08016f;
  
  public static final int icon_majorspeak = 0x7f080170;
  
  public static final int icon_majorspeak_min = 0x7f080171;
  
  public static final int icon_master_butt = 0x7f080172;
  
  public static final int icon_media_other = 0x7f080173;
  
  public static final int icon_media_play = 0x7f080174;
  
  public static final int icon_media_voice = 0x7f080175;
  
  public static final int icon_menu_overflow = 0x7f080176;
  
  public static final int icon_menu_parent = 0x7f080177;
  
  public static final int icon_modify = 0x7f080178;
  
  public static final int icon_more_bott = 0x7f080179;
  
  public static final int icon_more_rig = 0x7f08017a;
  
  /**
   * The speak families come as a base name with _max and/or _min variants. Their values follow the
   * order base, _max, _min, for example 0x7f08017b, 0x7f08017c and 0x7f08017d here.
   */
  public static final int icon_mutualspeak = 0x7f08017b;
  
  public static final int icon_mutualspeak_max = 0x7f08017c;
  
  public static final int icon_mutualspeak_min = 0x7f08017d;
  
  public static final int icon_my = 0x7f08017e;
  
  public static final int icon_nav_back = 0x7f08017f;
  
  public static final int icon_newaward = 0x7f080180;
  
  public static final int icon_news = 0x7f080181;
  
  public static final int icon_next = 0x7f080182;
  
  public static final int icon_number_add = 0x7f080183;
  
  public static final int icon_number_reduce = 0x7f080184;
  
  public static final int icon_opt = 0x7f080185;
  
  public static final int icon_opt_sty = 0x7f080186;
  
  public static final int icon_option_flower = 0x7f080187;
  
  public static final int icon_parent_dialogue = 0x7f080188;
  
  public static final int icon_parent_homework = 0x7f080189;
  
  public static final int icon_personal_rankingbar = 0x7f08018a;
  
  public static final int icon_prize = 0x7f08018b;
  
  public static final int icon_prompt_web = 0x7f08018d;
  
  public static final int icon_pwd_hide = 0x7f08018f;
  
  public static final int icon_pwd_show = 0x7f080190;
  
  public static final int icon_qb = 0x7f080191;
  
  public static final int icon_qyby = 0x7f080192;
  
  public static final int icon_radio = 0x7f080194;
  
  public static final int icon_radio_sty = 0x7f080195;
  
  /**
   * first, second and third happen to sort in their spoken order, so these three values rise
   * 0x7f080196, 0x7f080197, 0x7f080198. That is luck of spelling, not a rule.
   */
  public static final int icon_rank_first = 0x7f080196;
  
  public static final int icon_rank_second = 0x7f080197;
  
  public static final int icon_rank_third = 0x7f080198;
  
  /**
   * The one, two, three names sort by letters: icon_ranking_one is 0x7f080199, icon_ranking_three
   * 0x7f08019a and icon_ranking_two 0x7f08019b. Adding 1 to the value for one gives three, not
   * two.
   */
  public static final int icon_ranking_one = 0x7f080199;
  
  public static final int icon_ranking_three = 0x7f08019a;
  
  public static final int icon_ranking_two = 0x7f08019b;
  
  public static final int icon_read_star = 0x7f08019c;
  
  public static final int icon_record_l = 0x7f08019d;
  
  public static final int icon_redocipher = 0x7f08019e;
  
  public static final int icon_referto = 0x7f08019f;
  
  public static final int icon_referto_sty = 0x7f0801a0;
  
  public static final int icon_reportview = 0x7f0801a3;
  
  public static final int icon_return = 0x7f0801a4;
  
  public static final int icon_rigtop_more = 0x7f0801a7;
  
  public static final int icon_save_photo = 0x7f0801a8;
  
  public static final int icon_scan_litt = 0x7f0801a9;
  
  public static final int icon_scan_parent = 0x7f0801aa;
  
  public static final int icon_score_parent = 0x7f0801ab;
  
  public static final int icon_screen = 0x7f0801ac;
  
  public static final int icon_seach_gb = 0x7f0801ad;
  
  public static final int icon_search = 0x7f0801ae;
  
  public static final int icon_seekbar_thumb = 0x7f0801af;
  
  public static final int icon_selfspeak = 0x7f0801b2;
  
  public static final int icon_selfspeak_max = 0x7f0801b3;
  
  public static final int icon_selfspeak_min = 0x7f0801b4;
  
  /**
   * icon_sort_bott (0x7f0801b8) and icon_sort_top (0x7f0801b9) are adjacent but separate. Code
   * that switches between them has to name each one.
   */
  public static final int icon_sort_bott = 0x7f0801b8;
  
  public static final int icon_sort_top = 0x7f0801b9;
  
  public static final int icon_space = 0x7f0801ba;
  
  public static final int icon_spdh_g = 0x7f0801bb;
  
  public static final int icon_sport_star = 0x7f0801bc;
  
  public static final int icon_star = 0x7f0801bd;
  
  public static final int icon_star_sm = 0x7f0801be;
  
  public static final int icon_star_sty = 0x7f0801bf;
  
  public static final int icon_studenthonor = 0x7f0801c1;
  
  public static final int icon_sum_butt = 0x7f0801c2;
  
  public static final int icon_switch_camera = 0x7f0801c3;
  
  public static final int icon_take_photo = 0x7f0801c4;
  
  public static final int icon_teacherindividualaward = 0x7f0801c5;
  
  public static final int icon_teamaward = 0x7f0801c6;
  
  public static final int icon_termspeak = 0x7f0801c7;
  
  public static final int icon_termspeak_max = 0x7f0801c8;
  
  /**
   * The icon_tj_ entries cucceed, fail, success and wait take 0x7f0801c9 to 0x7f0801cc in letter
   * order. Two of the names look alike and must be matched exactly.
   */
  public static final int icon_tj_cucceed = 0x7f0801c9;
  
  public static final int icon_tj_fail = 0x7f0801ca;
  
  public static final int icon_tj_success = 0x7f0801cb;
  
  public static final int icon_tj_wait = 0x7f0801cc;
  
  public static final int icon_top_one = 0x7f0801cd;
  
  public static final int icon_top_tr = 0x7f0801ce;
  
  public static final int icon_top_ts = 0x7f0801cf;
  
  /**
   * formfirst, formsecond and formthird sort in spoken order, so they rise one at a time from
   * 0x7f0801d0.
   */
  public static final int icon_total_formfirst = 0x7f0801d0;
  
  public static final int icon_total_formsecond = 0x7f0801d1;
  
  public static final int icon_total_formthird = 0x7f0801d2;
  
  public static final int icon_wndh_more = 0x7f0801d4;
  
  public static final int icon_write = 0x7f0801d5;
  
  public static final int icon_yddr = 0x7f0801d6;
  
  public static final int icon_ydx = 0x7f0801d7;
  
  public static final int icon_yiwen = 0x7f0801d8;
  
  /**
   * Each icon_zone_ entry is followed by its _check variant at the next value, for example
   * 0x7f0801d9 and 0x7f0801da. The pairing holds only while no other name sorts between them.
   */
  public static final int icon_zone_album = 0x7f0801d9;
  
  public static final int icon_zone_album_check = 0x7f0801da;
  
  public static final int icon_zone_dynamic = 0x7f0801db;
  
  public static final int icon_zone_dynamic_check = 0x7f0801dc;
  
  public static final int icon_zone_like = 0x7f0801dd;
  
  public static final int icon_zone_like_check = 0x7f0801de;
  
  public static final int icon_zone_parent = 0x7f0801df;
  
  public static final int image_contribution = 0x7f0801e0;
  
  public static final int image_splashscreen = 0x7f0801e1;
  
  public static final int img_account_number_bottom = 0x7f0801e2;
  
  public static final int img_account_number_top = 0x7f0801e3;
  
  public static final int img_activity = 0x7f0801e4;
  
  public static final int img_audit_none = 0x7f0801e5;
  
  public static final int img_audit_pass = 0x7f0801e6;
  
  public static final int img_audit_unpass = 0x7f0801e7;
  
  public static final int img_back_litt = 0x7f0801e8;
  
  public static final int img_back_litta = 0x7f0801e9;
  
  public static final int img_back_pjcg = 0x7f0801ea;
  
  public static final int img_back_pjsb = 0x7f0801eb;
  
  public static final int img_backbig_bott = 0x7f0801ec;
  
  public static final int img_backbig_cent = 0x7f0801ed;
  
  public static final int img_backbig_top = 0x7f0801ee;
  
  public static final int img_bangdan = 0x7f0801ef;
  
  public static final int img_beijing = 0x7f0801f0;
  
  public static final int img_bg_parent = 0x7f0801f1;
  
  public static final int img_bigback = 0x7f0801f2;
  
  public static final int img_bjb = 0x7f0801f3;
  
  public static final int img_bottom = 0x7f0801f4;
  
  public static final int img_class_rank = 0x7f0801f5;
  
  public static final int img_class_rank_bg = 0x7f0801f6;
  
  public static final int img_close = 0x7f0801f7;
  
  public static final int img_coin_star_bg = 0x7f0801f8;
  
  public static final int img_contribution = 0x7f0801f9;
  
  public static final int img_custom_system_logo = 0x7f0801fa;
  
  public static final int img_defaultpicture = 0x7f0801fb;
  
  public static final int img_empty_record = 0x7f0801fc;
  
  public static final int img_exchange_score_bg = 0x7f0801fd;
  
  public static final int img_exchange_top = 0x7f0801fe;
  
  public static final int img_face_default = 0x7f0801ff;
  
  public static final int img_good = 0x7f080200;
  
  public static final int img_grb = 0x7f080201;
  
  public static final int img_headback = 0x7f080202;
  
  /**
   * img_home_1 to img_home_4 are contiguous, 0x7f080203 to 0x7f080206, because single digits sort
   * in numeric order. A name like img_home_10 would sort between img_home_1 and img_home_2 and
   * move every value after it.
   */
  public static final int img_home_1 = 0x7f080203;
  
  public static final int img_home_2 = 0x7f080204;
  
  public static final int img_home_3 = 0x7f080205;
  
  public static final int img_home_4 = 0x7f080206;
  
  public static final int img_home_award = 0x7f080207;
  
  public static final int img_home_class_rank = 0x7f080208;
  
  public static final int img_home_class_rank_left = 0x7f080209;
  
  public static final int img_home_compose = 0x7f08020a;
  
  public static final int img_home_count = 0x7f08020b;
  
  public static final int img_home_personal = 0x7f08020c;
  
  public static final int img_home_student_rank = 0x7f08020d;
  
  public static final int img_home_student_rank_left = 0x7f08020e;
  
  public static final int img_jpzs = 0x7f08020f;
  
  /**
   * Numbered series sort by characters, not by number. After img_level_1 (0x7f080210) come
   * img_level_10 through img_level_19, then img_level_2 at 0x7f08021b. A level n therefore cannot
   * be mapped to its constant as img_level_1 + (n - 1); for n = 2 that gives 0x7f080211, which is
   * img_level_10. Mapping a level number to a drawable needs an explicit table or switch that
   * names each field.
   */
  public static final int img_level_1 = 0x7f080210;
  
  public static final int img_level_10 = 0x7f080211;
  
  public static final int img_level_11 = 0x7f080212;
  
  public static final int img_level_12 = 0x7f080213;
  
  public static final int img_level_13 = 0x7f080214;
  
  public static final int img_level_14 = 0x7f080215;
  
  public static final int img_level_15 = 0x7f080216;
  
  public static final int img_level_16 = 0x7f080217;
  
  public static final int img_level_17 = 0x7f080218;
  
  public static final int img_level_18 = 0x7f080219;
  
  public static final int img_level_19 = 0x7f08021a;
  
  /**
   * Level 2 lands eleven slots after level 1, because img_level_10 to img_level_19 fill 0x7f080211
   * to 0x7f08021a. img_level_20, 21 and 22 follow, then img_level_3 at 0x7f08021f.
   */
  public static final int img_level_2 = 0x7f08021b;
  
  public static final int img_level_20 = 0x7f08021c;
  
  public static final int img_level_21 = 0x7f08021d;
  
  public static final int img_level_22 = 0x7f08021e;
  
  public static final int img_level_3 = 0x7f08021f;
  
  public static final int img_level_4 = 0x7f080220;
  
  public static final int img_level_5 = 0x7f080221;
  
  public static final int img_level_6 = 0x7f080222;
  
  public static final int img_level_7 = 0x7f080223;
  
  public static final int img_level_8 = 0x7f080224;
  
  /**
   * img_level_9 at 0x7f080225 is the last numbered entry in the series. The series covers levels 1
   * to 22, each present once, so the largest value in the series belongs to level 9, not level 22.
   */
  public static final int img_level_9 = 0x7f080225;
  
  /**
   * img_level_lable sorts after all the numbered levels because 'l' comes after every digit. It
   * shares the img_level_ prefix but is not part of the numbered series.
   */
  public static final int img_level_lable = 0x7f080226;
  
  public static final int img_login_back1 = 0x7f080227;
  
  public static final int img_login_back2 = 0x7f080228;
  
  /**
   * The mini series has the same 1 to 22 layout and the same order as img_level_. Each
   * img_mini_level_n is 0x19 (25) above img_level_n here; for example 0x7f080210 + 0x19 =
   * 0x7f080229. That gap exists only because exactly 25 names sort between the two series, so code
   * should not rely on it.
   */
  public static final int img_mini_level_1 = 0x7f080229;
  
  public static final int img_mini_level_10 = 0x7f08022a;
  
  public static final int img_mini_level_11 = 0x7f08022b;
  
  public static final int img_mini_level_12 = 0x7f08022c;
  
  public static final int img_mini_level_13 = 0x7f08022d;
  
  public static final int img_mini_level_14 = 0x7f08022e;
  
  public static final int img_mini_level_15 = 0x7f08022f;
  
  public static final int img_mini_level_16 = 0x7f080230;
  
  public static final int img_mini_level_17 = 0x7f080231;
  
  public static final int img_mini_level_18 = 0x7f080232;
  
  public static final int img_mini_level_19 = 0x7f080233;
  
  /**
   * img_mini_level_2 is 0x7f080234, again eleven after img_mini_level_1, for the same reason as in
   * img_level_.
   */
  public static final int img_mini_level_2 = 0x7f080234;
  
  public static final int img_mini_level_20 = 0x7f080235;
  
  public static final int img_mini_level_21 = 0x7f080236;
  
  public static final int img_mini_level_22 = 0x7f080237;
  
  public static final int img_mini_level_3 = 0x7f080238;
  
  public static final int img_mini_level_4 = 0x7f080239;
  
  public static final int img_mini_level_5 = 0x7f08023a;
  
  public static final int img_mini_level_6 = 0x7f08023b;
  
  public static final int img_mini_level_7 = 0x7f08023c;
  
  public static final int img_mini_level_8 = 0x7f08023d;
  
  public static final int img_mini_level_9 = 0x7f08023e;
  
  /**
   * img_nature_img comes right after the last mini level, img_mini_level_9 at 0x7f08023e, so the
   * mini series ends at 0x7f08023e.
   */
  public static final int img_nature_img = 0x7f08023f;
  
  public static final int img_no = 0x7f080240;
  
  public static final int img_parent_home_bg = 0x7f080241;
  
  public static final int img_read = 0x7f080243;
  
  public static final int img_report_bg_middle = 0x7f080244;
  
  public static final int img_sports = 0x7f080245;
  
  public static final int img_spt_big = 0x7f080246;
  
  public static final int img_star = 0x7f080247;
  
  public static final int img_student_info = 0x7f080248;
  
  public static final int img_student_info_bg = 0x7f080249;
  
  public static final int img_student_score_rank = 0x7f08024a;
  
  public static final int img_system_notice_1 = 0x7f08024b;
  
  public static final int img_system_notice_logo = 0x7f08024c;
  
  /**
   * img_tcl_ repeats the 1 to 22 layout: img_tcl_1 is 0x7f08024d, img_tcl_10 is 0x7f08024e and
   * img_tcl_2 is 0x7f080258. Looking one up by number needs the same explicit mapping as the level
   * series.
   */
  public static final int img_tcl_1 = 0x7f08024d;
  
  public static final int img_tcl_10 = 0x7f08024e;
  
  public static final int img_tcl_11 = 0x7f08024f;
  
  public static final int img_tcl_12 = 0x7f080250;
  
  public static final int img_tcl_13 = 0x7f080251;
  
  public static final int img_tcl_14 = 0x7f080252;
  
  public static final int img_tcl_15 = 0x7f080253;
  
  public static final int img_tcl_16 = 0x7f080254;
  
  public static final int img_tcl_17 = 0x7f080255;
  
  public static final int img_tcl_18 = 0x7f080256;
  
  public static final int img_tcl_19 = 0x7f080257;
  
  public static final int img_tcl_2 = 0x7f080258;
  
  public static final int img_tcl_20 = 0x7f080259;
  
  public static final int img_tcl_21 = 0x7f08025a;
  
  public static final int img_tcl_22 = 0x7f08025b;
  
  public static final int img_tcl_3 = 0x7f08025c;
  
  public static final int img_tcl_4 = 0x7f08025d;
  
  public static final int img_tcl_5 = 0x7f08025e;
  
  public static final int img_tcl_6 = 0x7f08025f;
  
  public static final int img_tcl_7 = 0x7f080260;
  
  public static final int img_tcl_8 = 0x7f080261;
  
  /**
   * img_tcl_9 is 0x7f080262, the highest value in its series, and the next field is img_titleback
   * at 0x7f080264, so 0x7f080263 names no field here.
   */
  public static final int img_tcl_9 = 0x7f080262;
  
  public static final int img_titleback = 0x7f080264;
  
  public static final int img_tolerate_img = 0x7f080265;
  
  public static final int img_top_back = 0x7f080266;
  
  public static final int img_top_back_np = 0x7f080267;
  
  public static final int img_total_form_bottom = 0x7f080268;
  
  public static final int img_total_form_top = 0x7f080269;
  
  /**
   * img_tree_m_ is a fourth 1 to 22 series in character order, from 0x7f08026a (img_tree_m_1) to
   * 0x7f08027f (img_tree_m_9), with img_tree_m_2 at 0x7f080275.
   */
  public static final int img_tree_m_1 = 0x7f08026a;
  
  public static final int img_tree_m_10 = 0x7f08026b;
  
  public static final int img_tree_m_11 = 0x7f08026c;
  
  public static final int img_tree_m_12 = 0x7f08026d;
  
  public static final int img_tree_m_13 = 0x7f08026e;
  
  public static final int img_tree_m_14 = 0x7f08026f;
  
  public static final int img_tree_m_15 = 0x7f080270;
  
  public static final int img_tree_m_16 = 0x7f080271;
  
  public static final int img_tree_m_17 = 0x7f080272;
  
  public static final int img_tree_m_18 = 0x7f080273;
  
  public static final int img_tree_m_19 = 0x7f080274;
  
  /**
   * Eleven above img_tree_m_1 (0x7f08026a + 0xb = 0x7f080275), in line with the other numbered
   * series.
   */
  public static final int img_tree_m_2 = 0x7f080275;
  
  public static final int img_tree_m_20 = 0x7f080276;
  
  public static final int img_tree_m_21 = 0x7f080277;
  
  public static final int img_tree_m_22 = 0x7f080278;
  
  public static final int img_tree_m_3 = 0x7f080279;
  
  public static final int img_tree_m_4 = 0x7f08027a;
  
  public static final int img_tree_m_5 = 0x7f08027b;
  
  public static final int img_tree_m_6 = 0x7f08027c;
  
  public static final int img_tree_m_7 = 0x7f08027d;
  
  public static final int img_tree_m_8 = 0x7f08027e;
  
  public static final int img_tree_m_9 = 0x7f08027f;
  
  public static final int img_ydzl = 0x7f080280;
  
  public static final int img_yun = 0x7f080281;
  
  public static final int img_zhbg = 0x7f080282;
  
  public static final int img_zpjl = 0x7f080283;
  
  public static final int img_zydl = 0x7f080284;
  
  public static final int journal_icon = 0x7f080285;
  
  /**
   * The jpush_ entries sit together from 0x7f080286 to 0x7f08028d only because they share a
   * prefix, and they are read the same way as every other field here.
   */
  public static final int jpush_btn_bg_green_playable = 0x7f080286;
  
  public static final int jpush_ic_action_cancle = 0x7f080287;
  
  public static final int jpush_ic_action_close = 0x7f080288;
  
  public static final int jpush_ic_action_close2 = 0x7f080289;
  
  public static final int jpush_ic_richpush_actionbar_back = 0x7f08028a;
  
  public static final int jpush_ic_richpush_actionbar_divider = 0x7f08028b;
  
  public static final int jpush_richpush_btn_selector = 0x7f08028c;
  
  public static final int jpush_richpush_progressbar = 0x7f08028d;
  
  /**
   * light_off and light_on are adjacent, 0x7f08028e and 0x7f08028f. Toggling between them means
   * choosing one of two named fields, not adding to a value.
   */
  public static final int light_off = 0x7f08028e;
  
  public static final int light_on = 0x7f08028f;
  
  public static final int line_bg = 0x7f080290;
  
  public static final int load_error = 0x7f080291;
  
  public static final int load_success = 0x7f080292;
  
  public static final int login_bg = 0x7f080293;
  
  public static final int logo = 0x7f080294;
  
  public static final int maillist_icon = 0x7f080295;
  
  public static final int material_cursor_drawable = 0x7f080296;
  
  /**
   * The material_ic_ arrow names sort by direction word: left, next, previous, right. The arrows
   * therefore do not appear in any spatial order.
   */
  public static final int material_ic_calendar_black_24dp = 0x7f080297;
  
  public static final int material_ic_clear_black_24dp = 0x7f080298;
  
  public static final int material_ic_edit_black_24dp = 0x7f080299;
  
  public static final int material_ic_keyboard_arrow_left_black_24dp = 0x7f08029a;
  
  public static final int material_ic_keyboard_arrow_next_black_24dp = 0x7f08029b;
  
  public static final int material_ic_keyboard_arrow_previous_black_24dp = 0x7f08029c;
  
  public static final int material_ic_keyboard_arrow_right_black_24dp = 0x7f08029d;
  
  public static final int material_ic_menu_arrow_down_black_24dp = 0x7f08029e;
  
  public static final int material_ic_menu_arrow_up_black_24dp = 0x7f08029f;
  
  public static final int mend_bg = 0x7f0802a0;
  
  public static final int mend_img = 0x7f0802a1;
  
  public static final int mode_edit = 0x7f0802a2;
  
  public static final int more_teda_cent = 0x7f0802a3;
  
  /**
   * mtrl_ entries come after all material_ ones because 't' sorts after 'a' in the second letter;
   * the two prefixes are not interleaved.
   */
  public static final int mtrl_dialog_background = 0x7f0802a4;
  
  public static final int mtrl_dropdown_arrow = 0x7f0802a5;
  
  public static final int mtrl_ic_arrow_drop_down = 0x7f0802a6;
  
  public static final int mtrl_ic_arrow_drop_up = 0x7f0802a7;
  
  public static final int mtrl_ic_cancel = 0x7f0802a8;
  
  public static final int mtrl_ic_error = 0x7f0802a9;
  
  public static final int mtrl_popupmenu_background = 0x7f0802aa;
  
  public static final int mtrl_popupmenu_background_dark = 0x7f0802ab;
  
  public static final int mtrl_tabs_default_indicator = 0x7f0802ac;
  
  public static final int myalbum_icon = 0x7f0802ad;
  
  public static final int navigation_empty_icon = 0x7f0802ae;
  
  public static final int notice_defaultimg = 0x7f0802af;
  
  /**
   * The notification_bg family runs in letter order: notification_bg, then _low, _low_normal,
   * _low_pressed, _normal and _normal_pressed, from 0x7f0802b1 to 0x7f0802b6.
   */
  public static final int notification_action_background = 0x7f0802b0;
  
  public static final int notification_bg = 0x7f0802b1;
  
  public static final int notification_bg_low = 0x7f0802b2;
  
  public static final int notification_bg_low_normal = 0x7f0802b3;
  
  public static final int notification_bg_low_pressed = 0x7f0802b4;
  
  public static final int notification_bg_normal = 0x7f0802b5;
  
  public static final int notification_bg_normal_pressed = 0x7f0802b6;
  
  public static final int notification_icon_background = 0x7f0802b7;
  
  public static final int notification_template_icon_bg = 0x7f0802b8;
  
  public static final int notification_template_icon_low_bg = 0x7f0802b9;
  
  public static final int notification_tile_bg = 0x7f0802ba;
  
  public static final int notify_panel_notification_icon_bg = 0x7f0802bb;
  
  public static final int outer_gray = 0x7f0802bc;
  
  public static final int page_shape_select = 0x7f0802bd;
  
  public static final int page_shape_unselect = 0x7f0802be;
  
  public static final int patriarch_man = 0x7f0802bf;
  
  public static final int patriarch_woman = 0x7f0802c0;
  
  public static final int permission_default_dialog_bg = 0x7f0802c1;
  
  public static final int photoalbum = 0x7f0802c2;
  
  public static final int photograph = 0x7f0802c3;
  
  public static final int pop_bg = 0x7f0802c4;
  
  public static final int praise_bg = 0x7f0802c5;
  
  public static final int praise_img = 0x7f0802c6;
  
  public static final int progressbar_bg = 0x7f0802c7;
  
  public static final int question_radio = 0x7f0802c8;
  
  /**
   * Each record_ family lists its state variants in letter order before its _selector entry, so
   * the selector ends up with the highest value in the family; here the flash variants run
   * 0x7f0802c9 to 0x7f0802ce, with the selector at 0x7f0802cf.
   */
  public static final int record_camera_flash_led_off_disable = 0x7f0802c9;
  
  public static final int record_camera_flash_led_off_normal = 0x7f0802ca;
  
  public static final int record_camera_flash_led_off_pressed = 0x7f0802cb;
  
  public static final int record_camera_flash_led_on_disable = 0x7f0802cc;
  
  public static final int record_camera_flash_led_on_normal = 0x7f0802cd;
  
  public static final int record_camera_flash_led_on_pressed = 0x7f0802ce;
  
  public static final int record_camera_flash_led_selector = 0x7f0802cf;
  
  public static final int record_camera_switch_disable = 0x7f0802d0;
  
  public static final int record_camera_switch_normal = 0x7f0802d1;
  
  public static final int record_camera_switch_pressed = 0x7f0802d2;
  
  public static final int record_camera_switch_selector = 0x7f0802d3;
  
  public static final int record_cancel_normal = 0x7f0802d4;
  
  public static final int record_cancel_press = 0x7f0802d5;
  
  public static final int record_delete_check_normal = 0x7f0802d6;
  
  public static final int record_delete_check_press = 0x7f0802d7;
  
  public static final int record_delete_normal = 0x7f0802d8;
  
  public static final int record_delete_press = 0x7f0802d9;
  
  public static final int record_delete_selector = 0x7f0802da;
  
  public static final int record_next_normal = 0x7f0802db;
  
  public static final int record_next_press = 0x7f0802dc;
  
  /**
   * Matched by its exact spelling: record_next_seletor, 0x7f0802dd.
   */
  public static final int record_next_seletor = 0x7f0802dd;
  
  public static final int record_progress = 0x7f0802de;
  
  public static final int redo_l = 0x7f0802df;
  
  public static final int redo_ll = 0x7f0802e0;
  
  public static final int rotate_l = 0x7f0802e1;
  
  public static final int sample_footer_loading = 0x7f0802e2;
  
  public static final int sample_footer_loading_progress = 0x7f0802e3;
  
  public static final int scanner_album = 0x7f0802e4;
  
  public static final int scanner_back_img = 0x7f0802e5;
  
  public static final int scanner_light = 0x7f0802e6;
  
  /**
   * score_shape_less, score_shape_plus and score_shape_tag are three separate values in a row,
   * 0x7f0802e7 to 0x7f0802e9.
   */
  public static final int score_shape_less = 0x7f0802e7;
  
  public static final int score_shape_plus = 0x7f0802e8;
  
  public static final int score_shape_tag = 0x7f0802e9;
  
  /**
   * select_btn is 0x7f0802eb after score_shape_tag at 0x7f0802e9, and select_edit_stoke
   * (0x7f0802ec) is followed by select_rbtn_score at 0x7f0802ee, so 0x7f0802ea and 0x7f0802ed name
   * no field here.
   */
  public static final int select_btn = 0x7f0802eb;
  
  public static final int select_edit_stoke = 0x7f0802ec;
  
  public static final int select_rbtn_score = 0x7f0802ee;
  
  public static final int select_zone_tablayout = 0x7f0802ef;
  
  public static final int selectedshade_img = 0x7f0802f0;
  
  public static final int selector_butn_toggle = 0x7f0802f1;
  
  public static final int selector_calendar_next = 0x7f0802f2;
  
  public static final int selector_calendar_up = 0x7f0802f3;
  
  public static final int selector_gender = 0x7f0802f6;
  
  public static final int selector_order = 0x7f0802f7;
  
  public static final int selector_page = 0x7f0802f8;
  
  public static final int selector_pickerview_btn = 0x7f0802f9;
  
  public static final int selector_pwd = 0x7f0802fa;
  
  /**
   * selector_pwd is 0x7f0802fa and selector_zone_album is 0x7f0802ff. Values in between are not
   * assigned to any field of this class.
   */
  public static final int selector_zone_album = 0x7f0802ff;
  
  public static final int selector_zone_dynamic = 0x7f080300;
  
  public static final int selector_zone_like = 0x7f080301;
  
  public static final int setting = 0x7f080302;
  
  public static final int shadow = 0x7f080303;
  
  public static final int shaky_defaultimg = 0x7f080304;
  
  public static final int shape_bg_red = 0x7f080307;
  
  public static final int shape_bg_white = 0x7f080308;
  
  public static final int shape_bottom_face_line = 0x7f080309;
  
  public static final int shape_bottom_left_right_radius = 0x7f08030a;
  
  /**
   * The shape_ entries have several gaps, for example shape_bottom_left_right_radius at 0x7f08030a
   * and shape_dashed at 0x7f080313. Counting fields does not give the distance between values.
   */
  public static final int shape_dashed = 0x7f080313;
  
  public static final int shape_dialog_bg = 0x7f080314;
  
  public static final int shape_edit_login = 0x7f080317;
  
  /**
   * shape_pop (0x7f080328) is far above shape_edit_login (0x7f080317). This is another place where
   * neighbouring fields are not neighbouring numbers.
   */
  public static final int shape_pop = 0x7f080328;
  
  public static final int shape_question_time = 0x7f08032f;
  
  public static final int shape_radius = 0x7f080330;
  
  public static final int shape_radius_fb = 0x7f080331;
  
  public static final int shape_radius_gray = 0x7f080332;
  
  public static final int shape_radius_gray_dark = 0x7f080333;
  
  public static final int shape_radius_green = 0x7f080334;
  
  public static final int shape_score = 0x7f080336;
  
  public static final int shape_side_bar_bg = 0x7f080338;
  
  public static final int shape_star_personal = 0x7f080339;
  
  public static final int shape_status_green = 0x7f08033a;
  
  public static final int shape_status_origin = 0x7f08033b;
  
  public static final int shape_stoke_btn = 0x7f08033e;
  
  public static final int shape_stoke_course = 0x7f08033f;
  
  public static final int shape_stoke_course_name = 0x7f080340;
  
  public static final int shape_stoke_gray = 0x7f080341;
  
  public static final int shape_stoke_gray_white = 0x7f080342;
  
  public static final int shape_stoke_primary = 0x7f080343;
  
  public static final int shape_stoke_yellow = 0x7f080344;
  
  public static final int shape_top_left_right_radius = 0x7f080347;
  
  public static final int shape_zone_tablayout = 0x7f08034b;
  
  public static final int shape_zone_tablayout_check = 0x7f08034c;
  
  public static final int small_video_shoot = 0x7f08034d;
  
  public static final int sound_l = 0x7f08034e;
  
  public static final int student_bodyimg = 0x7f08034f;
  
  public static final int student_comments = 0x7f080350;
  
  public static final int student_girlimg = 0x7f080351;
  
  public static final int student_my = 0x7f080352;
  
  public static final int studwin_defaultimg = 0x7f080353;
  
  public static final int system_comment = 0x7f080354;
  
  /**
   * t_averagevalue, t_currentvalue and t_maximumvalue are consecutive only by letter order of
   * average, current, maximum.
   */
  public static final int t_averagevalue = 0x7f080355;
  
  public static final int t_currentvalue = 0x7f080356;
  
  public static final int t_maximumvalue = 0x7f080357;
  
  public static final int tab_center = 0x7f080358;
  
  public static final int tab_left = 0x7f080359;
  
  public static final int tab_right = 0x7f08035a;
  
  public static final int teacher_comment = 0x7f08035b;
  
  public static final int tearch_manimg = 0x7f08035c;
  
  public static final int tearch_womanimg = 0x7f08035d;
  
  public static final int test_custom_background = 0x7f08035e;
  
  public static final int time_period_gray = 0x7f08035f;
  
  public static final int tit_line = 0x7f080360;
  
  /**
   * title_chinese, title_english, title_math and title_other run from 0x7f080361 to 0x7f080364.
   * Any title added would take its place by name and shift the later ones.
   */
  public static final int title_chinese = 0x7f080361;
  
  public static final int title_english = 0x7f080362;
  
  public static final int title_math = 0x7f080363;
  
  public static final int title_other = 0x7f080364;
  
  /**
   * tooltip_frame_dark and tooltip_frame_light are a pair one apart, dark first by letter order.
   */
  public static final int tooltip_frame_dark = 0x7f080365;
  
  public static final int tooltip_frame_light = 0x7f080366;
  
  public static final int tree_progress = 0x7f080367;
  
  /**
   * video_l holds the highest value in the class, 0x7f080368. Every value here lies between
   * 0x7f080007 and 0x7f080368, so all of them are positive and none is 0.
   */
  public static final int video_l = 0x7f080368;
  
  /**
   * Private and empty, so no instance of this class can be created from outside it. All access
   * goes through the static fields, which need no object.
   */
  private R$drawable() {}
}
