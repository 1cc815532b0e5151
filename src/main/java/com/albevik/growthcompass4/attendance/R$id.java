/*
 * Holds int identifiers as public static final fields of a final class that cannot be
 * instantiated, so other code reads them as R$id.name with no object. Most fields get their value
 * in the declaration, which makes them compile-time constants that javac copies into every class
 * that reads them. Sixteen fields are blank finals that receive their values only in the static
 * block near the end. The values follow the ASCII order of the names rather than the order of
 * declaration, and in places they skip numbers. All fields are final, so nothing changes after
 * class initialization.
 */
package com.albevik.growthcompass4.attendance;

/**
 * Declared final and given only a private constructor, so there are no subclasses and no
 * instances, and every member is static. The '$' is an ordinary identifier character here, so code
 * names the class R$id. Its class file is named R$id.class, the same name a nested class id inside
 * a class R of this package would produce, so the two cannot both exist in this package.
 */
public final class R$id {
  /**
   * This is the smallest value in the class: 0x7f090001, or 2131296257 as a decimal int, which is
   * positive because the top bit is clear. Because it is a compile-time constant, javac copies the
   * number into each class that reads it. A later change here reaches those classes only after
   * they are recompiled as well.
   */
  public static final int BOTTOM_END = 0x7f090001;
  
  public static final int BOTTOM_START = 0x7f090002;
  
  /**
   * No field here holds 0x7f090003, so the values are not contiguous. Code that moves from one id
   * to the next by adding 1 would reach a number that no field in this class names.
   */
  public static final int CW270 = 0x7f090004;
  
  public static final int CW90 = 0x7f090005;
  
  /**
   * Java names are case-sensitive, so this field and the lower-case fill field further down
   * (0x7f09019d) are separate constants with different values. Using one in place of the other
   * compiles without any warning.
   */
  public static final int FILL = 0x7f090006;
  
  /**
   * The numbers 0x7f090007 and 0x7f090008 between FILL and this field are not assigned to any
   * field in this class. The next gap follows at once: SHOW_ALL jumps from 0x7f090009 to
   * 0x7f09000c.
   */
  public static final int NO_DEBUG = 0x7f090009;
  
  public static final int SHOW_ALL = 0x7f09000c;
  
  public static final int SHOW_PATH = 0x7f09000d;
  
  public static final int SHOW_PROGRESS = 0x7f09000e;
  
  public static final int STROKE = 0x7f09000f;
  
  /**
   * STROKE holds 0x7f09000f and this field holds 0x7f090011, so 0x7f090010 is another unassigned
   * number. Any range check over these upper-case ids has to allow for such holes.
   */
  public static final int TOP_END = 0x7f090011;
  
  public static final int TOP_START = 0x7f090012;
  
  /**
   * This is the first lower-case name, and it directly follows TOP_START (0x7f090012). In ASCII
   * every capital letter (0x41 to 0x5A) sorts before every small letter (0x61 to 0x7A), so all
   * upper-case names take the lowest values.
   */
  public static final int accelerate = 0x7f090013;
  
  public static final int accessibility_action_clickable_span = 0x7f090014;
  
  /**
   * The accessibility_custom_action_ suffixes 0 to 31 occupy 0x7f090015 through 0x7f090034, which
   * is exactly 0x20, or 32, consecutive values with no gap. A range test from this field to
   * accessibility_custom_action_9 therefore covers the whole set.
   */
  public static final int accessibility_custom_action_0 = 0x7f090015;
  
  public static final int accessibility_custom_action_1 = 0x7f090016;
  
  /**
   * The suffixes are compared as text, not as numbers. "10" sorts right after "1" (0x7f090016), so
   * this field holds 0x7f090017, and "2" comes only after "19".
   */
  public static final int accessibility_custom_action_10 = 0x7f090017;
  
  public static final int accessibility_custom_action_11 = 0x7f090018;
  
  public static final int accessibility_custom_action_12 = 0x7f090019;
  
  public static final int accessibility_custom_action_13 = 0x7f09001a;
  
  public static final int accessibility_custom_action_14 = 0x7f09001b;
  
  public static final int accessibility_custom_action_15 = 0x7f09001c;
  
  public static final int accessibility_custom_action_16 = 0x7f09001d;
  
  public static final int accessibility_custom_action_17 = 0x7f09001e;
  
  public static final int accessibility_custom_action_18 = 0x7f09001f;
  
  public static final int accessibility_custom_action_19 = 0x7f090020;
  
  /**
   * This field holds 0x7f090021, one above accessibility_custom_action_19 (0x7f090020), because
   * the character '2' sorts after the prefix "19". An index cannot be turned into one of these ids
   * by arithmetic: 0x7f090015 + 5 gives 0x7f09001a, which is accessibility_custom_action_13, while
   * accessibility_custom_action_5 is 0x7f090030.
   */
  public static final int accessibility_custom_action_2 = 0x7f090021;
  
  public static final int accessibility_custom_action_20 = 0x7f090022;
  
  public static final int accessibility_custom_action_21 = 0x7f090023;
  
  public static final int accessibility_custom_action_22 = 0x7f090024;
  
  public static final int accessibility_custom_action_23 = 0x7f090025;
  
  public static final int accessibility_custom_action_24 = 0x7f090026;
  
  public static final int accessibility_custom_action_25 = 0x7f090027;
  
  public static final int accessibility_custom_action_26 = 0x7f090028;
  
  public static final int accessibility_custom_action_27 = 0x7f090029;
  
  public static final int accessibility_custom_action_28 = 0x7f09002a;
  
  public static final int accessibility_custom_action_29 = 0x7f09002b;
  
  public static final int accessibility_custom_action_3 = 0x7f09002c;
  
  public static final int accessibility_custom_action_30 = 0x7f09002d;
  
  public static final int accessibility_custom_action_31 = 0x7f09002e;
  
  public static final int accessibility_custom_action_4 = 0x7f09002f;
  
  public static final int accessibility_custom_action_5 = 0x7f090030;
  
  public static final int accessibility_custom_action_6 = 0x7f090031;
  
  public static final int accessibility_custom_action_7 = 0x7f090032;
  
  public static final int accessibility_custom_action_8 = 0x7f090033;
  
  /**
   * This is the last value of the 32-member block, 0x7f090034. The suffix "9" sorts after "8" and
   * after every two-digit suffix, so the block ends here rather than at 31.
   */
  public static final int accessibility_custom_action_9 = 0x7f090034;
  
  /**
   * The digit '0' (0x30) sorts before '_' (0x5F) and before small letters, so this name takes
   * 0x7f090035. That places it just above the accessibility block and just below action_bar.
   */
  public static final int action0 = 0x7f090035;
  
  public static final int action_bar = 0x7f090036;
  
  public static final int action_bar_activity_content = 0x7f090037;
  
  public static final int action_bar_container = 0x7f090038;
  
  public static final int action_bar_root = 0x7f090039;
  
  public static final int action_bar_spinner = 0x7f09003a;
  
  public static final int action_bar_subtitle = 0x7f09003b;
  
  public static final int action_bar_title = 0x7f09003c;
  
  public static final int action_container = 0x7f09003d;
  
  public static final int action_context_bar = 0x7f09003e;
  
  public static final int action_divider = 0x7f09003f;
  
  public static final int action_image = 0x7f090040;
  
  public static final int action_menu_divider = 0x7f090041;
  
  public static final int action_menu_presenter = 0x7f090042;
  
  public static final int action_mode_bar = 0x7f090043;
  
  public static final int action_mode_bar_stub = 0x7f090044;
  
  public static final int action_mode_close_button = 0x7f090045;
  
  public static final int action_text = 0x7f090046;
  
  /**
   * '_' (0x5F) sorts before every small letter, so action_text (0x7f090046) is placed exactly one
   * below this field. The split between these two spellings of the same words is easy to miss when
   * reading calls.
   */
  public static final int actionbarLayoutId = 0x7f090047;
  
  public static final int actions = 0x7f090048;
  
  /**
   * actions holds 0x7f090048 and this field holds 0x7f09004d, so 0x7f090049 through 0x7f09004c are
   * not named in this class.
   */
  public static final int activity_chooser_view_content = 0x7f09004d;
  
  public static final int add = 0x7f09004e;
  
  /**
   * add holds 0x7f09004e, so the eight numbers 0x7f09004f to 0x7f090056 are skipped before this
   * field.
   */
  public static final int album_menu_camera_image = 0x7f090057;
  
  public static final int album_menu_camera_video = 0x7f090058;
  
  public static final int album_menu_finish = 0x7f090059;
  
  public static final int alertTitle = 0x7f09005a;
  
  public static final int aligned = 0x7f09005b;
  
  public static final int always = 0x7f09005d;
  
  public static final int animateToEnd = 0x7f09005e;
  
  public static final int animateToStart = 0x7f09005f;
  
  /**
   * animateToStart holds 0x7f09005f, so nine numbers, 0x7f090060 to 0x7f090068, are skipped before
   * this field.
   */
  public static final int app_bar_layout = 0x7f090069;
  
  public static final int appbar = 0x7f09006a;
  
  public static final int asConfigured = 0x7f09006b;
  
  public static final int async = 0x7f09006c;
  
  public static final int auto = 0x7f09006d;
  
  public static final int autoComplete = 0x7f09006e;
  
  public static final int autoCompleteToEnd = 0x7f09006f;
  
  public static final int autoCompleteToStart = 0x7f090070;
  
  public static final int banner_body = 0x7f090075;
  
  public static final int banner_content_root = 0x7f090076;
  
  public static final int banner_image = 0x7f090077;
  
  public static final int banner_image_only = 0x7f090078;
  
  public static final int banner_root = 0x7f090079;
  
  public static final int banner_text_container = 0x7f09007a;
  
  public static final int banner_title = 0x7f09007b;
  
  public static final int barrier = 0x7f09007d;
  
  public static final int baseline = 0x7f09007e;
  
  public static final int beginning = 0x7f090081;
  
  public static final int bg = 0x7f090082;
  
  public static final int blocking = 0x7f090084;
  
  public static final int bottom = 0x7f090085;
  
  public static final int bottomPanel = 0x7f090086;
  
  public static final int bottom_layout = 0x7f090088;
  
  public static final int bounce = 0x7f090089;
  
  /**
   * The capital C (0x43) sorts before '_' (0x5F), so btnCancel, btnSubmit and btnSure all take
   * values below btn_add (0x7f090095), even though they are declared in the same run.
   */
  public static final int btnCancel = 0x7f09008a;
  
  public static final int btnSubmit = 0x7f090090;
  
  public static final int btnSure = 0x7f090091;
  
  public static final int btn_add = 0x7f090095;
  
  /**
   * This field has no initializer, so it is not a constant expression. It cannot appear as a case
   * label in a switch or as an annotation element value; callers need if/else comparisons instead.
   * Its value, set in the static block, sits between btn_add (0x7f090095) and btn_camera_image
   * (0x7f090097).
   */
  public static final int btn_attendance;
  
  public static final int btn_camera_image = 0x7f090097;
  
  public static final int btn_camera_video = 0x7f090098;
  
  public static final int btn_cancel = 0x7f090099;
  
  public static final int btn_done = 0x7f09009b;
  
  public static final int btn_preview = 0x7f0900a0;
  
  public static final int btn_sub = 0x7f0900a3;
  
  public static final int btn_switch_dir = 0x7f0900a4;
  
  public static final int buttonPanel = 0x7f0900a7;
  
  public static final int cancel_action = 0x7f0900ab;
  
  public static final int cancel_button = 0x7f0900ac;
  
  public static final int cancle = 0x7f0900ad;
  
  public static final int cb = 0x7f0900bf;
  
  public static final int cbLoopViewPager = 0x7f0900c0;
  
  public static final int cb_item_tag = 0x7f0900c2;
  
  public static final int center = 0x7f0900c6;
  
  public static final int chain = 0x7f0900c9;
  
  public static final int changing = 0x7f0900cb;
  
  public static final int check_box = 0x7f0900d1;
  
  public static final int checkbox = 0x7f0900d2;
  
  public static final int checked = 0x7f0900d3;
  
  public static final int chip = 0x7f0900d5;
  
  /**
   * A name that is a prefix of another sorts first, so chip (0x7f0900d5) precedes this field. The
   * digits then order chip1 to chip3 as 0x7f0900d6 to 0x7f0900d8.
   */
  public static final int chip1 = 0x7f0900d6;
  
  public static final int chip2 = 0x7f0900d7;
  
  public static final int chip3 = 0x7f0900d8;
  
  public static final int chip_group = 0x7f0900d9;
  
  public static final int chronometer = 0x7f0900da;
  
  public static final int circle = 0x7f0900db;
  
  public static final int circle_center = 0x7f0900dc;
  
  public static final int classRecycler = 0x7f0900df;
  
  public static final int clear_text = 0x7f0900e7;
  
  public static final int clockwise = 0x7f0900ea;
  
  public static final int cnv_left_bottom = 0x7f0900eb;
  
  public static final int cnv_left_top = 0x7f0900ec;
  
  public static final int cnv_right_bottom = 0x7f0900ed;
  
  public static final int cnv_right_top = 0x7f0900ee;
  
  public static final int collapseActionView = 0x7f0900f0;
  
  public static final int column = 0x7f0900f2;
  
  public static final int column_reverse = 0x7f0900f3;
  
  public static final int con = 0x7f0900f6;
  
  public static final int confirm_button = 0x7f0900f7;
  
  public static final int container = 0x7f0900f8;
  
  public static final int containerWeb = 0x7f0900fb;
  
  public static final int content = 0x7f090102;
  
  public static final int contentPanel = 0x7f090103;
  
  public static final int content_container = 0x7f090104;
  
  public static final int contiguous = 0x7f090105;
  
  public static final int coordinator = 0x7f090106;
  
  public static final int cos = 0x7f090108;
  
  /**
   * cos holds 0x7f090108, so four numbers, 0x7f090109 to 0x7f09010c, are skipped before this
   * field.
   */
  public static final int counterclockwise = 0x7f09010d;
  
  public static final int coverView = 0x7f090117;
  
  public static final int cp = 0x7f090118;
  
  public static final int cropView = 0x7f09011c;
  
  public static final int crop_image = 0x7f09011d;
  
  public static final int custom = 0x7f09011e;
  
  public static final int customPanel = 0x7f09011f;
  
  public static final int cut = 0x7f090120;
  
  public static final int dataBinding = 0x7f090123;
  
  public static final int date_picker_actions = 0x7f090126;
  
  public static final int day = 0x7f090127;
  
  public static final int decelerate = 0x7f09012a;
  
  public static final int decelerateAndComplete = 0x7f09012b;
  
  public static final int decor_content_parent = 0x7f09012c;
  
  public static final int default_activity_button = 0x7f09012d;
  
  public static final int deltaRelative = 0x7f09012f;
  
  public static final int design_bottom_sheet = 0x7f090131;
  
  public static final int design_menu_item_action_area = 0x7f090132;
  
  public static final int design_menu_item_action_area_stub = 0x7f090133;
  
  public static final int design_menu_item_text = 0x7f090134;
  
  public static final int design_navigation_view = 0x7f090135;
  
  public static final int dialogRecycler = 0x7f090138;
  
  public static final int dialog_button = 0x7f090139;
  
  public static final int dialog_progress = 0x7f09013e;
  
  public static final int dialog_progress_parent = 0x7f09013f;
  
  public static final int disableHome = 0x7f090144;
  
  public static final int disjoint = 0x7f090147;
  
  public static final int dissmissView = 0x7f090148;
  
  public static final int done_cancel_bar = 0x7f090149;
  
  public static final int download_success_size = 0x7f09014c;
  
  public static final int dragDown = 0x7f09014d;
  
  public static final int dragEnd = 0x7f09014e;
  
  public static final int dragLeft = 0x7f09014f;
  
  public static final int dragRight = 0x7f090150;
  
  public static final int dragStart = 0x7f090151;
  
  public static final int dragUp = 0x7f090152;
  
  public static final int dropdown_menu = 0x7f090155;
  
  public static final int easeIn = 0x7f090156;
  
  public static final int easeInOut = 0x7f090157;
  
  public static final int easeOut = 0x7f090158;
  
  public static final int edit = 0x7f090159;
  
  public static final int edit_query = 0x7f09015a;
  
  public static final int elastic = 0x7f09015b;
  
  public static final int end = 0x7f090160;
  
  public static final int endToStart = 0x7f090163;
  
  public static final int end_padder = 0x7f090164;
  
  /**
   * end_padder holds 0x7f090164, so 33 numbers (0x21), from 0x7f090165 to 0x7f090185, are not
   * named between that field and this one. This is one of the larger holes in the sequence.
   */
  public static final int et_score = 0x7f090186;
  
  public static final int et_search = 0x7f090187;
  
  public static final int expand_activities_button = 0x7f090198;
  
  public static final int expanded_menu = 0x7f090199;
  
  public static final int fade = 0x7f09019a;
  
  /**
   * Because names are case-sensitive, this field and FILL near the top (0x7f090006) are separate
   * constants. Choosing the wrong case yields a different int with no compiler error.
   */
  public static final int fill = 0x7f09019d;
  
  public static final int filled = 0x7f0901a0;
  
  public static final int fixed = 0x7f0901a8;
  
  public static final int fl_scan = 0x7f0901be;
  
  public static final int fl_title = 0x7f0901c0;
  
  public static final int flex_end = 0x7f0901c3;
  
  public static final int flex_start = 0x7f0901c4;
  
  public static final int flip = 0x7f0901c6;
  
  public static final int floating = 0x7f0901c7;
  
  public static final int forever = 0x7f0901c9;
  
  public static final int fragment_container_view_tag = 0x7f0901cb;
  
  public static final int fram_click = 0x7f0901cc;
  
  public static final int ghost_view = 0x7f0901d0;
  
  public static final int ghost_view_holder = 0x7f0901d1;
  
  public static final int glide_custom_view_target_tag = 0x7f0901d3;
  
  public static final int gone = 0x7f0901d5;
  
  public static final int gradeRecycler = 0x7f0901d9;
  
  public static final int groupOption = 0x7f0901e6;
  
  public static final int groupTaked = 0x7f0901eb;
  
  public static final int groupTop = 0x7f0901ed;
  
  public static final int group_divider = 0x7f0901ee;
  
  public static final int guideLine = 0x7f0901f1;
  
  /**
   * guideLine (0x7f0901f1) and this field (0x7f0901f2) differ only in the case of one letter. The
   * capital L sorts first, so the camel-case name has the lower value.
   */
  public static final int guideline = 0x7f0901f2;
  
  public static final int header_title = 0x7f0901f5;
  
  public static final int home = 0x7f0901f9;
  
  public static final int homeAsUp = 0x7f0901fa;
  
  public static final int honorRequest = 0x7f090201;
  
  public static final int horizontal = 0x7f090202;
  
  public static final int hour = 0x7f090205;
  
  public static final int icon = 0x7f090208;
  
  public static final int icon_group = 0x7f090209;
  
  public static final int ifRoom = 0x7f09020a;
  
  public static final int ignore = 0x7f09020b;
  
  public static final int ignoreRequest = 0x7f09020c;
  
  public static final int image = 0x7f09020d;
  
  public static final int imageCover = 0x7f09020f;
  
  public static final int image_bg = 0x7f090211;
  
  public static final int image_picture = 0x7f090212;
  
  public static final int imgRichpushBtnBack = 0x7f090213;
  
  public static final int imgView = 0x7f090214;
  
  public static final int indexBar = 0x7f090217;
  
  public static final int info = 0x7f090220;
  
  public static final int invisible = 0x7f09022b;
  
  public static final int inward = 0x7f09022c;
  
  public static final int italic = 0x7f09022d;
  
  public static final int itemName = 0x7f09022e;
  
  public static final int item_active_description = 0x7f090233;
  
  public static final int item_active_logo = 0x7f090234;
  
  public static final int item_active_time = 0x7f090236;
  
  public static final int item_active_title = 0x7f090237;
  
  /**
   * This is the first of seven consecutive blank item_attendance_ fields. The static block gives
   * them 0x7f09023d to 0x7f090243 in the ASCII order check, head, name, report_in, report_leave,
   * report_name, report_noin, filling the space above item_active_title (0x7f090237).
   */
  public static final int item_attendance_check;
  
  public static final int item_attendance_head;
  
  public static final int item_attendance_name;
  
  /**
   * The four report_ fields get consecutive values 0x7f090240 to 0x7f090243. report_name sorts
   * before report_noin because 'a' comes before 'o'.
   */
  public static final int item_attendance_report_in;
  
  public static final int item_attendance_report_leave;
  
  public static final int item_attendance_report_name;
  
  public static final int item_attendance_report_noin;
  
  /**
   * item_attendance_report_noin ends at 0x7f090243, so 0x7f090244 to 0x7f09024b are unnamed before
   * this field's 0x7f09024c.
   */
  public static final int item_group_delete = 0x7f09024c;
  
  public static final int item_group_logo = 0x7f09024d;
  
  public static final int item_group_name = 0x7f09024e;
  
  public static final int item_indexLogo = 0x7f090251;
  
  public static final int item_indexName = 0x7f090252;
  
  public static final int item_indexScore = 0x7f090253;
  
  public static final int item_manage_added = 0x7f09025b;
  
  public static final int item_media_image = 0x7f09025c;
  
  public static final int item_media_image_added = 0x7f09025d;
  
  public static final int item_media_image_cover = 0x7f09025e;
  
  public static final int item_media_image_progress = 0x7f09025f;
  
  public static final int item_media_other = 0x7f090260;
  
  public static final int item_media_other_cover = 0x7f090261;
  
  public static final int item_media_other_progress = 0x7f090262;
  
  public static final int item_media_video_cover = 0x7f090263;
  
  public static final int item_media_video_play = 0x7f090264;
  
  public static final int item_media_video_progress = 0x7f090265;
  
  public static final int item_media_video_thumbnail = 0x7f090266;
  
  public static final int item_media_video_time = 0x7f090267;
  
  public static final int item_media_voice_cover = 0x7f090268;
  
  public static final int item_media_voice_progress = 0x7f090269;
  
  public static final int item_media_voice_time = 0x7f09026a;
  
  public static final int item_member = 0x7f09026b;
  
  public static final int item_member_delete = 0x7f09026d;
  
  public static final int item_member_head = 0x7f09026e;
  
  public static final int item_member_name = 0x7f09026f;
  
  public static final int item_menu = 0x7f090271;
  
  public static final int item_menu_logo = 0x7f090272;
  
  public static final int item_menu_text = 0x7f090273;
  
  public static final int item_simple_textview = 0x7f09027b;
  
  public static final int item_simple_voice_bg = 0x7f09027c;
  
  public static final int item_simple_voice_image = 0x7f09027d;
  
  public static final int item_student_check = 0x7f090280;
  
  public static final int item_student_delete = 0x7f090281;
  
  public static final int item_student_name = 0x7f090282;
  
  public static final int item_student_photo = 0x7f090283;
  
  public static final int item_touch_helper_previous_elevation = 0x7f090294;
  
  public static final int iv = 0x7f090296;
  
  /**
   * ivBg (0x7f0902a0) and iv_bg (0x7f0902ec) are separate constants that differ only in case and
   * underscore. The capital B sorts before '_', so the camel-case one is lower. The same split
   * holds for ivClose/iv_close and ivFlash/iv_flash.
   */
  public static final int ivBg = 0x7f0902a0;
  
  public static final int ivCheck = 0x7f0902a3;
  
  public static final int ivChildrenPhoto = 0x7f0902a5;
  
  public static final int ivClose = 0x7f0902a8;
  
  public static final int ivFlash = 0x7f0902ae;
  
  public static final int ivImg = 0x7f0902b7;
  
  public static final int ivLogo = 0x7f0902bc;
  
  public static final int ivManage = 0x7f0902be;
  
  public static final int ivPreview = 0x7f0902c7;
  
  public static final int ivShow = 0x7f0902d2;
  
  public static final int ivSwitch = 0x7f0902db;
  
  public static final int ivTake = 0x7f0902e1;
  
  public static final int ivTip = 0x7f0902e2;
  
  public static final int iv_album = 0x7f0902e8;
  
  public static final int iv_album_content_button = 0x7f0902e9;
  
  public static final int iv_album_content_image = 0x7f0902ea;
  
  public static final int iv_bg = 0x7f0902ec;
  
  public static final int iv_close = 0x7f0902ee;
  
  public static final int iv_delimg = 0x7f0902f0;
  
  public static final int iv_flash = 0x7f0902f2;
  
  public static final int iv_fullscreen = 0x7f0902f3;
  
  public static final int iv_gallery_preview_image = 0x7f0902f4;
  
  public static final int iv_line = 0x7f0902f8;
  
  public static final int iv_logo = 0x7f0902f9;
  
  public static final int iv_menu_logo = 0x7f0902fa;
  
  public static final int iv_mute = 0x7f0902fb;
  
  public static final int iv_play = 0x7f0902fc;
  
  public static final int iv_put = 0x7f0902fd;
  
  public static final int iv_recording = 0x7f0902fe;
  
  public static final int iv_scan_line = 0x7f0902ff;
  
  public static final int iv_search = 0x7f090300;
  
  public static final int iv_sure = 0x7f090302;
  
  public static final int jad_action = 0x7f090303;
  
  public static final int jad_desc = 0x7f090304;
  
  public static final int jad_download_size = 0x7f090305;
  
  public static final int jad_download_status = 0x7f090306;
  
  public static final int jad_download_success = 0x7f090307;
  
  public static final int jad_download_success_status = 0x7f090308;
  
  public static final int jad_download_text = 0x7f090309;
  
  public static final int jad_icon = 0x7f09030a;
  
  public static final int jad_root_view = 0x7f09030b;
  
  public static final int jumpToEnd = 0x7f09030c;
  
  public static final int jumpToStart = 0x7f09030d;
  
  public static final int labelGroup = 0x7f09030e;
  
  public static final int labeled = 0x7f09030f;
  
  public static final int largeLabel = 0x7f090310;
  
  public static final int layout = 0x7f090312;
  
  public static final int layout_bottom = 0x7f090313;
  
  public static final int layout_layer = 0x7f090314;
  
  public static final int layout_loading = 0x7f090315;
  
  public static final int layout_version_2 = 0x7f090316;
  
  public static final int left = 0x7f090317;
  
  public static final int leftBottom = 0x7f090318;
  
  public static final int leftToRight = 0x7f090319;
  
  public static final int leftTop = 0x7f09031a;
  
  public static final int lib_excel_panel_tag_key = 0x7f09031e;
  
  public static final int line = 0x7f09031f;
  
  public static final int line1 = 0x7f090320;
  
  public static final int line3 = 0x7f090322;
  
  public static final int linear = 0x7f090325;
  
  public static final int listMode = 0x7f090327;
  
  public static final int list_item = 0x7f090328;
  
  /**
   * list_item holds 0x7f090328, so 54 numbers (0x36), from 0x7f090329 to 0x7f09035e, are not named
   * between that field and this one.
   */
  public static final int loPageTurningPoint = 0x7f09035f;
  
  public static final int load_more_load_end_view = 0x7f090360;
  
  public static final int load_more_load_fail_view = 0x7f090361;
  
  public static final int load_more_loading_view = 0x7f090362;
  
  public static final int loading_progress = 0x7f090363;
  
  public static final int loading_text = 0x7f090364;
  
  public static final int logo = 0x7f090365;
  
  public static final int masked = 0x7f090366;
  
  public static final int material_clock_display = 0x7f090367;
  
  public static final int material_clock_face = 0x7f090368;
  
  public static final int material_clock_hand = 0x7f090369;
  
  public static final int material_clock_period_am_button = 0x7f09036a;
  
  public static final int material_clock_period_pm_button = 0x7f09036b;
  
  public static final int material_clock_period_toggle = 0x7f09036c;
  
  public static final int material_hour_text_input = 0x7f09036d;
  
  public static final int material_hour_tv = 0x7f09036e;
  
  public static final int material_label = 0x7f09036f;
  
  public static final int material_minute_text_input = 0x7f090370;
  
  public static final int material_minute_tv = 0x7f090371;
  
  public static final int material_textinput_timepicker = 0x7f090372;
  
  public static final int material_timepicker_cancel_button = 0x7f090373;
  
  public static final int material_timepicker_container = 0x7f090374;
  
  public static final int material_timepicker_edit_text = 0x7f090375;
  
  public static final int material_timepicker_mode_button = 0x7f090376;
  
  public static final int material_timepicker_ok_button = 0x7f090377;
  
  public static final int material_timepicker_view = 0x7f090378;
  
  public static final int material_value_index = 0x7f090379;
  
  public static final int mediaRecyclerView = 0x7f09037b;
  
  public static final int media_actions = 0x7f09037e;
  
  public static final int menu1 = 0x7f090383;
  
  public static final int menu2 = 0x7f090384;
  
  public static final int menuName = 0x7f090386;
  
  public static final int menu_commit = 0x7f09038c;
  
  public static final int menu_complete = 0x7f09038d;
  
  public static final int menu_create = 0x7f09038e;
  
  public static final int menu_delete = 0x7f09038f;
  
  public static final int menu_drop = 0x7f090390;
  
  public static final int menu_edit = 0x7f090391;
  
  public static final int menu_filter = 0x7f090392;
  
  public static final int menu_linked = 0x7f090393;
  
  public static final int menu_manager = 0x7f090394;
  
  public static final int menu_more = 0x7f090396;
  
  public static final int menu_record = 0x7f090397;
  
  public static final int menu_report = 0x7f090398;
  
  public static final int menu_reset = 0x7f090399;
  
  public static final int menu_revoke = 0x7f09039a;
  
  public static final int menu_save = 0x7f09039b;
  
  public static final int menu_scan = 0x7f09039c;
  
  public static final int menu_select_all = 0x7f09039d;
  
  public static final int menu_sure = 0x7f09039e;
  
  public static final int menu_tips = 0x7f09039f;
  
  public static final int menu_update = 0x7f0903a0;
  
  public static final int message = 0x7f0903a1;
  
  public static final int messagePermission = 0x7f0903a2;
  
  public static final int messageText = 0x7f0903a3;
  
  public static final int middle = 0x7f0903a4;
  
  public static final int min = 0x7f0903a5;
  
  public static final int mini = 0x7f0903a7;
  
  public static final int mo_scanner_back = 0x7f0903a8;
  
  public static final int month = 0x7f0903a9;
  
  public static final int month_grid = 0x7f0903ab;
  
  public static final int month_navigation_bar = 0x7f0903ac;
  
  public static final int month_navigation_fragment_toggle = 0x7f0903ad;
  
  public static final int month_navigation_next = 0x7f0903ae;
  
  public static final int month_navigation_previous = 0x7f0903af;
  
  public static final int month_title = 0x7f0903b0;
  
  public static final int motion_base = 0x7f0903b2;
  
  public static final int mtrl_anchor_parent = 0x7f0903b3;
  
  public static final int mtrl_calendar_day_selector_frame = 0x7f0903b4;
  
  public static final int mtrl_calendar_days_of_week = 0x7f0903b5;
  
  public static final int mtrl_calendar_frame = 0x7f0903b6;
  
  public static final int mtrl_calendar_main_pane = 0x7f0903b7;
  
  public static final int mtrl_calendar_months = 0x7f0903b8;
  
  public static final int mtrl_calendar_selection_frame = 0x7f0903b9;
  
  public static final int mtrl_calendar_text_input_frame = 0x7f0903ba;
  
  public static final int mtrl_calendar_year_selector_frame = 0x7f0903bb;
  
  public static final int mtrl_card_checked_layer_id = 0x7f0903bc;
  
  public static final int mtrl_child_content_container = 0x7f0903bd;
  
  public static final int mtrl_internal_children_alpha_tag = 0x7f0903be;
  
  public static final int mtrl_motion_snapshot_view = 0x7f0903bf;
  
  public static final int mtrl_picker_fullscreen = 0x7f0903c0;
  
  public static final int mtrl_picker_header = 0x7f0903c1;
  
  public static final int mtrl_picker_header_selection_text = 0x7f0903c2;
  
  public static final int mtrl_picker_header_title_and_selection = 0x7f0903c3;
  
  public static final int mtrl_picker_header_toggle = 0x7f0903c4;
  
  public static final int mtrl_picker_text_input_date = 0x7f0903c5;
  
  public static final int mtrl_picker_text_input_range_end = 0x7f0903c6;
  
  public static final int mtrl_picker_text_input_range_start = 0x7f0903c7;
  
  public static final int mtrl_picker_title_text = 0x7f0903c8;
  
  public static final int mtrl_view_tag_bottom_padding = 0x7f0903c9;
  
  public static final int multiply = 0x7f0903ca;
  
  public static final int navigation_header_container = 0x7f0903cc;
  
  public static final int negativeBtn = 0x7f0903cf;
  
  public static final int negativeLayout = 0x7f0903d0;
  
  public static final int never = 0x7f0903d2;
  
  public static final int none = 0x7f0903d5;
  
  public static final int normal = 0x7f0903d6;
  
  public static final int notification_background = 0x7f0903dd;
  
  public static final int notification_main_column = 0x7f0903de;
  
  public static final int notification_main_column_container = 0x7f0903df;
  
  public static final int nowrap = 0x7f0903e0;
  
  public static final int off = 0x7f0903e2;
  
  public static final int on = 0x7f0903e3;
  
  public static final int onAttachStateChangeListener = 0x7f0903e4;
  
  public static final int onDateChanged = 0x7f0903e5;
  
  public static final int options1 = 0x7f0903e8;
  
  public static final int options2 = 0x7f0903e9;
  
  public static final int options3 = 0x7f0903ea;
  
  public static final int optionspicker = 0x7f0903eb;
  
  public static final int outline = 0x7f0903f4;
  
  public static final int outmost_container = 0x7f0903f5;
  
  public static final int outward = 0x7f0903f6;
  
  public static final int packed = 0x7f0903f8;
  
  public static final int parallax = 0x7f0903fb;
  
  public static final int parent = 0x7f0903fc;
  
  public static final int parentPanel = 0x7f0903fd;
  
  public static final int parentRelative = 0x7f0903fe;
  
  public static final int parent_matrix = 0x7f0903ff;
  
  public static final int password_toggle = 0x7f090400;
  
  public static final int path = 0x7f090401;
  
  public static final int pathRelative = 0x7f090402;
  
  public static final int pb_loading = 0x7f090403;
  
  /**
   * This field is declared before percent but gets a higher value. In ASCII 'c' sorts before 'o',
   * so percent holds 0x7f090406 while the three peroid fields receive 0x7f090408 to 0x7f09040a in
   * the static block. Declaration order in this class is therefore no guide to value order.
   */
  public static final int peroidGroup;
  
  public static final int peroidTerm;
  
  public static final int peroidWeek;
  
  public static final int percent = 0x7f090406;
  
  /**
   * percent holds 0x7f090406 and the peroid fields end at 0x7f09040a, so 0x7f09040b to 0x7f090416
   * are unnamed before this field's 0x7f090417.
   */
  public static final int pin = 0x7f090417;
  
  public static final int popLayoutId = 0x7f090421;
  
  public static final int position = 0x7f090422;
  
  public static final int positiveBtn = 0x7f090423;
  
  public static final int positiveLayout = 0x7f090424;
  
  public static final int postLayout = 0x7f090425;
  
  public static final int progressBar = 0x7f090434;
  
  public static final int progressContainer = 0x7f090435;
  
  public static final int progress_bar = 0x7f090436;
  
  public static final int progress_circular = 0x7f090437;
  
  public static final int progress_horizontal = 0x7f090439;
  
  public static final int progress_view = 0x7f09043b;
  
  public static final int pushPrograssBar = 0x7f09043e;
  
  public static final int push_notification_banner_icon = 0x7f09043f;
  
  public static final int push_notification_banner_img = 0x7f090440;
  
  public static final int push_notification_banner_layout = 0x7f090441;
  
  public static final int push_notification_big_icon = 0x7f090442;
  
  public static final int push_notification_content = 0x7f090443;
  
  public static final int push_notification_content_one_line = 0x7f090444;
  
  public static final int push_notification_date = 0x7f090445;
  
  public static final int push_notification_dot = 0x7f090446;
  
  public static final int push_notification_fb_content = 0x7f090447;
  
  public static final int push_notification_fb_content_no_like1 = 0x7f090448;
  
  public static final int push_notification_fb_content_no_like2 = 0x7f090449;
  
  public static final int push_notification_fb_content_no_like3 = 0x7f09044a;
  
  public static final int push_notification_fb_content_no_like4 = 0x7f09044b;
  
  public static final int push_notification_for_bottom_margin = 0x7f09044c;
  
  public static final int push_notification_header_expand = 0x7f09044d;
  
  public static final int push_notification_header_neg_fb = 0x7f09044e;
  
  public static final int push_notification_layout_lefttop = 0x7f09044f;
  
  public static final int push_notification_layout_time = 0x7f090450;
  
  public static final int push_notification_main_layout = 0x7f090451;
  
  public static final int push_notification_null = 0x7f090452;
  
  public static final int push_notification_small_icon = 0x7f090453;
  
  public static final int push_notification_style_1 = 0x7f090454;
  
  public static final int push_notification_style_1_banner_icon = 0x7f090455;
  
  public static final int push_notification_style_1_big_icon = 0x7f090456;
  
  public static final int push_notification_style_1_content = 0x7f090457;
  
  public static final int push_notification_style_1_date = 0x7f090458;
  
  public static final int push_notification_style_1_main_layout = 0x7f090459;
  
  public static final int push_notification_style_1_title = 0x7f09045a;
  
  public static final int push_notification_style_default = 0x7f09045b;
  
  public static final int push_notification_sub_title = 0x7f09045c;
  
  public static final int push_notification_title = 0x7f09045d;
  
  public static final int push_root_view = 0x7f09045e;
  
  /**
   * push_root_view holds 0x7f09045e, so seven numbers, 0x7f09045f to 0x7f090465, are skipped
   * before this field.
   */
  public static final int radio = 0x7f090466;
  
  public static final int rb_gallery_preview_check = 0x7f090476;
  
  public static final int recordClose = 0x7f090483;
  
  public static final int recordContainer = 0x7f090484;
  
  public static final int recordProgress = 0x7f090485;
  
  public static final int recordSure = 0x7f090486;
  
  public static final int recordTime = 0x7f090487;
  
  public static final int recordVideoView = 0x7f090488;
  
  public static final int recordView = 0x7f090489;
  
  public static final int record_camera_led = 0x7f09048a;
  
  public static final int record_camera_switcher = 0x7f09048b;
  
  public static final int record_controller = 0x7f09048c;
  
  public static final int record_delete = 0x7f09048d;
  
  public static final int record_preview = 0x7f09048e;
  
  public static final int record_progress = 0x7f09048f;
  
  public static final int recording = 0x7f090490;
  
  public static final int recordingText = 0x7f090491;
  
  public static final int rectangles = 0x7f090492;
  
  /**
   * The capital V sorts before '_', so this blank field, set to 0x7f090495 in the static block, is
   * below recycler_view (0x7f090499). The two differ only in spelling, so using the wrong one
   * compiles and yields a different int. Being blank, this one also cannot be a switch case label,
   * while recycler_view can.
   */
  public static final int recyclerView;
  
  public static final int recycler_view = 0x7f090499;
  
  public static final int refreshLayout = 0x7f09049b;
  
  public static final int repeatPlay = 0x7f09049d;
  
  public static final int retry = 0x7f0904a4;
  
  public static final int retryContainer = 0x7f0904a5;
  
  public static final int retryText = 0x7f0904a6;
  
  public static final int reverseSawtooth = 0x7f0904a7;
  
  public static final int right = 0x7f0904aa;
  
  public static final int rightBottom = 0x7f0904ab;
  
  public static final int rightToLeft = 0x7f0904ac;
  
  public static final int rightTop = 0x7f0904ad;
  
  public static final int right_icon = 0x7f0904ae;
  
  public static final int right_side = 0x7f0904b0;
  
  public static final int rlRichpushTitleBar = 0x7f0904b3;
  
  public static final int round = 0x7f0904c0;
  
  public static final int rounded = 0x7f0904c1;
  
  public static final int row = 0x7f0904c2;
  
  public static final int row_index_key = 0x7f0904c3;
  
  public static final int row_reverse = 0x7f0904c4;
  
  public static final int rv_content_list = 0x7f0904cb;
  
  public static final int rv_topbar = 0x7f0904cc;
  
  public static final int save_non_transition_alpha = 0x7f0904cd;
  
  public static final int save_overlay_view = 0x7f0904ce;
  
  public static final int sawtooth = 0x7f0904cf;
  
  public static final int scale = 0x7f0904d0;
  
  public static final int screen = 0x7f0904d2;
  
  public static final int scrollIndicatorDown = 0x7f0904d4;
  
  public static final int scrollIndicatorUp = 0x7f0904d5;
  
  public static final int scrollView = 0x7f0904d6;
  
  public static final int scrollable = 0x7f0904d7;
  
  public static final int searchView = 0x7f0904d8;
  
  public static final int search_badge = 0x7f0904d9;
  
  public static final int search_bar = 0x7f0904da;
  
  public static final int search_button = 0x7f0904db;
  
  public static final int search_close_btn = 0x7f0904dc;
  
  public static final int search_edit_frame = 0x7f0904dd;
  
  public static final int search_go_btn = 0x7f0904de;
  
  public static final int search_mag_icon = 0x7f0904df;
  
  public static final int search_plate = 0x7f0904e0;
  
  public static final int search_src_text = 0x7f0904e1;
  
  public static final int search_voice_btn = 0x7f0904e2;
  
  public static final int second = 0x7f0904e3;
  
  public static final int select_dialog_listview = 0x7f0904e5;
  
  public static final int selected = 0x7f0904e6;
  
  public static final int selection_type = 0x7f0904e7;
  
  public static final int shortcut = 0x7f0904eb;
  
  public static final int showCustom = 0x7f0904ec;
  
  public static final int showHome = 0x7f0904ed;
  
  public static final int showTitle = 0x7f0904ee;
  
  public static final int signatureView = 0x7f0904ef;
  
  public static final int sin = 0x7f0904f1;
  
  public static final int slide = 0x7f0904f5;
  
  public static final int smallLabel = 0x7f0904f6;
  
  public static final int snackbar_action = 0x7f0904f7;
  
  public static final int snackbar_text = 0x7f0904f8;
  
  public static final int spaceView = 0x7f0904fc;
  
  public static final int space_around = 0x7f0904fd;
  
  public static final int space_between = 0x7f0904fe;
  
  public static final int space_evenly = 0x7f0904ff;
  
  public static final int spacer = 0x7f090501;
  
  public static final int special_effects_controller_view_tag = 0x7f090503;
  
  public static final int spline = 0x7f090504;
  
  public static final int split_action_bar = 0x7f090505;
  
  public static final int spread = 0x7f090507;
  
  public static final int spread_inside = 0x7f090508;
  
  public static final int square = 0x7f090509;
  
  public static final int src_atop = 0x7f09050a;
  
  public static final int src_in = 0x7f09050b;
  
  public static final int src_over = 0x7f09050c;
  
  public static final int standard = 0x7f09050e;
  
  public static final int start = 0x7f09051b;
  
  public static final int startHorizontal = 0x7f09051c;
  
  public static final int startToEnd = 0x7f09051e;
  
  public static final int startVertical = 0x7f09051f;
  
  public static final int staticLayout = 0x7f090521;
  
  public static final int staticPostLayout = 0x7f090522;
  
  public static final int status_bar_latest_event_content = 0x7f090524;
  
  public static final int stop = 0x7f090525;
  
  public static final int stretch = 0x7f090526;
  
  public static final int submenuarrow = 0x7f09052f;
  
  public static final int submit_area = 0x7f090530;
  
  public static final int sure = 0x7f090531;
  
  public static final int sureContainer = 0x7f090532;
  
  public static final int surfaceView = 0x7f090533;
  
  public static final int sv = 0x7f090534;
  
  public static final int switchCamera = 0x7f090536;
  
  public static final int switchLight = 0x7f090537;
  
  public static final int tab = 0x7f090539;
  
  /**
   * tab (0x7f090539) is a prefix of this name and so sorts first. This blank field then takes
   * 0x7f09053a from the static block, below tabMode (0x7f09053c), because 'L' sorts before 'M'.
   */
  public static final int tabLayout;
  
  public static final int tabMode = 0x7f09053c;
  
  public static final int tag_accessibility_actions = 0x7f090540;
  
  public static final int tag_accessibility_clickable_spans = 0x7f090541;
  
  public static final int tag_accessibility_heading = 0x7f090542;
  
  public static final int tag_accessibility_pane_title = 0x7f090543;
  
  public static final int tag_on_apply_window_listener = 0x7f090544;
  
  public static final int tag_on_receive_content_listener = 0x7f090545;
  
  public static final int tag_on_receive_content_mime_types = 0x7f090546;
  
  public static final int tag_screen_reader_focusable = 0x7f090547;
  
  public static final int tag_state_description = 0x7f090548;
  
  public static final int tag_transition_group = 0x7f090549;
  
  public static final int tag_unhandled_key_event_manager = 0x7f09054a;
  
  public static final int tag_unhandled_key_listeners = 0x7f09054b;
  
  public static final int tag_window_insets_animation_callback = 0x7f09054c;
  
  public static final int test_checkbox_android_button_tint = 0x7f090553;
  
  public static final int test_checkbox_app_button_tint = 0x7f090554;
  
  public static final int test_radiobutton_android_button_tint = 0x7f090555;
  
  public static final int test_radiobutton_app_button_tint = 0x7f090556;
  
  public static final int text = 0x7f090557;
  
  public static final int text2 = 0x7f090558;
  
  public static final int textSpacerNoButtons = 0x7f09055d;
  
  public static final int textSpacerNoTitle = 0x7f09055e;
  
  public static final int textWatcher = 0x7f090563;
  
  public static final int text_input_end_icon = 0x7f090564;
  
  public static final int text_input_error_icon = 0x7f090565;
  
  public static final int text_input_start_icon = 0x7f090566;
  
  public static final int textinput_counter = 0x7f090567;
  
  public static final int textinput_error = 0x7f090568;
  
  public static final int textinput_helper_text = 0x7f090569;
  
  public static final int textinput_placeholder = 0x7f09056a;
  
  public static final int textinput_prefix_text = 0x7f09056b;
  
  public static final int textinput_suffix_text = 0x7f09056c;
  
  public static final int textureView = 0x7f09056d;
  
  public static final int time = 0x7f090570;
  
  public static final int time_view = 0x7f090572;
  
  public static final int timepicker = 0x7f090573;
  
  public static final int title = 0x7f090578;
  
  public static final int titleDividerNoCustom = 0x7f090579;
  
  public static final int title_back = 0x7f09057b;
  
  public static final int title_layout = 0x7f09057c;
  
  public static final int title_next = 0x7f09057d;
  
  public static final int title_template = 0x7f09057e;
  
  public static final int toolbar = 0x7f090581;
  
  public static final int top = 0x7f090583;
  
  public static final int topPanel = 0x7f090584;
  
  public static final int touch_outside = 0x7f09058c;
  
  public static final int transition_current_scene = 0x7f09058f;
  
  public static final int transition_layout_save = 0x7f090590;
  
  public static final int transition_position = 0x7f090591;
  
  public static final int transition_scene_layoutid_cache = 0x7f090592;
  
  public static final int transition_transform = 0x7f090593;
  
  public static final int triangle = 0x7f090596;
  
  public static final int tvAreaName = 0x7f0905a7;
  
  public static final int tvBg = 0x7f0905b1;
  
  /**
   * tvCancle (0x7f0905b3) and tv_cancle (0x7f090696) are separate constants that differ only in
   * case and underscore. Every tvX name here sorts before every tv_x name, because capitals come
   * before '_'.
   */
  public static final int tvCancle = 0x7f0905b3;
  
  public static final int tvChar = 0x7f0905b7;
  
  public static final int tvChildrenName = 0x7f0905b9;
  
  public static final int tvClassName = 0x7f0905bc;
  
  public static final int tvClear = 0x7f0905c4;
  
  public static final int tvContent = 0x7f0905cc;
  
  public static final int tvDefine = 0x7f0905d5;
  
  public static final int tvFaceAgreement = 0x7f0905e4;
  
  public static final int tvFilter = 0x7f0905e5;
  
  public static final int tvGradeName = 0x7f0905ec;
  
  public static final int tvMore = 0x7f09060b;
  
  /**
   * tvName (0x7f09060d) and tv_name (0x7f0906cd) share words but are separate constants 0xc0
   * apart, so they are not interchangeable.
   */
  public static final int tvName = 0x7f09060d;
  
  public static final int tvPrivacyPolicy = 0x7f090624;
  
  public static final int tvReTake = 0x7f09062a;
  
  public static final int tvResult = 0x7f090636;
  
  public static final int tvRichpushTitle = 0x7f090638;
  
  public static final int tvSideBarHint = 0x7f090644;
  
  public static final int tvSpace = 0x7f090646;
  
  public static final int tvStatus = 0x7f09064f;
  
  public static final int tvSure = 0x7f09065b;
  
  public static final int tvTip = 0x7f090666;
  
  public static final int tvTitle = 0x7f090669;
  
  public static final int tvTop = 0x7f09066c;
  
  public static final int tvUserAgreement = 0x7f090679;
  
  public static final int tv_audio_time = 0x7f090688;
  
  public static final int tv_back = 0x7f09068b;
  
  public static final int tv_cancle = 0x7f090696;
  
  public static final int tv_des = 0x7f0906a2;
  
  public static final int tv_duration = 0x7f0906a4;
  
  public static final int tv_gallery_preview_title = 0x7f0906b5;
  
  public static final int tv_hint = 0x7f0906b9;
  
  public static final int tv_index = 0x7f0906bc;
  
  public static final int tv_login = 0x7f0906c4;
  
  public static final int tv_media_photo = 0x7f0906c7;
  
  public static final int tv_media_shoot = 0x7f0906c8;
  
  public static final int tv_media_video = 0x7f0906c9;
  
  public static final int tv_media_voice = 0x7f0906ca;
  
  public static final int tv_message = 0x7f0906cb;
  
  public static final int tv_name = 0x7f0906cd;
  
  /**
   * This is the first of three blank fields that the static block sets to 0x7f0906d0, 0x7f0906d1
   * and 0x7f0906d2. They fall between tv_name (0x7f0906cd) and tv_prompt (0x7f0906d9).
   */
  public static final int tv_order1;
  
  public static final int tv_order2;
  
  public static final int tv_order3;
  
  public static final int tv_prompt = 0x7f0906d9;
  
  public static final int tv_recording = 0x7f0906dc;
  
  public static final int tv_result = 0x7f0906e0;
  
  public static final int tv_splash = 0x7f0906e7;
  
  public static final int tv_sure = 0x7f0906ee;
  
  public static final int tv_time = 0x7f0906f5;
  
  public static final int tv_tip = 0x7f0906f6;
  
  public static final int tv_title = 0x7f0906f7;
  
  public static final int unchecked = 0x7f090704;
  
  public static final int uniform = 0x7f090705;
  
  public static final int unlabeled = 0x7f090707;
  
  public static final int up = 0x7f090708;
  
  public static final int useLogo = 0x7f09070c;
  
  public static final int v1 = 0x7f09070f;
  
  public static final int v21 = 0x7f090710;
  
  public static final int v3 = 0x7f090711;
  
  public static final int vertical = 0x7f090713;
  
  public static final int videoView = 0x7f090719;
  
  public static final int viewPager = 0x7f09071c;
  
  public static final int view_offset_helper = 0x7f09071e;
  
  public static final int view_pager = 0x7f09071f;
  
  public static final int view_tree_lifecycle_owner = 0x7f090720;
  
  public static final int view_tree_saved_state_registry_owner = 0x7f090721;
  
  public static final int view_tree_view_model_store_owner = 0x7f090722;
  
  public static final int visible = 0x7f090724;
  
  public static final int visible_removing_fragment_view_tag = 0x7f090725;
  
  public static final int vsb_zoom = 0x7f09072a;
  
  public static final int withText = 0x7f09072c;
  
  public static final int withinBounds = 0x7f09072d;
  
  public static final int wrap = 0x7f09072e;
  
  /**
   * wrap is a prefix of wrap_content and wrap_reverse, so it takes the lowest of the three values,
   * 0x7f09072e. The suffixes then follow in letter order, 0x7f09072f and 0x7f090730.
   */
  public static final int wrap_content = 0x7f09072f;
  
  public static final int wrap_reverse = 0x7f090730;
  
  public static final int wvPopwin = 0x7f090731;
  
  public static final int year = 0x7f090732;
  
  /**
   * This is the largest value in the class, 0x7f090733. Every value lies between 0x7f090001 and
   * this one, but not every number in that range is used, as the gaps above show.
   */
  public static final int zero_corner_chip = 0x7f090733;
  
  // Assigned at class init so other classes read these ids at run time instead of inlining them
  static {
    // Each of the sixteen blank finals above is assigned exactly once here. Java rejects the class
    // if one is left unassigned or assigned twice, so adding a blank field above requires a
    // matching line in this block.
    btn_attendance = 0x7f090096;
    // The seven item_attendance_ assignments run 0x7f09023d to 0x7f090243 with no gap, in the same
    // ASCII order as their declarations.
    item_attendance_check = 0x7f09023d;
    item_attendance_head = 0x7f09023e;
    item_attendance_name = 0x7f09023f;
    item_attendance_report_in = 0x7f090240;
    item_attendance_report_leave = 0x7f090241;
    item_attendance_report_name = 0x7f090242;
    item_attendance_report_noin = 0x7f090243;
    // These three values follow the ASCII order Group, Term, Week, giving 0x7f090408, 0x7f090409
    // and 0x7f09040a. All three sit above percent's 0x7f090406, although the declarations are
    // placed before it.
    peroidGroup = 0x7f090408;
    peroidTerm = 0x7f090409;
    peroidWeek = 0x7f09040a;
    // This value is 4 below recycler_view's 0x7f090499, consistent with 'V' sorting before '_'.
    recyclerView = 0x7f090495;
    tabLayout = 0x7f09053a;
    // The three tv_order values are consecutive. The digit suffixes sort the same as text and as
    // numbers here only because each is a single digit; a tenth field would sort between 1 and 2.
    tv_order1 = 0x7f0906d0;
    tv_order2 = 0x7f0906d1;
    tv_order3 = 0x7f0906d2;
  }
  
  /**
   * This is the only constructor, and it is private, so no code outside the class can create an
   * instance. Because the class is final, no subclass can call it either, which leaves the static
   * fields as the only way to use the class.
   */
  private R$id() {}
}
