/*
 * Holds 763 named int constants so that other code can use a name instead of a bare number. Every
 * field is public, static and final with a literal initializer, so each is a compile-time constant
 * that javac copies into any class that reads it. Values rise strictly from the first field to the
 * last, so no two fields share a value. The class keeps no other state and has no behaviour, and
 * its private constructor means it is never instantiated.
 */
package com.albevik.growthcompass4.comment;

/**
 * Being final with only a private constructor, the class can be neither subclassed nor
 * instantiated, so fields are read statically as R$id.name; the dollar sign is a legal identifier
 * character, so that spelling compiles as written.
 */
public final class R$id {
    /**
     * Values increase strictly in declaration order, from 2131296257 here to 2131298099 on the
     * last field, and each value is used once. A new field must not reuse a value already here, or
     * two names would stand for the same number and could no longer be told apart in a switch.
     * Because each value is inlined into the classes that read it, changing a value here changes
     * those classes only when they are recompiled.
     */
    public static final int BOTTOM_END = 2131296257;
    public static final int BOTTOM_START = 2131296258;
    /**
     * Gaps in the numbering are normal: BOTTOM_START is 2131296258 and CW270 is 2131296260, so
     * 2131296259 belongs to no field in this class. Code must not assume that neighbouring names
     * differ by exactly one.
     */
    public static final int CW270 = 2131296260;
    /**
     * CW270 comes before CW90 because names are in character order and the character 2 sorts
     * before 9. The values follow that order, so CW270 (2131296260) is smaller than CW90
     * (2131296261) even though 270 is greater than 90.
     */
    public static final int CW90 = 2131296261;
    /**
     * Java names are case-sensitive, so FILL (2131296262) and fill (2131296669) further down are
     * separate constants with different values. Picking the wrong case compiles without error and
     * yields the other number.
     */
    public static final int FILL = 2131296262;
    public static final int NO_DEBUG = 2131296265;
    public static final int SHOW_ALL = 2131296268;
    public static final int SHOW_PATH = 2131296269;
    public static final int SHOW_PROGRESS = 2131296270;
    public static final int STROKE = 2131296271;
    public static final int TOP_END = 2131296273;
    public static final int TOP_START = 2131296274;
    /**
     * Upper-case names sort before lower-case ones in character order, which is why this first
     * lower-case name follows the upper-case block above and carries the next larger value,
     * 2131296275.
     */
    public static final int accelerate = 2131296275;
    public static final int accessibility_action_clickable_span = 2131296276;
    /**
     * The numbered series from _0 to _31 is in text order, not numeric order: _1 is followed by
     * _10 through _19, then _2. Its values follow the same order, so _2 is 2131296289 while _19 is
     * 2131296288. An id for action n cannot be found by adding n to the value of _0; code must
     * name each constant or use a lookup table.
     */
    public static final int accessibility_custom_action_0 = 2131296277;
    public static final int accessibility_custom_action_1 = 2131296278;
    public static final int accessibility_custom_action_10 = 2131296279;
    public static final int accessibility_custom_action_11 = 2131296280;
    public static final int accessibility_custom_action_12 = 2131296281;
    public static final int accessibility_custom_action_13 = 2131296282;
    public static final int accessibility_custom_action_14 = 2131296283;
    public static final int accessibility_custom_action_15 = 2131296284;
    public static final int accessibility_custom_action_16 = 2131296285;
    public static final int accessibility_custom_action_17 = 2131296286;
    public static final int accessibility_custom_action_18 = 2131296287;
    public static final int accessibility_custom_action_19 = 2131296288;
    /**
     * Here the series returns to single digits: _2 has a larger value than _19 on the line above,
     * although 2 is smaller than 19.
     */
    public static final int accessibility_custom_action_2 = 2131296289;
    public static final int accessibility_custom_action_20 = 2131296290;
    public static final int accessibility_custom_action_21 = 2131296291;
    public static final int accessibility_custom_action_22 = 2131296292;
    public static final int accessibility_custom_action_23 = 2131296293;
    public static final int accessibility_custom_action_24 = 2131296294;
    public static final int accessibility_custom_action_25 = 2131296295;
    public static final int accessibility_custom_action_26 = 2131296296;
    public static final int accessibility_custom_action_27 = 2131296297;
    public static final int accessibility_custom_action_28 = 2131296298;
    public static final int accessibility_custom_action_29 = 2131296299;
    /**
     * _3 comes after the whole _20 to _29 group, so its value, 2131296300, is larger than that of
     * _29 (2131296299).
     */
    public static final int accessibility_custom_action_3 = 2131296300;
    public static final int accessibility_custom_action_30 = 2131296301;
    public static final int accessibility_custom_action_31 = 2131296302;
    public static final int accessibility_custom_action_4 = 2131296303;
    public static final int accessibility_custom_action_5 = 2131296304;
    public static final int accessibility_custom_action_6 = 2131296305;
    public static final int accessibility_custom_action_7 = 2131296306;
    public static final int accessibility_custom_action_8 = 2131296307;
    public static final int accessibility_custom_action_9 = 2131296308;
    public static final int action0 = 2131296309;
    public static final int action_bar = 2131296310;
    public static final int action_bar_activity_content = 2131296311;
    public static final int action_bar_container = 2131296312;
    public static final int action_bar_root = 2131296313;
    public static final int action_bar_spinner = 2131296314;
    public static final int action_bar_subtitle = 2131296315;
    public static final int action_bar_title = 2131296316;
    public static final int action_container = 2131296317;
    public static final int action_context_bar = 2131296318;
    public static final int action_divider = 2131296319;
    public static final int action_image = 2131296320;
    public static final int action_menu_divider = 2131296321;
    public static final int action_menu_presenter = 2131296322;
    public static final int action_mode_bar = 2131296323;
    public static final int action_mode_bar_stub = 2131296324;
    public static final int action_mode_close_button = 2131296325;
    public static final int action_text = 2131296326;
    public static final int actionbarLayoutId = 2131296327;
    public static final int actions = 2131296328;
    public static final int activity_chooser_view_content = 2131296333;
    public static final int add = 2131296334;
    public static final int album_menu_camera_image = 2131296343;
    public static final int album_menu_camera_video = 2131296344;
    public static final int album_menu_finish = 2131296345;
    public static final int alertTitle = 2131296346;
    public static final int aligned = 2131296347;
    public static final int always = 2131296349;
    public static final int animateToEnd = 2131296350;
    public static final int animateToStart = 2131296351;
    public static final int app_bar_layout = 2131296361;
    public static final int appbar = 2131296362;
    public static final int asConfigured = 2131296363;
    public static final int async = 2131296364;
    public static final int auto = 2131296365;
    public static final int autoComplete = 2131296366;
    public static final int autoCompleteToEnd = 2131296367;
    public static final int autoCompleteToStart = 2131296368;
    public static final int banner_body = 2131296373;
    public static final int banner_content_root = 2131296374;
    public static final int banner_image = 2131296375;
    public static final int banner_image_only = 2131296376;
    public static final int banner_root = 2131296377;
    public static final int banner_text_container = 2131296378;
    public static final int banner_title = 2131296379;
    public static final int barrier = 2131296381;
    public static final int baseline = 2131296382;
    public static final int beginning = 2131296385;
    public static final int bg = 2131296386;
    public static final int blocking = 2131296388;
    public static final int bottom = 2131296389;
    public static final int bottomPanel = 2131296390;
    public static final int bottom_layout = 2131296392;
    public static final int bounce = 2131296393;
    /**
     * btnCancel (2131296394) and btn_cancel (2131296409) differ only in the underscore and case,
     * yet they are distinct constants. The same holds for pairs such as btnSure and tv_sure, which
     * are unrelated numbers despite sharing a word.
     */
    public static final int btnCancel = 2131296394;
    public static final int btnSubmit = 2131296400;
    public static final int btnSure = 2131296401;
    public static final int btn_add = 2131296405;
    public static final int btn_camera_image = 2131296407;
    public static final int btn_camera_video = 2131296408;
    public static final int btn_cancel = 2131296409;
    public static final int btn_done = 2131296411;
    public static final int btn_preview = 2131296416;
    public static final int btn_sub = 2131296419;
    public static final int btn_switch_dir = 2131296420;
    public static final int buttonPanel = 2131296423;
    public static final int cancel_action = 2131296427;
    public static final int cancel_button = 2131296428;
    public static final int cancle = 2131296429;
    public static final int cb = 2131296447;
    public static final int cbLoopViewPager = 2131296448;
    public static final int cb_item_tag = 2131296450;
    public static final int center = 2131296454;
    public static final int chain = 2131296457;
    public static final int changing = 2131296459;
    /**
     * check_box (2131296465) and checkbox (2131296466) differ only by an underscore and hold
     * different values, so code checking one will not match the other.
     */
    public static final int check_box = 2131296465;
    public static final int checkbox = 2131296466;
    public static final int checked = 2131296467;
    public static final int chip = 2131296469;
    /**
     * chip1 to chip3 happen to have consecutive values, 2131296470 to 2131296472. Nothing in the
     * class guarantees this, so code that needs one of them should name it rather than add an
     * offset to chip1.
     */
    public static final int chip1 = 2131296470;
    public static final int chip2 = 2131296471;
    public static final int chip3 = 2131296472;
    public static final int chip_group = 2131296473;
    public static final int chronometer = 2131296474;
    public static final int circle = 2131296475;
    public static final int circle_center = 2131296476;
    public static final int classRecycler = 2131296479;
    public static final int clear_text = 2131296487;
    public static final int clockwise = 2131296490;
    public static final int cnv_left_bottom = 2131296491;
    public static final int cnv_left_top = 2131296492;
    public static final int cnv_right_bottom = 2131296493;
    public static final int cnv_right_top = 2131296494;
    public static final int collapseActionView = 2131296496;
    public static final int column = 2131296498;
    public static final int column_reverse = 2131296499;
    public static final int con = 2131296502;
    public static final int confirm_button = 2131296503;
    public static final int container = 2131296504;
    public static final int containerWeb = 2131296507;
    public static final int content = 2131296514;
    public static final int contentPanel = 2131296515;
    public static final int content_container = 2131296516;
    public static final int contiguous = 2131296517;
    public static final int coordinator = 2131296518;
    public static final int cos = 2131296520;
    public static final int counterclockwise = 2131296525;
    public static final int coverView = 2131296535;
    public static final int cp = 2131296536;
    public static final int cropView = 2131296540;
    public static final int crop_image = 2131296541;
    public static final int custom = 2131296542;
    public static final int customPanel = 2131296543;
    public static final int cut = 2131296544;
    public static final int dataBinding = 2131296547;
    public static final int date_picker_actions = 2131296550;
    public static final int day = 2131296551;
    public static final int decelerate = 2131296554;
    public static final int decelerateAndComplete = 2131296555;
    public static final int decor_content_parent = 2131296556;
    public static final int default_activity_button = 2131296557;
    public static final int deltaRelative = 2131296559;
    public static final int design_bottom_sheet = 2131296561;
    public static final int design_menu_item_action_area = 2131296562;
    public static final int design_menu_item_action_area_stub = 2131296563;
    public static final int design_menu_item_text = 2131296564;
    public static final int design_navigation_view = 2131296565;
    public static final int dialogRecycler = 2131296568;
    public static final int dialog_button = 2131296569;
    public static final int dialog_progress = 2131296574;
    public static final int dialog_progress_parent = 2131296575;
    public static final int disableHome = 2131296580;
    public static final int disjoint = 2131296583;
    public static final int dissmissView = 2131296584;
    public static final int done_cancel_bar = 2131296585;
    public static final int download_success_size = 2131296588;
    public static final int dragDown = 2131296589;
    public static final int dragEnd = 2131296590;
    public static final int dragLeft = 2131296591;
    public static final int dragRight = 2131296592;
    public static final int dragStart = 2131296593;
    public static final int dragUp = 2131296594;
    public static final int dropdown_menu = 2131296597;
    public static final int easeIn = 2131296598;
    public static final int easeInOut = 2131296599;
    public static final int easeOut = 2131296600;
    public static final int edit = 2131296601;
    public static final int edit_query = 2131296602;
    public static final int elastic = 2131296603;
    public static final int end = 2131296608;
    public static final int endToStart = 2131296611;
    public static final int end_padder = 2131296612;
    public static final int etContent = 2131296619;
    public static final int et_score = 2131296646;
    public static final int et_search = 2131296647;
    public static final int expand_activities_button = 2131296664;
    public static final int expanded_menu = 2131296665;
    public static final int fade = 2131296666;
    public static final int fill = 2131296669;
    public static final int filled = 2131296672;
    public static final int fixed = 2131296680;
    public static final int fl_scan = 2131296702;
    public static final int fl_title = 2131296704;
    public static final int flex_end = 2131296707;
    public static final int flex_start = 2131296708;
    public static final int flip = 2131296710;
    public static final int floating = 2131296711;
    public static final int forever = 2131296713;
    public static final int fragment_container_view_tag = 2131296715;
    public static final int fram_click = 2131296716;
    public static final int ghost_view = 2131296720;
    public static final int ghost_view_holder = 2131296721;
    public static final int glide_custom_view_target_tag = 2131296723;
    public static final int gone = 2131296725;
    public static final int gradeRecycler = 2131296729;
    public static final int groupOption = 2131296742;
    public static final int groupTaked = 2131296747;
    public static final int groupTop = 2131296749;
    public static final int group_divider = 2131296750;
    /**
     * guideLine (2131296753) and guideline (2131296754) differ only in the case of one letter, so
     * they are two constants with different values.
     */
    public static final int guideLine = 2131296753;
    public static final int guideline = 2131296754;
    public static final int header_title = 2131296757;
    public static final int home = 2131296761;
    public static final int homeAsUp = 2131296762;
    public static final int honorRequest = 2131296769;
    public static final int horizontal = 2131296770;
    public static final int hour = 2131296773;
    public static final int icon = 2131296776;
    public static final int icon_group = 2131296777;
    public static final int ifRoom = 2131296778;
    public static final int ignore = 2131296779;
    public static final int ignoreRequest = 2131296780;
    public static final int image = 2131296781;
    public static final int imageCover = 2131296783;
    public static final int image_bg = 2131296785;
    public static final int image_picture = 2131296786;
    public static final int imgRichpushBtnBack = 2131296787;
    public static final int imgView = 2131296788;
    public static final int indexBar = 2131296791;
    public static final int info = 2131296800;
    public static final int invisible = 2131296811;
    public static final int inward = 2131296812;
    public static final int italic = 2131296813;
    public static final int itemName = 2131296814;
    public static final int item_active_description = 2131296819;
    public static final int item_active_logo = 2131296820;
    public static final int item_active_time = 2131296822;
    public static final int item_active_title = 2131296823;
    public static final int item_group_delete = 2131296844;
    public static final int item_group_logo = 2131296845;
    public static final int item_group_name = 2131296846;
    public static final int item_indexLogo = 2131296849;
    public static final int item_indexName = 2131296850;
    public static final int item_indexScore = 2131296851;
    public static final int item_manage_added = 2131296859;
    public static final int item_media_image = 2131296860;
    public static final int item_media_image_added = 2131296861;
    public static final int item_media_image_cover = 2131296862;
    public static final int item_media_image_progress = 2131296863;
    public static final int item_media_other = 2131296864;
    public static final int item_media_other_cover = 2131296865;
    public static final int item_media_other_progress = 2131296866;
    public static final int item_media_video_cover = 2131296867;
    public static final int item_media_video_play = 2131296868;
    public static final int item_media_video_progress = 2131296869;
    public static final int item_media_video_thumbnail = 2131296870;
    public static final int item_media_video_time = 2131296871;
    public static final int item_media_voice_cover = 2131296872;
    public static final int item_media_voice_progress = 2131296873;
    public static final int item_media_voice_time = 2131296874;
    public static final int item_member = 2131296875;
    public static final int item_member_delete = 2131296877;
    public static final int item_member_head = 2131296878;
    public static final int item_member_name = 2131296879;
    public static final int item_menu = 2131296881;
    public static final int item_menu_logo = 2131296882;
    public static final int item_menu_text = 2131296883;
    public static final int item_simple_textview = 2131296891;
    public static final int item_simple_voice_bg = 2131296892;
    public static final int item_simple_voice_image = 2131296893;
    public static final int item_student_check = 2131296896;
    public static final int item_student_delete = 2131296897;
    public static final int item_student_name = 2131296898;
    public static final int item_student_photo = 2131296899;
    public static final int item_touch_helper_previous_elevation = 2131296916;
    /**
     * The iv and iv_ names form two separate sets; for example ivClose is 2131296936 and iv_close
     * is 2131297006. The choice between them decides which number a lookup uses.
     */
    public static final int iv = 2131296918;
    public static final int ivBg = 2131296928;
    public static final int ivCheck = 2131296931;
    public static final int ivChildrenPhoto = 2131296933;
    public static final int ivClose = 2131296936;
    public static final int ivFlash = 2131296942;
    public static final int ivHead = 2131296943;
    public static final int ivImg = 2131296951;
    public static final int ivLogo = 2131296956;
    public static final int ivManage = 2131296958;
    public static final int ivPreview = 2131296967;
    public static final int ivShow = 2131296978;
    public static final int ivSwitch = 2131296987;
    public static final int ivTake = 2131296993;
    public static final int ivTip = 2131296994;
    public static final int iv_album = 2131297000;
    public static final int iv_album_content_button = 2131297001;
    public static final int iv_album_content_image = 2131297002;
    public static final int iv_bg = 2131297004;
    public static final int iv_close = 2131297006;
    public static final int iv_delimg = 2131297008;
    public static final int iv_flash = 2131297010;
    public static final int iv_fullscreen = 2131297011;
    public static final int iv_gallery_preview_image = 2131297012;
    public static final int iv_line = 2131297016;
    public static final int iv_logo = 2131297017;
    public static final int iv_menu_logo = 2131297018;
    public static final int iv_mute = 2131297019;
    public static final int iv_play = 2131297020;
    public static final int iv_put = 2131297021;
    public static final int iv_recording = 2131297022;
    public static final int iv_scan_line = 2131297023;
    public static final int iv_search = 2131297024;
    public static final int iv_sure = 2131297026;
    public static final int jad_action = 2131297027;
    public static final int jad_desc = 2131297028;
    public static final int jad_download_size = 2131297029;
    public static final int jad_download_status = 2131297030;
    public static final int jad_download_success = 2131297031;
    public static final int jad_download_success_status = 2131297032;
    public static final int jad_download_text = 2131297033;
    public static final int jad_icon = 2131297034;
    public static final int jad_root_view = 2131297035;
    public static final int jumpToEnd = 2131297036;
    public static final int jumpToStart = 2131297037;
    public static final int labelGroup = 2131297038;
    public static final int labeled = 2131297039;
    public static final int largeLabel = 2131297040;
    public static final int layout = 2131297042;
    public static final int layout_bottom = 2131297043;
    public static final int layout_layer = 2131297044;
    public static final int layout_loading = 2131297045;
    public static final int layout_version_2 = 2131297046;
    public static final int left = 2131297047;
    public static final int leftBottom = 2131297048;
    public static final int leftToRight = 2131297049;
    public static final int leftTop = 2131297050;
    public static final int lib_excel_panel_tag_key = 2131297054;
    public static final int line = 2131297055;
    /**
     * line1 is 2131297056 and line3 is 2131297058, so there is no line2 field and 2131297057 is
     * unused here. Code that loops over these names by number would reach a name that is not
     * declared.
     */
    public static final int line1 = 2131297056;
    public static final int line3 = 2131297058;
    public static final int linear = 2131297061;
    public static final int listMode = 2131297063;
    public static final int list_item = 2131297064;
    public static final int loPageTurningPoint = 2131297119;
    public static final int load_more_load_end_view = 2131297120;
    public static final int load_more_load_fail_view = 2131297121;
    public static final int load_more_loading_view = 2131297122;
    public static final int loading_progress = 2131297123;
    public static final int loading_text = 2131297124;
    public static final int logo = 2131297125;
    public static final int masked = 2131297126;
    public static final int material_clock_display = 2131297127;
    public static final int material_clock_face = 2131297128;
    public static final int material_clock_hand = 2131297129;
    public static final int material_clock_period_am_button = 2131297130;
    public static final int material_clock_period_pm_button = 2131297131;
    public static final int material_clock_period_toggle = 2131297132;
    public static final int material_hour_text_input = 2131297133;
    public static final int material_hour_tv = 2131297134;
    public static final int material_label = 2131297135;
    public static final int material_minute_text_input = 2131297136;
    public static final int material_minute_tv = 2131297137;
    public static final int material_textinput_timepicker = 2131297138;
    public static final int material_timepicker_cancel_button = 2131297139;
    public static final int material_timepicker_container = 2131297140;
    public static final int material_timepicker_edit_text = 2131297141;
    public static final int material_timepicker_mode_button = 2131297142;
    public static final int material_timepicker_ok_button = 2131297143;
    public static final int material_timepicker_view = 2131297144;
    public static final int material_value_index = 2131297145;
    public static final int mediaRecyclerView = 2131297147;
    public static final int media_actions = 2131297150;
    /**
     * menu1 and menu2 sit ahead of menuName and the menu_ names because digits sort before letters
     * and the underscore. Their values, 2131297155 and 2131297156, follow that order.
     */
    public static final int menu1 = 2131297155;
    public static final int menu2 = 2131297156;
    public static final int menuName = 2131297158;
    public static final int menu_commit = 2131297164;
    public static final int menu_complete = 2131297165;
    public static final int menu_create = 2131297166;
    public static final int menu_delete = 2131297167;
    public static final int menu_drop = 2131297168;
    public static final int menu_edit = 2131297169;
    public static final int menu_filter = 2131297170;
    public static final int menu_linked = 2131297171;
    public static final int menu_manager = 2131297172;
    public static final int menu_more = 2131297174;
    public static final int menu_record = 2131297175;
    public static final int menu_report = 2131297176;
    public static final int menu_reset = 2131297177;
    public static final int menu_revoke = 2131297178;
    public static final int menu_save = 2131297179;
    public static final int menu_scan = 2131297180;
    public static final int menu_select_all = 2131297181;
    public static final int menu_sure = 2131297182;
    public static final int menu_tips = 2131297183;
    public static final int menu_update = 2131297184;
    public static final int message = 2131297185;
    public static final int messagePermission = 2131297186;
    public static final int messageText = 2131297187;
    public static final int middle = 2131297188;
    public static final int min = 2131297189;
    public static final int mini = 2131297191;
    public static final int mo_scanner_back = 2131297192;
    public static final int month = 2131297193;
    public static final int month_grid = 2131297195;
    public static final int month_navigation_bar = 2131297196;
    public static final int month_navigation_fragment_toggle = 2131297197;
    public static final int month_navigation_next = 2131297198;
    public static final int month_navigation_previous = 2131297199;
    public static final int month_title = 2131297200;
    public static final int motion_base = 2131297202;
    public static final int mtrl_anchor_parent = 2131297203;
    public static final int mtrl_calendar_day_selector_frame = 2131297204;
    public static final int mtrl_calendar_days_of_week = 2131297205;
    public static final int mtrl_calendar_frame = 2131297206;
    public static final int mtrl_calendar_main_pane = 2131297207;
    public static final int mtrl_calendar_months = 2131297208;
    public static final int mtrl_calendar_selection_frame = 2131297209;
    public static final int mtrl_calendar_text_input_frame = 2131297210;
    public static final int mtrl_calendar_year_selector_frame = 2131297211;
    public static final int mtrl_card_checked_layer_id = 2131297212;
    public static final int mtrl_child_content_container = 2131297213;
    public static final int mtrl_internal_children_alpha_tag = 2131297214;
    public static final int mtrl_motion_snapshot_view = 2131297215;
    public static final int mtrl_picker_fullscreen = 2131297216;
    public static final int mtrl_picker_header = 2131297217;
    public static final int mtrl_picker_header_selection_text = 2131297218;
    public static final int mtrl_picker_header_title_and_selection = 2131297219;
    public static final int mtrl_picker_header_toggle = 2131297220;
    public static final int mtrl_picker_text_input_date = 2131297221;
    public static final int mtrl_picker_text_input_range_end = 2131297222;
    public static final int mtrl_picker_text_input_range_start = 2131297223;
    public static final int mtrl_picker_title_text = 2131297224;
    public static final int mtrl_view_tag_bottom_padding = 2131297225;
    public static final int multiply = 2131297226;
    public static final int navigation_header_container = 2131297228;
    public static final int negativeBtn = 2131297231;
    public static final int negativeLayout = 2131297232;
    public static final int never = 2131297234;
    public static final int none = 2131297237;
    public static final int normal = 2131297238;
    public static final int notification_background = 2131297245;
    public static final int notification_main_column = 2131297246;
    public static final int notification_main_column_container = 2131297247;
    public static final int nowrap = 2131297248;
    public static final int off = 2131297250;
    public static final int on = 2131297251;
    public static final int onAttachStateChangeListener = 2131297252;
    public static final int onDateChanged = 2131297253;
    /**
     * options1 to options3 run from 2131297256 to 2131297258, and optionspicker (2131297259)
     * follows them because digits sort before letters.
     */
    public static final int options1 = 2131297256;
    public static final int options2 = 2131297257;
    public static final int options3 = 2131297258;
    public static final int optionspicker = 2131297259;
    public static final int outline = 2131297268;
    public static final int outmost_container = 2131297269;
    public static final int outward = 2131297270;
    public static final int packed = 2131297272;
    public static final int parallax = 2131297275;
    public static final int parent = 2131297276;
    public static final int parentPanel = 2131297277;
    public static final int parentRelative = 2131297278;
    public static final int parent_matrix = 2131297279;
    public static final int password_toggle = 2131297280;
    public static final int path = 2131297281;
    public static final int pathRelative = 2131297282;
    public static final int pb_loading = 2131297283;
    public static final int percent = 2131297286;
    public static final int peroidGroup = 2131297288;
    public static final int peroidTerm = 2131297289;
    public static final int peroidWeek = 2131297290;
    public static final int pin = 2131297303;
    public static final int popLayoutId = 2131297313;
    public static final int position = 2131297314;
    public static final int positiveBtn = 2131297315;
    public static final int positiveLayout = 2131297316;
    public static final int postLayout = 2131297317;
    /**
     * progressBar (2131297332) and progress_bar (2131297334) are different constants. The same
     * split runs through recyclerView and recycler_view, and viewPager and view_pager, so each
     * pair yields two distinct numbers.
     */
    public static final int progressBar = 2131297332;
    public static final int progressContainer = 2131297333;
    public static final int progress_bar = 2131297334;
    public static final int progress_circular = 2131297335;
    public static final int progress_horizontal = 2131297337;
    public static final int progress_view = 2131297339;
    public static final int pushPrograssBar = 2131297342;
    public static final int push_notification_banner_icon = 2131297343;
    public static final int push_notification_banner_img = 2131297344;
    public static final int push_notification_banner_layout = 2131297345;
    public static final int push_notification_big_icon = 2131297346;
    public static final int push_notification_content = 2131297347;
    public static final int push_notification_content_one_line = 2131297348;
    public static final int push_notification_date = 2131297349;
    public static final int push_notification_dot = 2131297350;
    public static final int push_notification_fb_content = 2131297351;
    public static final int push_notification_fb_content_no_like1 = 2131297352;
    public static final int push_notification_fb_content_no_like2 = 2131297353;
    public static final int push_notification_fb_content_no_like3 = 2131297354;
    public static final int push_notification_fb_content_no_like4 = 2131297355;
    public static final int push_notification_for_bottom_margin = 2131297356;
    public static final int push_notification_header_expand = 2131297357;
    public static final int push_notification_header_neg_fb = 2131297358;
    public static final int push_notification_layout_lefttop = 2131297359;
    public static final int push_notification_layout_time = 2131297360;
    public static final int push_notification_main_layout = 2131297361;
    public static final int push_notification_null = 2131297362;
    public static final int push_notification_small_icon = 2131297363;
    public static final int push_notification_style_1 = 2131297364;
    public static final int push_notification_style_1_banner_icon = 2131297365;
    public static final int push_notification_style_1_big_icon = 2131297366;
    public static final int push_notification_style_1_content = 2131297367;
    public static final int push_notification_style_1_date = 2131297368;
    public static final int push_notification_style_1_main_layout = 2131297369;
    public static final int push_notification_style_1_title = 2131297370;
    public static final int push_notification_style_default = 2131297371;
    public static final int push_notification_sub_title = 2131297372;
    public static final int push_notification_title = 2131297373;
    public static final int push_root_view = 2131297374;
    public static final int radio = 2131297382;
    public static final int rb_gallery_preview_check = 2131297398;
    public static final int recordClose = 2131297411;
    public static final int recordContainer = 2131297412;
    public static final int recordProgress = 2131297413;
    public static final int recordSure = 2131297414;
    public static final int recordTime = 2131297415;
    public static final int recordVideoView = 2131297416;
    public static final int recordView = 2131297417;
    public static final int record_camera_led = 2131297418;
    public static final int record_camera_switcher = 2131297419;
    public static final int record_controller = 2131297420;
    public static final int record_delete = 2131297421;
    public static final int record_preview = 2131297422;
    public static final int record_progress = 2131297423;
    public static final int recording = 2131297424;
    public static final int recordingText = 2131297425;
    public static final int rectangles = 2131297426;
    /**
     * recyclerView is 2131297429 and recycler_view is 2131297433. Each needs its own case label
     * when both appear in one switch.
     */
    public static final int recyclerView = 2131297429;
    public static final int recycler_view = 2131297433;
    public static final int refreshLayout = 2131297435;
    public static final int repeatPlay = 2131297437;
    public static final int retry = 2131297444;
    public static final int retryContainer = 2131297445;
    public static final int retryText = 2131297446;
    public static final int reverseSawtooth = 2131297447;
    public static final int right = 2131297450;
    public static final int rightBottom = 2131297451;
    public static final int rightToLeft = 2131297452;
    public static final int rightTop = 2131297453;
    public static final int right_icon = 2131297454;
    public static final int right_side = 2131297456;
    public static final int rlRichpushTitleBar = 2131297459;
    public static final int round = 2131297472;
    public static final int rounded = 2131297473;
    public static final int row = 2131297474;
    public static final int row_index_key = 2131297475;
    public static final int row_reverse = 2131297476;
    public static final int rv_content_list = 2131297483;
    public static final int rv_topbar = 2131297484;
    public static final int save_non_transition_alpha = 2131297485;
    public static final int save_overlay_view = 2131297486;
    public static final int sawtooth = 2131297487;
    public static final int scale = 2131297488;
    public static final int screen = 2131297490;
    public static final int scrollIndicatorDown = 2131297492;
    public static final int scrollIndicatorUp = 2131297493;
    public static final int scrollView = 2131297494;
    public static final int scrollable = 2131297495;
    public static final int searchView = 2131297496;
    public static final int search_badge = 2131297497;
    public static final int search_bar = 2131297498;
    public static final int search_button = 2131297499;
    public static final int search_close_btn = 2131297500;
    public static final int search_edit_frame = 2131297501;
    public static final int search_go_btn = 2131297502;
    public static final int search_mag_icon = 2131297503;
    public static final int search_plate = 2131297504;
    public static final int search_src_text = 2131297505;
    public static final int search_voice_btn = 2131297506;
    public static final int second = 2131297507;
    public static final int select_dialog_listview = 2131297509;
    public static final int selected = 2131297510;
    public static final int selection_type = 2131297511;
    public static final int shortcut = 2131297515;
    public static final int showCustom = 2131297516;
    public static final int showHome = 2131297517;
    public static final int showTitle = 2131297518;
    public static final int signatureView = 2131297519;
    public static final int sin = 2131297521;
    public static final int slide = 2131297525;
    public static final int smallLabel = 2131297526;
    public static final int snackbar_action = 2131297527;
    public static final int snackbar_text = 2131297528;
    public static final int spaceView = 2131297532;
    public static final int space_around = 2131297533;
    public static final int space_between = 2131297534;
    public static final int space_evenly = 2131297535;
    public static final int spacer = 2131297537;
    public static final int special_effects_controller_view_tag = 2131297539;
    public static final int spline = 2131297540;
    public static final int split_action_bar = 2131297541;
    public static final int spread = 2131297543;
    public static final int spread_inside = 2131297544;
    public static final int square = 2131297545;
    public static final int src_atop = 2131297546;
    public static final int src_in = 2131297547;
    public static final int src_over = 2131297548;
    public static final int standard = 2131297550;
    public static final int start = 2131297563;
    public static final int startHorizontal = 2131297564;
    public static final int startToEnd = 2131297566;
    public static final int startVertical = 2131297567;
    public static final int staticLayout = 2131297569;
    public static final int staticPostLayout = 2131297570;
    public static final int status_bar_latest_event_content = 2131297572;
    public static final int stop = 2131297573;
    public static final int stretch = 2131297574;
    public static final int submenuarrow = 2131297583;
    public static final int submit_area = 2131297584;
    public static final int sure = 2131297585;
    public static final int sureContainer = 2131297586;
    public static final int surfaceView = 2131297587;
    public static final int sv = 2131297588;
    public static final int switchCamera = 2131297590;
    public static final int switchLight = 2131297591;
    public static final int tab = 2131297593;
    public static final int tabMode = 2131297596;
    public static final int tag_accessibility_actions = 2131297600;
    public static final int tag_accessibility_clickable_spans = 2131297601;
    public static final int tag_accessibility_heading = 2131297602;
    public static final int tag_accessibility_pane_title = 2131297603;
    public static final int tag_on_apply_window_listener = 2131297604;
    public static final int tag_on_receive_content_listener = 2131297605;
    public static final int tag_on_receive_content_mime_types = 2131297606;
    public static final int tag_screen_reader_focusable = 2131297607;
    public static final int tag_state_description = 2131297608;
    public static final int tag_transition_group = 2131297609;
    public static final int tag_unhandled_key_event_manager = 2131297610;
    public static final int tag_unhandled_key_listeners = 2131297611;
    public static final int tag_window_insets_animation_callback = 2131297612;
    public static final int test_checkbox_android_button_tint = 2131297619;
    public static final int test_checkbox_app_button_tint = 2131297620;
    public static final int test_radiobutton_android_button_tint = 2131297621;
    public static final int test_radiobutton_app_button_tint = 2131297622;
    public static final int text = 2131297623;
    public static final int text2 = 2131297624;
    public static final int textSpacerNoButtons = 2131297629;
    public static final int textSpacerNoTitle = 2131297630;
    public static final int textWatcher = 2131297635;
    public static final int text_input_end_icon = 2131297636;
    public static final int text_input_error_icon = 2131297637;
    public static final int text_input_start_icon = 2131297638;
    public static final int textinput_counter = 2131297639;
    public static final int textinput_error = 2131297640;
    public static final int textinput_helper_text = 2131297641;
    public static final int textinput_placeholder = 2131297642;
    public static final int textinput_prefix_text = 2131297643;
    public static final int textinput_suffix_text = 2131297644;
    public static final int textureView = 2131297645;
    public static final int time = 2131297648;
    public static final int time_view = 2131297650;
    public static final int timepicker = 2131297651;
    public static final int title = 2131297656;
    public static final int titleDividerNoCustom = 2131297657;
    public static final int title_back = 2131297659;
    public static final int title_layout = 2131297660;
    public static final int title_next = 2131297661;
    public static final int title_template = 2131297662;
    public static final int toolbar = 2131297665;
    public static final int top = 2131297667;
    public static final int topPanel = 2131297668;
    public static final int touch_outside = 2131297676;
    public static final int transition_current_scene = 2131297679;
    public static final int transition_layout_save = 2131297680;
    public static final int transition_position = 2131297681;
    public static final int transition_scene_layoutid_cache = 2131297682;
    public static final int transition_transform = 2131297683;
    public static final int triangle = 2131297686;
    public static final int tvAreaName = 2131297703;
    public static final int tvBg = 2131297713;
    public static final int tvCancle = 2131297715;
    public static final int tvChar = 2131297719;
    public static final int tvChildrenName = 2131297721;
    public static final int tvClassName = 2131297724;
    public static final int tvClear = 2131297732;
    public static final int tvContent = 2131297740;
    public static final int tvDefine = 2131297749;
    public static final int tvDescription = 2131297753;
    public static final int tvFaceAgreement = 2131297764;
    public static final int tvFilter = 2131297765;
    public static final int tvGradeName = 2131297772;
    public static final int tvMemberName = 2131297800;
    public static final int tvMore = 2131297803;
    /**
     * tvName (2131297805) and tv_name (2131297997) are unrelated values, and so are tvTitle and
     * tv_title, tvResult and tv_result, and tvTip and tv_tip. Each pair yields two different ids.
     */
    public static final int tvName = 2131297805;
    public static final int tvPrivacyPolicy = 2131297828;
    public static final int tvReTake = 2131297834;
    public static final int tvResult = 2131297846;
    public static final int tvRichpushTitle = 2131297848;
    public static final int tvSideBarHint = 2131297860;
    public static final int tvSpace = 2131297862;
    public static final int tvStatus = 2131297871;
    public static final int tvSure = 2131297883;
    public static final int tvTip = 2131297894;
    public static final int tvTitle = 2131297897;
    public static final int tvTop = 2131297900;
    public static final int tvUserAgreement = 2131297913;
    public static final int tv_audio_time = 2131297928;
    public static final int tv_back = 2131297931;
    /**
     * tv_cancle (2131297942) differs from tvCancle (2131297715) and from cancle (2131296429). Each
     * spelling is its own constant, so all three can appear as separate case labels.
     */
    public static final int tv_cancle = 2131297942;
    public static final int tv_des = 2131297954;
    public static final int tv_duration = 2131297956;
    public static final int tv_gallery_preview_title = 2131297973;
    public static final int tv_hint = 2131297977;
    public static final int tv_index = 2131297980;
    public static final int tv_login = 2131297988;
    public static final int tv_media_photo = 2131297991;
    public static final int tv_media_shoot = 2131297992;
    public static final int tv_media_video = 2131297993;
    public static final int tv_media_voice = 2131297994;
    public static final int tv_message = 2131297995;
    public static final int tv_name = 2131297997;
    public static final int tv_prompt = 2131298009;
    public static final int tv_recording = 2131298012;
    public static final int tv_result = 2131298016;
    public static final int tv_splash = 2131298023;
    public static final int tv_sure = 2131298030;
    public static final int tv_time = 2131298037;
    public static final int tv_tip = 2131298038;
    public static final int tv_title = 2131298039;
    public static final int unchecked = 2131298052;
    public static final int uniform = 2131298053;
    public static final int unlabeled = 2131298055;
    public static final int up = 2131298056;
    public static final int useLogo = 2131298060;
    /**
     * v1, v21 and v3 are in text order, so v21 (2131298064) lies between v1 (2131298063) and v3
     * (2131298065), even though 21 is numerically larger than 3.
     */
    public static final int v1 = 2131298063;
    public static final int v21 = 2131298064;
    public static final int v3 = 2131298065;
    public static final int vertical = 2131298067;
    public static final int videoView = 2131298073;
    public static final int viewPager = 2131298076;
    public static final int view_offset_helper = 2131298078;
    /**
     * view_pager (2131298079) and viewPager (2131298076) hold different values, so they cannot
     * stand in for each other.
     */
    public static final int view_pager = 2131298079;
    public static final int view_tree_lifecycle_owner = 2131298080;
    public static final int view_tree_saved_state_registry_owner = 2131298081;
    public static final int view_tree_view_model_store_owner = 2131298082;
    public static final int visible = 2131298084;
    public static final int visible_removing_fragment_view_tag = 2131298085;
    public static final int vsb_zoom = 2131298090;
    public static final int withText = 2131298092;
    public static final int withinBounds = 2131298093;
    public static final int wrap = 2131298094;
    public static final int wrap_content = 2131298095;
    public static final int wrap_reverse = 2131298096;
    public static final int wvPopwin = 2131298097;
    public static final int year = 2131298098;
    /**
     * This last field holds the largest value, 2131298099. Since the values run from 2131296257
     * upward, a new field that keeps the ascending order needs a larger value, and one placed
     * between two existing fields needs a value that lies between theirs and is not already in
     * use.
     */
    public static final int zero_corner_chip = 2131298099;

    /**
     * Declaring the constructor private stops any other class from calling new R$id(), and without
     * a visible constructor no subclass can exist either. That matches a class that holds only
     * static constants.
     */
    private R$id() {
    }
}
