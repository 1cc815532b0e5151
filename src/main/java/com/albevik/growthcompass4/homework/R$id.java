/*
 * Gives 807 names to fixed int identifiers, which other code reads as R$id.name instead of writing
 * raw numbers. Every value follows the Android resource ID layout, with package byte 0x7f and type
 * byte 0x0a, so the fields differ only in their low 16 bits. The class keeps no state and has no
 * behavior: it cannot be instantiated, and callers only read its static constants. Names appear in
 * character-code order, and values rise strictly in the same order, so each value is unique. The
 * values still have gaps, so an identifier can only be obtained through its own field.
 */
package com.albevik.growthcompass4.homework;

/**
 * The class is final and its constructor is private, so it only holds constants and has no
 * instances or subclasses. Each field is a static final int set from a constant expression, which
 * makes it a Java constant variable. The compiler copies the number into every class that reads
 * it. A value changed here reaches a caller only after that caller is recompiled. The fields can
 * also serve directly as case labels in a switch.
 */
public final class R$id {
  /**
   * This is the lowest value in the class. The entry index in the low 16 bits runs from 0x0001
   * here up to 0x0733 in the last field. The top byte is 0x7f, so every value is a positive int
   * below Integer.MAX_VALUE, and the sign bit never appears.
   */
  public static final int BOTTOM_END = 0x7f0a0001;

  /**
   * Uppercase names such as BOTTOM_START come before every lowercase name because ordering is by
   * character code: 'B' is 66 and 'a' is 97. As a result, the whole uppercase block takes the
   * smallest values, 0x0001 through 0x0012.
   */
  public static final int BOTTOM_START = 0x7f0a0002;

  /**
   * BOTTOM_START is 0x7f0a0002 and CW270 is 0x7f0a0004, and no field in this class holds
   * 0x7f0a0003. Code must never derive one identifier from another by adding or subtracting. For
   * example, BOTTOM_START + 1 gives a number that matches no field here.
   */
  public static final int CW270 = 0x7f0a0004;

  /**
   * CW90 comes after CW270 even though 90 is smaller than 270, because names compare character by
   * character and '2' (50) sorts before '9' (57). The digits inside a name say nothing about where
   * its value falls.
   */
  public static final int CW90 = 0x7f0a0005;

  /**
   * FILL (0x7f0a0006) and fill (0x7f0a019d, further down) are separate fields because Java names
   * are case-sensitive. Passing one where the other is expected still compiles, but it refers to a
   * different identifier.
   */
  public static final int FILL = 0x7f0a0006;

  public static final int NO_DEBUG = 0x7f0a0009;

  /**
   * SHOW_ALL, SHOW_PATH and SHOW_PROGRESS take 0x000c, 0x000d and 0x000e, three consecutive
   * entries in name order. This run happens to be contiguous, but that is not true in general: the
   * step from NO_DEBUG (0x0009) to SHOW_ALL skips two entries.
   */
  public static final int SHOW_ALL = 0x7f0a000c;

  public static final int SHOW_PATH = 0x7f0a000d;

  public static final int SHOW_PROGRESS = 0x7f0a000e;

  public static final int STROKE = 0x7f0a000f;

  /**
   * TOP_END and TOP_START, at 0x0011 and 0x0012, end the uppercase block. The first lowercase
   * name, accelerate, follows at 0x0013.
   */
  public static final int TOP_END = 0x7f0a0011;

  public static final int TOP_START = 0x7f0a0012;

  public static final int accelerate = 0x7f0a0013;

  /**
   * accessibility_action_clickable_span (0x0014) comes before all the accessibility_custom_action
   * fields. The names first differ at the character after "accessibility_", where 'a' sorts before
   * 'c'.
   */
  public static final int accessibility_action_clickable_span = 0x7f0a0014;

  /**
   * The 32 fields accessibility_custom_action_0 to _31 fill the contiguous range 0x7f0a0015 to
   * 0x7f0a0034, since 52 − 21 + 1 = 32. They follow the string order of their suffixes, not
   * numeric order: _0, _1, _10 through _19, _2, _20, and so on.
   */
  public static final int accessibility_custom_action_0 = 0x7f0a0015;

  public static final int accessibility_custom_action_1 = 0x7f0a0016;

  /**
   * Worked trace: _1 is 0x7f0a0016 and _10 comes right after it at 0x7f0a0017. A loop that
   * computes accessibility_custom_action_0 + 2 therefore gets 0x7f0a0017, which is _10, not _2.
   */
  public static final int accessibility_custom_action_10 = 0x7f0a0017;

  public static final int accessibility_custom_action_11 = 0x7f0a0018;

  public static final int accessibility_custom_action_12 = 0x7f0a0019;

  public static final int accessibility_custom_action_13 = 0x7f0a001a;

  public static final int accessibility_custom_action_14 = 0x7f0a001b;

  public static final int accessibility_custom_action_15 = 0x7f0a001c;

  public static final int accessibility_custom_action_16 = 0x7f0a001d;

  public static final int accessibility_custom_action_17 = 0x7f0a001e;

  public static final int accessibility_custom_action_18 = 0x7f0a001f;

  public static final int accessibility_custom_action_19 = 0x7f0a0020;

  /**
   * _2 holds 0x7f0a0021, twelve entries past _0 (0x15 + 12 = 0x21). Code that needs the identifier
   * for suffix n has to name each field on its own, for example in an int array written out in
   * suffix order.
   */
  public static final int accessibility_custom_action_2 = 0x7f0a0021;

  public static final int accessibility_custom_action_20 = 0x7f0a0022;

  public static final int accessibility_custom_action_21 = 0x7f0a0023;

  public static final int accessibility_custom_action_22 = 0x7f0a0024;

  public static final int accessibility_custom_action_23 = 0x7f0a0025;

  public static final int accessibility_custom_action_24 = 0x7f0a0026;

  public static final int accessibility_custom_action_25 = 0x7f0a0027;

  public static final int accessibility_custom_action_26 = 0x7f0a0028;

  public static final int accessibility_custom_action_27 = 0x7f0a0029;

  public static final int accessibility_custom_action_28 = 0x7f0a002a;

  public static final int accessibility_custom_action_29 = 0x7f0a002b;

  /**
   * _3 sits at 0x002c, right after _29 (0x002b) and before _30 (0x002d). This happens because "29"
   * and "3" first differ at the leading digit, and '2' sorts below '3'.
   */
  public static final int accessibility_custom_action_3 = 0x7f0a002c;

  public static final int accessibility_custom_action_30 = 0x7f0a002d;

  public static final int accessibility_custom_action_31 = 0x7f0a002e;

  public static final int accessibility_custom_action_4 = 0x7f0a002f;

  public static final int accessibility_custom_action_5 = 0x7f0a0030;

  public static final int accessibility_custom_action_6 = 0x7f0a0031;

  public static final int accessibility_custom_action_7 = 0x7f0a0032;

  public static final int accessibility_custom_action_8 = 0x7f0a0033;

  /**
   * _9, at 0x0034, closes the run because '9' is the highest leading digit among the suffixes. The
   * next field, action0, takes 0x0035 without a gap.
   */
  public static final int accessibility_custom_action_9 = 0x7f0a0034;

  /**
   * action0 comes before action_bar because '0' (48) sorts before '_' (95) at the seventh
   * character.
   */
  public static final int action0 = 0x7f0a0035;

  public static final int action_bar = 0x7f0a0036;

  public static final int action_bar_activity_content = 0x7f0a0037;

  public static final int action_bar_container = 0x7f0a0038;

  public static final int action_bar_root = 0x7f0a0039;

  public static final int action_bar_spinner = 0x7f0a003a;

  public static final int action_bar_subtitle = 0x7f0a003b;

  public static final int action_bar_title = 0x7f0a003c;

  public static final int action_container = 0x7f0a003d;

  public static final int action_context_bar = 0x7f0a003e;

  public static final int action_divider = 0x7f0a003f;

  public static final int action_image = 0x7f0a0040;

  public static final int action_menu_divider = 0x7f0a0041;

  public static final int action_menu_presenter = 0x7f0a0042;

  public static final int action_mode_bar = 0x7f0a0043;

  public static final int action_mode_bar_stub = 0x7f0a0044;

  public static final int action_mode_close_button = 0x7f0a0045;

  public static final int action_text = 0x7f0a0046;

  /**
   * actionbarLayoutId (0x0047) falls after every action_* name, because '_' (95) sorts before 'b'
   * (98). It comes before actions (0x0048) because 'b' sorts before 's'. Names that look alike can
   * therefore be far apart or right next to each other, depending on a single character.
   */
  public static final int actionbarLayoutId = 0x7f0a0047;

  public static final int actions = 0x7f0a0048;

  /**
   * After actions at 0x0048, this field jumps to 0x004d, and no field holds 0x0049 to 0x004c. Gaps
   * like this occur all through the class. That is why 807 fields end at entry index 0x0733, which
   * is 1843.
   */
  public static final int activity_chooser_view_content = 0x7f0a004d;

  public static final int add = 0x7f0a004e;

  public static final int album_menu_camera_image = 0x7f0a0057;

  public static final int album_menu_camera_video = 0x7f0a0058;

  public static final int album_menu_finish = 0x7f0a0059;

  public static final int alertTitle = 0x7f0a005a;

  public static final int aligned = 0x7f0a005b;

  public static final int always = 0x7f0a005d;

  public static final int animateToEnd = 0x7f0a005e;

  public static final int animateToStart = 0x7f0a005f;

  public static final int app_bar_layout = 0x7f0a0069;

  public static final int appbar = 0x7f0a006a;

  public static final int asConfigured = 0x7f0a006b;

  public static final int async = 0x7f0a006c;

  public static final int auto = 0x7f0a006d;

  public static final int autoComplete = 0x7f0a006e;

  public static final int autoCompleteToEnd = 0x7f0a006f;

  public static final int autoCompleteToStart = 0x7f0a0070;

  public static final int banner_body = 0x7f0a0075;

  public static final int banner_content_root = 0x7f0a0076;

  public static final int banner_image = 0x7f0a0077;

  public static final int banner_image_only = 0x7f0a0078;

  public static final int banner_root = 0x7f0a0079;

  public static final int banner_text_container = 0x7f0a007a;

  public static final int banner_title = 0x7f0a007b;

  public static final int barrier = 0x7f0a007d;

  public static final int baseline = 0x7f0a007e;

  public static final int beginTime = 0x7f0a0080;

  public static final int beginning = 0x7f0a0081;

  public static final int bg = 0x7f0a0082;

  public static final int blocking = 0x7f0a0084;

  public static final int bottom = 0x7f0a0085;

  public static final int bottomPanel = 0x7f0a0086;

  public static final int bottom_layout = 0x7f0a0088;

  public static final int bounce = 0x7f0a0089;

  /**
   * btnCancel (0x008a), btn_cancel (0x0099), cancel_button (0x00ac), cancle (0x00ad), tvCancle and
   * tv_cancle are six different values. On Android, findViewById given a near-match returns a
   * different view or null, so each lookup has to use the exact field it needs.
   */
  public static final int btnCancel = 0x7f0a008a;

  public static final int btnSubmit = 0x7f0a0090;

  public static final int btnSure = 0x7f0a0091;

  /**
   * All btnX names come before any btn_x name, because uppercase letters (65 to 90) sort before
   * '_' (95). Worked case: btnSure is 0x0091 and btn_add follows at 0x0095.
   */
  public static final int btn_add = 0x7f0a0095;

  public static final int btn_camera_image = 0x7f0a0097;

  public static final int btn_camera_video = 0x7f0a0098;

  public static final int btn_cancel = 0x7f0a0099;

  public static final int btn_done = 0x7f0a009b;

  public static final int btn_preview = 0x7f0a00a0;

  public static final int btn_sub = 0x7f0a00a3;

  public static final int btn_switch_dir = 0x7f0a00a4;

  public static final int buttonPanel = 0x7f0a00a7;

  public static final int cancel_action = 0x7f0a00ab;

  public static final int cancel_button = 0x7f0a00ac;

  public static final int cancle = 0x7f0a00ad;

  public static final int cb = 0x7f0a00bf;

  public static final int cbLoopViewPager = 0x7f0a00c0;

  public static final int cb_item_tag = 0x7f0a00c2;

  public static final int center = 0x7f0a00c6;

  public static final int chain = 0x7f0a00c9;

  public static final int changing = 0x7f0a00cb;

  public static final int checkAll = 0x7f0a00ce;

  public static final int check_box = 0x7f0a00d1;

  public static final int checkbox = 0x7f0a00d2;

  public static final int checked = 0x7f0a00d3;

  public static final int chip = 0x7f0a00d5;

  public static final int chip1 = 0x7f0a00d6;

  public static final int chip2 = 0x7f0a00d7;

  public static final int chip3 = 0x7f0a00d8;

  public static final int chip_group = 0x7f0a00d9;

  public static final int chronometer = 0x7f0a00da;

  public static final int circle = 0x7f0a00db;

  public static final int circle_center = 0x7f0a00dc;

  public static final int classRecycler = 0x7f0a00df;

  public static final int clear_text = 0x7f0a00e7;

  public static final int clockwise = 0x7f0a00ea;

  public static final int cnv_left_bottom = 0x7f0a00eb;

  public static final int cnv_left_top = 0x7f0a00ec;

  public static final int cnv_right_bottom = 0x7f0a00ed;

  public static final int cnv_right_top = 0x7f0a00ee;

  public static final int collapseActionView = 0x7f0a00f0;

  public static final int column = 0x7f0a00f2;

  public static final int column_reverse = 0x7f0a00f3;

  public static final int con = 0x7f0a00f6;

  public static final int confirm_button = 0x7f0a00f7;

  public static final int container = 0x7f0a00f8;

  public static final int containerWeb = 0x7f0a00fb;

  /**
   * content (0x0102), contentPanel (0x0103) and content_container (0x0104) are consecutive. A name
   * that is a prefix of a longer one sorts first, and 'P' (80) sorts before '_' (95).
   */
  public static final int content = 0x7f0a0102;

  public static final int contentPanel = 0x7f0a0103;

  public static final int content_container = 0x7f0a0104;

  public static final int contiguous = 0x7f0a0105;

  public static final int coordinator = 0x7f0a0106;

  public static final int cos = 0x7f0a0108;

  public static final int counterclockwise = 0x7f0a010d;

  public static final int courseContent = 0x7f0a0110;

  public static final int courseCreateTime = 0x7f0a0111;

  public static final int courseDeadTime = 0x7f0a0112;

  public static final int courseName = 0x7f0a0114;

  public static final int coverView = 0x7f0a0117;

  public static final int cp = 0x7f0a0118;

  public static final int cropView = 0x7f0a011c;

  public static final int crop_image = 0x7f0a011d;

  public static final int custom = 0x7f0a011e;

  public static final int customPanel = 0x7f0a011f;

  public static final int cut = 0x7f0a0120;

  public static final int dataBinding = 0x7f0a0123;

  public static final int date_picker_actions = 0x7f0a0126;

  public static final int day = 0x7f0a0127;

  public static final int deadline = 0x7f0a0129;

  public static final int decelerate = 0x7f0a012a;

  public static final int decelerateAndComplete = 0x7f0a012b;

  public static final int decor_content_parent = 0x7f0a012c;

  public static final int default_activity_button = 0x7f0a012d;

  public static final int deltaRelative = 0x7f0a012f;

  public static final int design_bottom_sheet = 0x7f0a0131;

  public static final int design_menu_item_action_area = 0x7f0a0132;

  public static final int design_menu_item_action_area_stub = 0x7f0a0133;

  public static final int design_menu_item_text = 0x7f0a0134;

  public static final int design_navigation_view = 0x7f0a0135;

  public static final int dialogRecycler = 0x7f0a0138;

  public static final int dialog_button = 0x7f0a0139;

  public static final int dialog_progress = 0x7f0a013e;

  public static final int dialog_progress_parent = 0x7f0a013f;

  public static final int disableHome = 0x7f0a0144;

  public static final int disjoint = 0x7f0a0147;

  public static final int dissmissView = 0x7f0a0148;

  public static final int done_cancel_bar = 0x7f0a0149;

  public static final int download_success_size = 0x7f0a014c;

  public static final int dragDown = 0x7f0a014d;

  public static final int dragEnd = 0x7f0a014e;

  public static final int dragLeft = 0x7f0a014f;

  public static final int dragRight = 0x7f0a0150;

  public static final int dragStart = 0x7f0a0151;

  public static final int dragUp = 0x7f0a0152;

  public static final int dropdown_menu = 0x7f0a0155;

  public static final int easeIn = 0x7f0a0156;

  public static final int easeInOut = 0x7f0a0157;

  public static final int easeOut = 0x7f0a0158;

  public static final int edit = 0x7f0a0159;

  public static final int edit_query = 0x7f0a015a;

  public static final int elastic = 0x7f0a015b;

  /**
   * end (0x0160), endTime (0x0162) and endToStart (0x0163) show the prefix rule again. The
   * shortest name comes first, and "Ti" sorts before "To" because 'i' (105) is below 'o' (111).
   */
  public static final int end = 0x7f0a0160;

  public static final int endTime = 0x7f0a0162;

  public static final int endToStart = 0x7f0a0163;

  public static final int end_padder = 0x7f0a0164;

  public static final int etRemark = 0x7f0a0177;

  public static final int et_score = 0x7f0a0186;

  public static final int et_search = 0x7f0a0187;

  public static final int expand_activities_button = 0x7f0a0198;

  public static final int expanded_menu = 0x7f0a0199;

  public static final int fade = 0x7f0a019a;

  /**
   * This is the lowercase partner of FILL, held at 0x7f0a019d rather than 0x7f0a0006. filled
   * (0x01a0) is a third, unrelated value despite sharing the prefix.
   */
  public static final int fill = 0x7f0a019d;

  public static final int filled = 0x7f0a01a0;

  public static final int finished = 0x7f0a01a2;

  public static final int finishedAll = 0x7f0a01a3;

  public static final int finishedCount = 0x7f0a01a4;

  public static final int finishedStatus = 0x7f0a01a5;

  public static final int finishedTime = 0x7f0a01a6;

  public static final int fixed = 0x7f0a01a8;

  public static final int fjRecyclerView = 0x7f0a01a9;

  public static final int flClassesName = 0x7f0a01b0;

  public static final int flCourseName = 0x7f0a01b2;

  public static final int flPeroidName = 0x7f0a01b6;

  public static final int fl_scan = 0x7f0a01be;

  public static final int fl_title = 0x7f0a01c0;

  public static final int flex_end = 0x7f0a01c3;

  public static final int flex_start = 0x7f0a01c4;

  public static final int flip = 0x7f0a01c6;

  public static final int floating = 0x7f0a01c7;

  public static final int forever = 0x7f0a01c9;

  /**
   * Android's View.setTag(int, Object) throws IllegalArgumentException for a key whose top byte is
   * zero. Every value in this class has top byte 0x7f, so any of these fields passes that check if
   * it is used as such a key.
   */
  public static final int fragment_container_view_tag = 0x7f0a01cb;

  public static final int fram_click = 0x7f0a01cc;

  public static final int ghost_view = 0x7f0a01d0;

  public static final int ghost_view_holder = 0x7f0a01d1;

  public static final int glide_custom_view_target_tag = 0x7f0a01d3;

  public static final int gone = 0x7f0a01d5;

  public static final int gradeRecycler = 0x7f0a01d9;

  public static final int groupOption = 0x7f0a01e6;

  public static final int groupTaked = 0x7f0a01eb;

  public static final int groupTop = 0x7f0a01ed;

  public static final int group_divider = 0x7f0a01ee;

  /**
   * guideLine (0x01f1) and guideline (0x01f2) differ only in the case of one letter. 'L' (76)
   * sorts before 'l' (108), so guideLine comes first. The two are distinct identifiers and cannot
   * be swapped for each other.
   */
  public static final int guideLine = 0x7f0a01f1;

  public static final int guideline = 0x7f0a01f2;

  public static final int headView = 0x7f0a01f4;

  public static final int header_title = 0x7f0a01f5;

  public static final int home = 0x7f0a01f9;

  public static final int homeAsUp = 0x7f0a01fa;

  public static final int homeworkContent = 0x7f0a01fd;

  public static final int homeworkLevel = 0x7f0a01fe;

  public static final int homework_info_container = 0x7f0a01ff;

  public static final int honorRequest = 0x7f0a0201;

  public static final int horizontal = 0x7f0a0202;

  public static final int hour = 0x7f0a0205;

  public static final int icon = 0x7f0a0208;

  public static final int icon_group = 0x7f0a0209;

  public static final int ifRoom = 0x7f0a020a;

  public static final int ignore = 0x7f0a020b;

  public static final int ignoreRequest = 0x7f0a020c;

  public static final int image = 0x7f0a020d;

  public static final int imageCover = 0x7f0a020f;

  public static final int image_bg = 0x7f0a0211;

  public static final int image_picture = 0x7f0a0212;

  public static final int imgRichpushBtnBack = 0x7f0a0213;

  public static final int imgView = 0x7f0a0214;

  public static final int indexBar = 0x7f0a0217;

  public static final int info = 0x7f0a0220;

  public static final int invisible = 0x7f0a022b;

  public static final int inward = 0x7f0a022c;

  public static final int italic = 0x7f0a022d;

  /**
   * itemName (0x022e) comes before item_active_description (0x0233), because 'N' (78) sorts before
   * '_' (95) at the fifth character.
   */
  public static final int itemName = 0x7f0a022e;

  public static final int item_active_description = 0x7f0a0233;

  public static final int item_active_logo = 0x7f0a0234;

  public static final int item_active_time = 0x7f0a0236;

  public static final int item_active_title = 0x7f0a0237;

  public static final int item_group_delete = 0x7f0a024c;

  public static final int item_group_logo = 0x7f0a024d;

  public static final int item_group_name = 0x7f0a024e;

  public static final int item_indexLogo = 0x7f0a0251;

  public static final int item_indexName = 0x7f0a0252;

  public static final int item_indexScore = 0x7f0a0253;

  public static final int item_manage_added = 0x7f0a025b;

  public static final int item_media_image = 0x7f0a025c;

  public static final int item_media_image_added = 0x7f0a025d;

  public static final int item_media_image_cover = 0x7f0a025e;

  public static final int item_media_image_progress = 0x7f0a025f;

  public static final int item_media_other = 0x7f0a0260;

  public static final int item_media_other_cover = 0x7f0a0261;

  public static final int item_media_other_progress = 0x7f0a0262;

  public static final int item_media_video_cover = 0x7f0a0263;

  public static final int item_media_video_play = 0x7f0a0264;

  public static final int item_media_video_progress = 0x7f0a0265;

  public static final int item_media_video_thumbnail = 0x7f0a0266;

  public static final int item_media_video_time = 0x7f0a0267;

  public static final int item_media_voice_cover = 0x7f0a0268;

  public static final int item_media_voice_progress = 0x7f0a0269;

  public static final int item_media_voice_time = 0x7f0a026a;

  public static final int item_member = 0x7f0a026b;

  public static final int item_member_delete = 0x7f0a026d;

  public static final int item_member_head = 0x7f0a026e;

  public static final int item_member_name = 0x7f0a026f;

  public static final int item_menu = 0x7f0a0271;

  public static final int item_menu_logo = 0x7f0a0272;

  public static final int item_menu_text = 0x7f0a0273;

  public static final int item_simple_textview = 0x7f0a027b;

  public static final int item_simple_voice_bg = 0x7f0a027c;

  public static final int item_simple_voice_image = 0x7f0a027d;

  public static final int item_student_check = 0x7f0a0280;

  public static final int item_student_delete = 0x7f0a0281;

  public static final int item_student_name = 0x7f0a0282;

  public static final int item_student_photo = 0x7f0a0283;

  public static final int item_touch_helper_previous_elevation = 0x7f0a0294;

  public static final int iv = 0x7f0a0296;

  public static final int ivBg = 0x7f0a02a0;

  public static final int ivCheck = 0x7f0a02a3;

  public static final int ivChildrenPhoto = 0x7f0a02a5;

  public static final int ivClose = 0x7f0a02a8;

  public static final int ivFlash = 0x7f0a02ae;

  public static final int ivImg = 0x7f0a02b7;

  public static final int ivLogo = 0x7f0a02bc;

  public static final int ivManage = 0x7f0a02be;

  public static final int ivPreview = 0x7f0a02c7;

  public static final int ivShow = 0x7f0a02d2;

  public static final int ivSwitch = 0x7f0a02db;

  public static final int ivTake = 0x7f0a02e1;

  public static final int ivTip = 0x7f0a02e2;

  public static final int iv_album = 0x7f0a02e8;

  public static final int iv_album_content_button = 0x7f0a02e9;

  public static final int iv_album_content_image = 0x7f0a02ea;

  public static final int iv_bg = 0x7f0a02ec;

  public static final int iv_close = 0x7f0a02ee;

  public static final int iv_delimg = 0x7f0a02f0;

  public static final int iv_flash = 0x7f0a02f2;

  public static final int iv_fullscreen = 0x7f0a02f3;

  public static final int iv_gallery_preview_image = 0x7f0a02f4;

  public static final int iv_line = 0x7f0a02f8;

  public static final int iv_logo = 0x7f0a02f9;

  public static final int iv_menu_logo = 0x7f0a02fa;

  public static final int iv_mute = 0x7f0a02fb;

  public static final int iv_play = 0x7f0a02fc;

  public static final int iv_put = 0x7f0a02fd;

  public static final int iv_recording = 0x7f0a02fe;

  public static final int iv_scan_line = 0x7f0a02ff;

  public static final int iv_search = 0x7f0a0300;

  public static final int iv_sure = 0x7f0a0302;

  public static final int jad_action = 0x7f0a0303;

  public static final int jad_desc = 0x7f0a0304;

  public static final int jad_download_size = 0x7f0a0305;

  public static final int jad_download_status = 0x7f0a0306;

  public static final int jad_download_success = 0x7f0a0307;

  public static final int jad_download_success_status = 0x7f0a0308;

  public static final int jad_download_text = 0x7f0a0309;

  public static final int jad_icon = 0x7f0a030a;

  public static final int jad_root_view = 0x7f0a030b;

  public static final int jumpToEnd = 0x7f0a030c;

  public static final int jumpToStart = 0x7f0a030d;

  public static final int labelGroup = 0x7f0a030e;

  public static final int labeled = 0x7f0a030f;

  public static final int largeLabel = 0x7f0a0310;

  public static final int layout = 0x7f0a0312;

  public static final int layout_bottom = 0x7f0a0313;

  public static final int layout_layer = 0x7f0a0314;

  public static final int layout_loading = 0x7f0a0315;

  public static final int layout_version_2 = 0x7f0a0316;

  public static final int left = 0x7f0a0317;

  public static final int leftBottom = 0x7f0a0318;

  public static final int leftToRight = 0x7f0a0319;

  public static final int leftTop = 0x7f0a031a;

  public static final int levelName = 0x7f0a031c;

  public static final int levelRecycler = 0x7f0a031d;

  public static final int lib_excel_panel_tag_key = 0x7f0a031e;

  public static final int line = 0x7f0a031f;

  /**
   * line1 (0x0320) and line3 (0x0322) are shown with no field named line2. If code builds field
   * names at run time, for example Class.getField("line" + n), then n = 2 throws
   * NoSuchFieldException. Names must match the fields exactly as written.
   */
  public static final int line1 = 0x7f0a0320;

  public static final int line3 = 0x7f0a0322;

  public static final int linear = 0x7f0a0325;

  public static final int listMode = 0x7f0a0327;

  public static final int list_item = 0x7f0a0328;

  public static final int llFinish = 0x7f0a0333;

  public static final int llFinishedView = 0x7f0a0334;

  public static final int loPageTurningPoint = 0x7f0a035f;

  public static final int load_more_load_end_view = 0x7f0a0360;

  public static final int load_more_load_fail_view = 0x7f0a0361;

  public static final int load_more_loading_view = 0x7f0a0362;

  public static final int loading_progress = 0x7f0a0363;

  public static final int loading_text = 0x7f0a0364;

  public static final int logo = 0x7f0a0365;

  public static final int masked = 0x7f0a0366;

  public static final int material_clock_display = 0x7f0a0367;

  public static final int material_clock_face = 0x7f0a0368;

  public static final int material_clock_hand = 0x7f0a0369;

  public static final int material_clock_period_am_button = 0x7f0a036a;

  public static final int material_clock_period_pm_button = 0x7f0a036b;

  public static final int material_clock_period_toggle = 0x7f0a036c;

  public static final int material_hour_text_input = 0x7f0a036d;

  public static final int material_hour_tv = 0x7f0a036e;

  public static final int material_label = 0x7f0a036f;

  public static final int material_minute_text_input = 0x7f0a0370;

  public static final int material_minute_tv = 0x7f0a0371;

  public static final int material_textinput_timepicker = 0x7f0a0372;

  public static final int material_timepicker_cancel_button = 0x7f0a0373;

  public static final int material_timepicker_container = 0x7f0a0374;

  public static final int material_timepicker_edit_text = 0x7f0a0375;

  public static final int material_timepicker_mode_button = 0x7f0a0376;

  public static final int material_timepicker_ok_button = 0x7f0a0377;

  public static final int material_timepicker_view = 0x7f0a0378;

  public static final int material_value_index = 0x7f0a0379;

  public static final int mediaRecyclerView = 0x7f0a037b;

  public static final int media_actions = 0x7f0a037e;

  /**
   * menu1, menu2, menuName and menu_commit appear in this order because '1' (49) < '2' (50) < 'N'
   * (78) < '_' (95) at the fifth character. Their values rise the same way, from 0x0383 to 0x038c.
   */
  public static final int menu1 = 0x7f0a0383;

  public static final int menu2 = 0x7f0a0384;

  public static final int menuName = 0x7f0a0386;

  /**
   * These are constant variables, so a switch can use, for example, case R$id.menu_save directly,
   * and it compiles to a comparison with 0x7f0a039b. The values are unique, so a switch listing
   * any of them together never gets a duplicate-label compile error.
   */
  public static final int menu_commit = 0x7f0a038c;

  public static final int menu_complete = 0x7f0a038d;

  public static final int menu_create = 0x7f0a038e;

  public static final int menu_delete = 0x7f0a038f;

  public static final int menu_drop = 0x7f0a0390;

  public static final int menu_edit = 0x7f0a0391;

  public static final int menu_filter = 0x7f0a0392;

  public static final int menu_linked = 0x7f0a0393;

  public static final int menu_manager = 0x7f0a0394;

  /**
   * menu_more is 0x0396 and menu_manager is 0x0394, so no field in the menu_ group holds 0x0395.
   * The group is not contiguous.
   */
  public static final int menu_more = 0x7f0a0396;

  public static final int menu_record = 0x7f0a0397;

  public static final int menu_report = 0x7f0a0398;

  public static final int menu_reset = 0x7f0a0399;

  public static final int menu_revoke = 0x7f0a039a;

  public static final int menu_save = 0x7f0a039b;

  public static final int menu_scan = 0x7f0a039c;

  public static final int menu_select_all = 0x7f0a039d;

  public static final int menu_sure = 0x7f0a039e;

  public static final int menu_tips = 0x7f0a039f;

  public static final int menu_update = 0x7f0a03a0;

  public static final int message = 0x7f0a03a1;

  public static final int messagePermission = 0x7f0a03a2;

  public static final int messageText = 0x7f0a03a3;

  public static final int middle = 0x7f0a03a4;

  public static final int min = 0x7f0a03a5;

  public static final int mini = 0x7f0a03a7;

  public static final int mo_scanner_back = 0x7f0a03a8;

  public static final int month = 0x7f0a03a9;

  public static final int month_grid = 0x7f0a03ab;

  public static final int month_navigation_bar = 0x7f0a03ac;

  public static final int month_navigation_fragment_toggle = 0x7f0a03ad;

  public static final int month_navigation_next = 0x7f0a03ae;

  public static final int month_navigation_previous = 0x7f0a03af;

  public static final int month_title = 0x7f0a03b0;

  public static final int motion_base = 0x7f0a03b2;

  public static final int mtrl_anchor_parent = 0x7f0a03b3;

  public static final int mtrl_calendar_day_selector_frame = 0x7f0a03b4;

  public static final int mtrl_calendar_days_of_week = 0x7f0a03b5;

  public static final int mtrl_calendar_frame = 0x7f0a03b6;

  public static final int mtrl_calendar_main_pane = 0x7f0a03b7;

  public static final int mtrl_calendar_months = 0x7f0a03b8;

  public static final int mtrl_calendar_selection_frame = 0x7f0a03b9;

  public static final int mtrl_calendar_text_input_frame = 0x7f0a03ba;

  public static final int mtrl_calendar_year_selector_frame = 0x7f0a03bb;

  public static final int mtrl_card_checked_layer_id = 0x7f0a03bc;

  public static final int mtrl_child_content_container = 0x7f0a03bd;

  public static final int mtrl_internal_children_alpha_tag = 0x7f0a03be;

  public static final int mtrl_motion_snapshot_view = 0x7f0a03bf;

  public static final int mtrl_picker_fullscreen = 0x7f0a03c0;

  public static final int mtrl_picker_header = 0x7f0a03c1;

  public static final int mtrl_picker_header_selection_text = 0x7f0a03c2;

  public static final int mtrl_picker_header_title_and_selection = 0x7f0a03c3;

  public static final int mtrl_picker_header_toggle = 0x7f0a03c4;

  public static final int mtrl_picker_text_input_date = 0x7f0a03c5;

  public static final int mtrl_picker_text_input_range_end = 0x7f0a03c6;

  public static final int mtrl_picker_text_input_range_start = 0x7f0a03c7;

  public static final int mtrl_picker_title_text = 0x7f0a03c8;

  public static final int mtrl_view_tag_bottom_padding = 0x7f0a03c9;

  public static final int multiply = 0x7f0a03ca;

  public static final int navigation_header_container = 0x7f0a03cc;

  public static final int negativeBtn = 0x7f0a03cf;

  public static final int negativeLayout = 0x7f0a03d0;

  public static final int never = 0x7f0a03d2;

  public static final int none = 0x7f0a03d5;

  public static final int normal = 0x7f0a03d6;

  public static final int notification_background = 0x7f0a03dd;

  public static final int notification_main_column = 0x7f0a03de;

  public static final int notification_main_column_container = 0x7f0a03df;

  public static final int nowrap = 0x7f0a03e0;

  public static final int off = 0x7f0a03e2;

  public static final int on = 0x7f0a03e3;

  public static final int onAttachStateChangeListener = 0x7f0a03e4;

  public static final int onDateChanged = 0x7f0a03e5;

  public static final int options1 = 0x7f0a03e8;

  public static final int options2 = 0x7f0a03e9;

  public static final int options3 = 0x7f0a03ea;

  public static final int optionspicker = 0x7f0a03eb;

  public static final int outline = 0x7f0a03f4;

  public static final int outmost_container = 0x7f0a03f5;

  public static final int outward = 0x7f0a03f6;

  public static final int packed = 0x7f0a03f8;

  public static final int parallax = 0x7f0a03fb;

  public static final int parent = 0x7f0a03fc;

  public static final int parentPanel = 0x7f0a03fd;

  public static final int parentRelative = 0x7f0a03fe;

  public static final int parent_matrix = 0x7f0a03ff;

  public static final int password_toggle = 0x7f0a0400;

  public static final int path = 0x7f0a0401;

  public static final int pathRelative = 0x7f0a0402;

  public static final int pb_loading = 0x7f0a0403;

  public static final int percent = 0x7f0a0406;

  public static final int peroidGroup = 0x7f0a0408;

  public static final int peroidTerm = 0x7f0a0409;

  public static final int peroidWeek = 0x7f0a040a;

  public static final int pin = 0x7f0a0417;

  public static final int popLayoutId = 0x7f0a0421;

  public static final int position = 0x7f0a0422;

  public static final int positiveBtn = 0x7f0a0423;

  public static final int positiveLayout = 0x7f0a0424;

  public static final int postLayout = 0x7f0a0425;

  /**
   * progressBar (0x0434), progressContainer (0x0435) and progress_bar (0x0436) are three separate
   * identifiers that are easy to confuse. progress_circular and progress_horizontal follow at
   * 0x0437 and 0x0439.
   */
  public static final int progressBar = 0x7f0a0434;

  public static final int progressContainer = 0x7f0a0435;

  public static final int progress_bar = 0x7f0a0436;

  public static final int progress_circular = 0x7f0a0437;

  public static final int progress_horizontal = 0x7f0a0439;

  public static final int progress_view = 0x7f0a043b;

  public static final int pushPrograssBar = 0x7f0a043e;

  public static final int push_notification_banner_icon = 0x7f0a043f;

  public static final int push_notification_banner_img = 0x7f0a0440;

  public static final int push_notification_banner_layout = 0x7f0a0441;

  public static final int push_notification_big_icon = 0x7f0a0442;

  public static final int push_notification_content = 0x7f0a0443;

  public static final int push_notification_content_one_line = 0x7f0a0444;

  public static final int push_notification_date = 0x7f0a0445;

  public static final int push_notification_dot = 0x7f0a0446;

  public static final int push_notification_fb_content = 0x7f0a0447;

  public static final int push_notification_fb_content_no_like1 = 0x7f0a0448;

  public static final int push_notification_fb_content_no_like2 = 0x7f0a0449;

  public static final int push_notification_fb_content_no_like3 = 0x7f0a044a;

  public static final int push_notification_fb_content_no_like4 = 0x7f0a044b;

  public static final int push_notification_for_bottom_margin = 0x7f0a044c;

  public static final int push_notification_header_expand = 0x7f0a044d;

  public static final int push_notification_header_neg_fb = 0x7f0a044e;

  public static final int push_notification_layout_lefttop = 0x7f0a044f;

  public static final int push_notification_layout_time = 0x7f0a0450;

  public static final int push_notification_main_layout = 0x7f0a0451;

  public static final int push_notification_null = 0x7f0a0452;

  public static final int push_notification_small_icon = 0x7f0a0453;

  public static final int push_notification_style_1 = 0x7f0a0454;

  public static final int push_notification_style_1_banner_icon = 0x7f0a0455;

  public static final int push_notification_style_1_big_icon = 0x7f0a0456;

  public static final int push_notification_style_1_content = 0x7f0a0457;

  public static final int push_notification_style_1_date = 0x7f0a0458;

  public static final int push_notification_style_1_main_layout = 0x7f0a0459;

  public static final int push_notification_style_1_title = 0x7f0a045a;

  public static final int push_notification_style_default = 0x7f0a045b;

  public static final int push_notification_sub_title = 0x7f0a045c;

  public static final int push_notification_title = 0x7f0a045d;

  public static final int push_root_view = 0x7f0a045e;

  public static final int radio = 0x7f0a0466;

  public static final int rbCommitNone = 0x7f0a046c;

  public static final int rbCommitPhoto = 0x7f0a046d;

  public static final int rbCommitVedio = 0x7f0a046e;

  public static final int rbCommitVoice = 0x7f0a046f;

  public static final int rbSubject = 0x7f0a0472;

  public static final int rb_gallery_preview_check = 0x7f0a0476;

  /**
   * recordClose through recordView run from 0x0483 to 0x0489. recordVideoView comes before
   * recordView because after "recordVi" the next characters are 'd' (100) and 'e' (101).
   */
  public static final int recordClose = 0x7f0a0483;

  public static final int recordContainer = 0x7f0a0484;

  public static final int recordProgress = 0x7f0a0485;

  public static final int recordSure = 0x7f0a0486;

  public static final int recordTime = 0x7f0a0487;

  public static final int recordVideoView = 0x7f0a0488;

  public static final int recordView = 0x7f0a0489;

  public static final int record_camera_led = 0x7f0a048a;

  public static final int record_camera_switcher = 0x7f0a048b;

  public static final int record_controller = 0x7f0a048c;

  public static final int record_delete = 0x7f0a048d;

  public static final int record_preview = 0x7f0a048e;

  public static final int record_progress = 0x7f0a048f;

  /**
   * recording (0x0490) sorts after every record_ name because 'i' (105) is above '_' (95). It
   * comes before rectangles (0x0492) because 'o' sorts below 't'.
   */
  public static final int recording = 0x7f0a0490;

  public static final int recordingText = 0x7f0a0491;

  public static final int rectangles = 0x7f0a0492;

  public static final int recyclerClasses = 0x7f0a0493;

  public static final int recyclerSubject = 0x7f0a0494;

  /**
   * recyclerView (0x0495) and recycler_view (0x0499) are distinct values. recycler_view is
   * separated from recyclerView by the gap.
   */
  public static final int recyclerView = 0x7f0a0495;

  public static final int recycler_view = 0x7f0a0499;

  public static final int refreshLayout = 0x7f0a049b;

  public static final int repeatPlay = 0x7f0a049d;

  public static final int retry = 0x7f0a04a4;

  public static final int retryContainer = 0x7f0a04a5;

  public static final int retryText = 0x7f0a04a6;

  public static final int reverseSawtooth = 0x7f0a04a7;

  public static final int rgCommit = 0x7f0a04a8;

  public static final int right = 0x7f0a04aa;

  public static final int rightBottom = 0x7f0a04ab;

  public static final int rightToLeft = 0x7f0a04ac;

  public static final int rightTop = 0x7f0a04ad;

  public static final int right_icon = 0x7f0a04ae;

  public static final int right_side = 0x7f0a04b0;

  public static final int rlRichpushTitleBar = 0x7f0a04b3;

  public static final int round = 0x7f0a04c0;

  public static final int rounded = 0x7f0a04c1;

  public static final int row = 0x7f0a04c2;

  public static final int row_index_key = 0x7f0a04c3;

  public static final int row_reverse = 0x7f0a04c4;

  public static final int rv_content_list = 0x7f0a04cb;

  public static final int rv_topbar = 0x7f0a04cc;

  public static final int save_non_transition_alpha = 0x7f0a04cd;

  public static final int save_overlay_view = 0x7f0a04ce;

  public static final int sawtooth = 0x7f0a04cf;

  public static final int scale = 0x7f0a04d0;

  public static final int screen = 0x7f0a04d2;

  public static final int scrollIndicatorDown = 0x7f0a04d4;

  public static final int scrollIndicatorUp = 0x7f0a04d5;

  public static final int scrollView = 0x7f0a04d6;

  public static final int scrollable = 0x7f0a04d7;

  public static final int searchView = 0x7f0a04d8;

  public static final int search_badge = 0x7f0a04d9;

  public static final int search_bar = 0x7f0a04da;

  public static final int search_button = 0x7f0a04db;

  public static final int search_close_btn = 0x7f0a04dc;

  public static final int search_edit_frame = 0x7f0a04dd;

  public static final int search_go_btn = 0x7f0a04de;

  public static final int search_mag_icon = 0x7f0a04df;

  public static final int search_plate = 0x7f0a04e0;

  public static final int search_src_text = 0x7f0a04e1;

  public static final int search_voice_btn = 0x7f0a04e2;

  public static final int second = 0x7f0a04e3;

  public static final int select_dialog_listview = 0x7f0a04e5;

  public static final int selected = 0x7f0a04e6;

  public static final int selection_type = 0x7f0a04e7;

  public static final int shortcut = 0x7f0a04eb;

  public static final int showCustom = 0x7f0a04ec;

  public static final int showHome = 0x7f0a04ed;

  public static final int showTitle = 0x7f0a04ee;

  public static final int signatureView = 0x7f0a04ef;

  public static final int simpleCheckBox = 0x7f0a04f0;

  public static final int sin = 0x7f0a04f1;

  public static final int slide = 0x7f0a04f5;

  public static final int smallLabel = 0x7f0a04f6;

  public static final int snackbar_action = 0x7f0a04f7;

  public static final int snackbar_text = 0x7f0a04f8;

  public static final int spaceView = 0x7f0a04fc;

  public static final int space_around = 0x7f0a04fd;

  public static final int space_between = 0x7f0a04fe;

  public static final int space_evenly = 0x7f0a04ff;

  public static final int spacer = 0x7f0a0501;

  public static final int special_effects_controller_view_tag = 0x7f0a0503;

  public static final int spline = 0x7f0a0504;

  public static final int split_action_bar = 0x7f0a0505;

  public static final int spread = 0x7f0a0507;

  public static final int spread_inside = 0x7f0a0508;

  public static final int square = 0x7f0a0509;

  public static final int src_atop = 0x7f0a050a;

  public static final int src_in = 0x7f0a050b;

  public static final int src_over = 0x7f0a050c;

  public static final int standard = 0x7f0a050e;

  public static final int start = 0x7f0a051b;

  public static final int startHorizontal = 0x7f0a051c;

  public static final int startToEnd = 0x7f0a051e;

  public static final int startVertical = 0x7f0a051f;

  public static final int staticLayout = 0x7f0a0521;

  public static final int staticPostLayout = 0x7f0a0522;

  public static final int status_bar_latest_event_content = 0x7f0a0524;

  public static final int stop = 0x7f0a0525;

  public static final int stretch = 0x7f0a0526;

  public static final int studentName = 0x7f0a052c;

  public static final int submenuarrow = 0x7f0a052f;

  public static final int submit_area = 0x7f0a0530;

  public static final int sure = 0x7f0a0531;

  public static final int sureContainer = 0x7f0a0532;

  public static final int surfaceView = 0x7f0a0533;

  public static final int sv = 0x7f0a0534;

  public static final int switchCamera = 0x7f0a0536;

  public static final int switchLight = 0x7f0a0537;

  public static final int tab = 0x7f0a0539;

  public static final int tabLayout = 0x7f0a053a;

  public static final int tabMode = 0x7f0a053c;

  /**
   * The thirteen tag_ fields from tag_accessibility_actions to
   * tag_window_insets_animation_callback fill 0x0540 to 0x054c with no gap. Even so, any code that
   * refers to one of them should name it directly rather than count from the first.
   */
  public static final int tag_accessibility_actions = 0x7f0a0540;

  public static final int tag_accessibility_clickable_spans = 0x7f0a0541;

  public static final int tag_accessibility_heading = 0x7f0a0542;

  public static final int tag_accessibility_pane_title = 0x7f0a0543;

  public static final int tag_on_apply_window_listener = 0x7f0a0544;

  public static final int tag_on_receive_content_listener = 0x7f0a0545;

  public static final int tag_on_receive_content_mime_types = 0x7f0a0546;

  public static final int tag_screen_reader_focusable = 0x7f0a0547;

  public static final int tag_state_description = 0x7f0a0548;

  public static final int tag_transition_group = 0x7f0a0549;

  public static final int tag_unhandled_key_event_manager = 0x7f0a054a;

  public static final int tag_unhandled_key_listeners = 0x7f0a054b;

  public static final int tag_window_insets_animation_callback = 0x7f0a054c;

  public static final int test_checkbox_android_button_tint = 0x7f0a0553;

  public static final int test_checkbox_app_button_tint = 0x7f0a0554;

  public static final int test_radiobutton_android_button_tint = 0x7f0a0555;

  public static final int test_radiobutton_app_button_tint = 0x7f0a0556;

  /**
   * text (0x0557) and text2 (0x0558) are adjacent. textSpacerNoButtons follows at 0x055d, and
   * textWatcher, text_input_* and textinput_* come after it, because 'S' < 'W' < '_' < 'i' by
   * character code.
   */
  public static final int text = 0x7f0a0557;

  public static final int text2 = 0x7f0a0558;

  public static final int textSpacerNoButtons = 0x7f0a055d;

  public static final int textSpacerNoTitle = 0x7f0a055e;

  public static final int textWatcher = 0x7f0a0563;

  public static final int text_input_end_icon = 0x7f0a0564;

  public static final int text_input_error_icon = 0x7f0a0565;

  public static final int text_input_start_icon = 0x7f0a0566;

  public static final int textinput_counter = 0x7f0a0567;

  public static final int textinput_error = 0x7f0a0568;

  public static final int textinput_helper_text = 0x7f0a0569;

  public static final int textinput_placeholder = 0x7f0a056a;

  public static final int textinput_prefix_text = 0x7f0a056b;

  public static final int textinput_suffix_text = 0x7f0a056c;

  public static final int textureView = 0x7f0a056d;

  public static final int time = 0x7f0a0570;

  public static final int time_view = 0x7f0a0572;

  public static final int timepicker = 0x7f0a0573;

  public static final int title = 0x7f0a0578;

  public static final int titleDividerNoCustom = 0x7f0a0579;

  public static final int title_back = 0x7f0a057b;

  public static final int title_layout = 0x7f0a057c;

  public static final int title_next = 0x7f0a057d;

  public static final int title_template = 0x7f0a057e;

  public static final int toolbar = 0x7f0a0581;

  public static final int top = 0x7f0a0583;

  public static final int topPanel = 0x7f0a0584;

  public static final int touch_outside = 0x7f0a058c;

  public static final int transition_current_scene = 0x7f0a058f;

  public static final int transition_layout_save = 0x7f0a0590;

  public static final int transition_position = 0x7f0a0591;

  public static final int transition_scene_layoutid_cache = 0x7f0a0592;

  public static final int transition_transform = 0x7f0a0593;

  public static final int triangle = 0x7f0a0596;

  /**
   * The camel-case tv names, from tvAdded (0x05a3) to tvVertify (0x067d), all come before the
   * first tv_ name, tv_audio_time (0x0688). This is because uppercase letters sort below '_'.
   */
  public static final int tvAdded = 0x7f0a05a3;

  public static final int tvAreaName = 0x7f0a05a7;

  public static final int tvBack = 0x7f0a05af;

  public static final int tvBg = 0x7f0a05b1;

  public static final int tvCancle = 0x7f0a05b3;

  public static final int tvChar = 0x7f0a05b7;

  public static final int tvChildrenName = 0x7f0a05b9;

  public static final int tvClassName = 0x7f0a05bc;

  public static final int tvClassesName = 0x7f0a05c3;

  public static final int tvClear = 0x7f0a05c4;

  public static final int tvContent = 0x7f0a05cc;

  public static final int tvCourseName = 0x7f0a05cf;

  public static final int tvDefine = 0x7f0a05d5;

  public static final int tvFaceAgreement = 0x7f0a05e4;

  public static final int tvFilter = 0x7f0a05e5;

  public static final int tvGradeName = 0x7f0a05ec;

  public static final int tvLevel = 0x7f0a0604;

  public static final int tvMore = 0x7f0a060b;

  public static final int tvName = 0x7f0a060d;

  public static final int tvPeroidName = 0x7f0a061c;

  public static final int tvPrivacyPolicy = 0x7f0a0624;

  public static final int tvReTake = 0x7f0a062a;

  public static final int tvRemark = 0x7f0a062f;

  public static final int tvReport = 0x7f0a0632;

  public static final int tvResult = 0x7f0a0636;

  public static final int tvRichpushTitle = 0x7f0a0638;

  public static final int tvSideBarHint = 0x7f0a0644;

  public static final int tvSpace = 0x7f0a0646;

  public static final int tvStatus = 0x7f0a064f;

  public static final int tvSure = 0x7f0a065b;

  public static final int tvTime = 0x7f0a0665;

  public static final int tvTip = 0x7f0a0666;

  public static final int tvTitle = 0x7f0a0669;

  public static final int tvTop = 0x7f0a066c;

  public static final int tvUserAgreement = 0x7f0a0679;

  public static final int tvVertify = 0x7f0a067d;

  public static final int tv_audio_time = 0x7f0a0688;

  public static final int tv_back = 0x7f0a068b;

  public static final int tv_cancle = 0x7f0a0696;

  public static final int tv_des = 0x7f0a06a2;

  public static final int tv_duration = 0x7f0a06a4;

  public static final int tv_gallery_preview_title = 0x7f0a06b5;

  public static final int tv_hint = 0x7f0a06b9;

  public static final int tv_index = 0x7f0a06bc;

  public static final int tv_login = 0x7f0a06c4;

  public static final int tv_media_photo = 0x7f0a06c7;

  public static final int tv_media_shoot = 0x7f0a06c8;

  public static final int tv_media_video = 0x7f0a06c9;

  public static final int tv_media_voice = 0x7f0a06ca;

  public static final int tv_message = 0x7f0a06cb;

  public static final int tv_name = 0x7f0a06cd;

  public static final int tv_prompt = 0x7f0a06d9;

  public static final int tv_recording = 0x7f0a06dc;

  public static final int tv_result = 0x7f0a06e0;

  public static final int tv_splash = 0x7f0a06e7;

  public static final int tv_sure = 0x7f0a06ee;

  public static final int tv_time = 0x7f0a06f5;

  public static final int tv_tip = 0x7f0a06f6;

  public static final int tv_title = 0x7f0a06f7;

  public static final int unFinishedCount = 0x7f0a0703;

  public static final int unchecked = 0x7f0a0704;

  public static final int uniform = 0x7f0a0705;

  public static final int unlabeled = 0x7f0a0707;

  public static final int up = 0x7f0a0708;

  public static final int useLogo = 0x7f0a070c;

  public static final int v1 = 0x7f0a070f;

  /**
   * v21 (0x0710) sits between v1 (0x070f) and v3 (0x0711). Names compare character by character,
   * so "21" falls between "1" and "3", just as with the accessibility_custom_action suffixes.
   */
  public static final int v21 = 0x7f0a0710;

  public static final int v3 = 0x7f0a0711;

  public static final int vertical = 0x7f0a0713;

  public static final int videoView = 0x7f0a0719;

  public static final int viewPager = 0x7f0a071c;

  public static final int view_offset_helper = 0x7f0a071e;

  public static final int view_pager = 0x7f0a071f;

  /**
   * The three view_tree_ fields take the consecutive values 0x0720, 0x0721 and 0x0722. As with
   * every field here, each must be read by name.
   */
  public static final int view_tree_lifecycle_owner = 0x7f0a0720;

  public static final int view_tree_saved_state_registry_owner = 0x7f0a0721;

  public static final int view_tree_view_model_store_owner = 0x7f0a0722;

  public static final int visible = 0x7f0a0724;

  public static final int visible_removing_fragment_view_tag = 0x7f0a0725;

  public static final int vsb_zoom = 0x7f0a072a;

  public static final int withText = 0x7f0a072c;

  public static final int withinBounds = 0x7f0a072d;

  public static final int wrap = 0x7f0a072e;

  public static final int wrap_content = 0x7f0a072f;

  public static final int wrap_reverse = 0x7f0a0730;

  public static final int wvPopwin = 0x7f0a0731;

  public static final int year = 0x7f0a0732;

  /**
   * This is the highest value in the class, 0x7f0a0733. It comes last because 'z' sorts above
   * every other starting letter. Any range check over these identifiers spans 0x7f0a0001 to
   * 0x7f0a0733, but many numbers inside that range match no field.
   */
  public static final int zero_corner_chip = 0x7f0a0733;

  /**
   * The empty private constructor keeps any other class from creating an instance. All fields are
   * static, so they are read without an object.
   */
  private R$id() {}
}
