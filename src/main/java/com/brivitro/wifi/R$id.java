/*
 * Holds int constants that identify views and other ID resources for the com.brivitro.wifi
 * package, so other code can pass them to lookups such as findViewById or compare them in switch
 * statements. The class has no state or behaviour beyond these fields and a private constructor,
 * so it is only read. Each field is a compile-time constant, which Java copies into every class
 * that uses it; a value edited here does not reach those classes until they are compiled again.
 * Names are case-sensitive, so pairs such as NONE and none are separate IDs with separate values.
 */
package com.brivitro.wifi;

/**
 * Being final with a private constructor, the class can be neither subclassed nor instantiated
 * from other classes; its static fields are its whole usable surface, and reading one needs no
 * setup or call order.
 */
public final class R$id {
    /**
     * Names are ordered by character code, so the upper-case names from ALT to TOP_START come
     * first and take the lowest values, starting at 2131296256; the first lower-case name,
     * accessibility_action_clickable_span, follows at 2131296274.
     */
    public static final int ALT = 2131296256;
    public static final int BOTTOM_END = 2131296257;
    public static final int BOTTOM_START = 2131296258;
    /**
     * These four sit between BOTTOM_START and CTRL because the 'O' in BOTTOM sorts before the 'a'
     * in BaseQuickAdapter, and 'B' sorts before 'C'; their values 2131296259 to 2131296262 follow
     * that order.
     */
    public static final int BaseQuickAdapter_databinding_support = 2131296259;
    public static final int BaseQuickAdapter_dragging_support = 2131296260;
    public static final int BaseQuickAdapter_swiping_support = 2131296261;
    public static final int BaseQuickAdapter_viewholder_support = 2131296262;
    public static final int CTRL = 2131296263;
    public static final int FUNCTION = 2131296264;
    public static final int META = 2131296265;
    public static final int MULTI = 2131296266;
    /**
     * NONE (2131296267) and the lower-case none (2131296683) are different fields with different
     * values; a comparison against one will not match an ID equal to the other.
     */
    public static final int NONE = 2131296267;
    public static final int SHIFT = 2131296268;
    public static final int SINGLE = 2131296269;
    /**
     * SINGLE is 2131296269 and SINGLE_IRREVOCABLY is 2131296270; they are adjacent but distinct,
     * so code that checks a mode must compare against the exact constant, not a name prefix.
     */
    public static final int SINGLE_IRREVOCABLY = 2131296270;
    public static final int SYM = 2131296271;
    public static final int TOP_END = 2131296272;
    public static final int TOP_START = 2131296273;
    public static final int accessibility_action_clickable_span = 2131296274;
    /**
     * The 32 custom-action IDs, suffixes 0 to 31, fill the unbroken range 2131296275 to 2131296306
     * (2131296306 - 2131296275 = 31), but in string order of the suffix, not numeric order: _0,
     * _1, _10 to _19, _2, _20 to _29, _3, _30, _31, _4 to _9.
     */
    public static final int accessibility_custom_action_0 = 2131296275;
    public static final int accessibility_custom_action_1 = 2131296276;
    /**
     * action_10 is 2131296277, only two above action_0, because "10" sorts before "2" as text;
     * mapping an index n to an ID by adding n to action_0 gives the wrong field for any n of 2 or
     * more.
     */
    public static final int accessibility_custom_action_10 = 2131296277;
    public static final int accessibility_custom_action_11 = 2131296278;
    public static final int accessibility_custom_action_12 = 2131296279;
    public static final int accessibility_custom_action_13 = 2131296280;
    public static final int accessibility_custom_action_14 = 2131296281;
    public static final int accessibility_custom_action_15 = 2131296282;
    public static final int accessibility_custom_action_16 = 2131296283;
    public static final int accessibility_custom_action_17 = 2131296284;
    public static final int accessibility_custom_action_18 = 2131296285;
    public static final int accessibility_custom_action_19 = 2131296286;
    /**
     * action_2 is 2131296287, eleven above action_1 (2131296276), because the ten names action_10
     * to action_19 come between them; action_0 + 2 gives 2131296277, which is action_10, not
     * action_2.
     */
    public static final int accessibility_custom_action_2 = 2131296287;
    public static final int accessibility_custom_action_20 = 2131296288;
    public static final int accessibility_custom_action_21 = 2131296289;
    public static final int accessibility_custom_action_22 = 2131296290;
    public static final int accessibility_custom_action_23 = 2131296291;
    public static final int accessibility_custom_action_24 = 2131296292;
    public static final int accessibility_custom_action_25 = 2131296293;
    public static final int accessibility_custom_action_26 = 2131296294;
    public static final int accessibility_custom_action_27 = 2131296295;
    public static final int accessibility_custom_action_28 = 2131296296;
    public static final int accessibility_custom_action_29 = 2131296297;
    /**
     * action_3 (2131296298) directly follows action_29 (2131296297), the end of the twenties,
     * again from text ordering of the suffix.
     */
    public static final int accessibility_custom_action_3 = 2131296298;
    public static final int accessibility_custom_action_30 = 2131296299;
    public static final int accessibility_custom_action_31 = 2131296300;
    public static final int accessibility_custom_action_4 = 2131296301;
    public static final int accessibility_custom_action_5 = 2131296302;
    public static final int accessibility_custom_action_6 = 2131296303;
    public static final int accessibility_custom_action_7 = 2131296304;
    public static final int accessibility_custom_action_8 = 2131296305;
    /**
     * action_9, at 2131296306, is the last and highest of the custom-action block, even though
     * action_31 has the largest suffix.
     */
    public static final int accessibility_custom_action_9 = 2131296306;
    /**
     * account is 2131296307 and the next field, acount, is 2131296309; the value between them is
     * held by no field here, so IDs cannot be derived from a neighbour by adding one.
     */
    public static final int account = 2131296307;

    /**
     * acount and account are two separate IDs; passing one where a layout uses the other finds a
     * different view, or null from findViewById when the layout has no view with that ID.
     */
    public static final int acount = 2131296309;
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
    public static final int actions = 2131296327;
    public static final int activity_chooser_view_content = 2131296328;
    /**
     * activity_related (2131296331) comes three above activity_chooser_view_content (2131296328);
     * the steps between fields here vary, as they do at several other points in the list.
     */
    public static final int activity_related = 2131296331;
    public static final int activity_setting = 2131296332;

    public static final int activity_web = 2131296334;
    public static final int add = 2131296335;

    /**
     * address_tv (2131296340), adress (2131296343) and detail_adress (2131296462) are three
     * distinct IDs; each names its own view, and none of them stands in for another.
     */
    public static final int address_tv = 2131296340;
    public static final int admin_count_tv = 2131296341;
    public static final int admin_tv = 2131296342;
    public static final int adress = 2131296343;

    public static final int alertTitle = 2131296345;

    public static final int always = 2131296350;
    public static final int async = 2131296352;
    public static final int auto = 2131296353;
    public static final int banben_tv = 2131296354;

    public static final int beginning = 2131296363;

    public static final int bill_tip = 2131296370;

    public static final int blocking = 2131296375;
    public static final int bottom = 2131296377;

    /**
     * bt_forget (2131296381) and forget (2131296525) are separate IDs; a listener attached through
     * one is not reached through the other.
     */
    public static final int bt_forget = 2131296381;

    /**
     * btnCancel and btnSubmit (2131296385, 2131296386) are different values from tvCancel and
     * tvSubmit (2131296920, 2131296924), tv_cancel (2131296936) and cancel_button (2131296398);
     * each must match the ID used in the layout it is looked up in.
     */
    public static final int btnCancel = 2131296385;
    public static final int btnSubmit = 2131296386;
    public static final int business = 2131296390;
    public static final int business_tv = 2131296391;
    public static final int buttonPanel = 2131296392;

    public static final int canClear = 2131296395;
    public static final int canWatchPwd = 2131296396;

    public static final int cancel_button = 2131296398;
    public static final int cancel_download = 2131296399;
    public static final int cancel_print = 2131296400;
    /**
     * cbx_show_pass, checkbox (2131296415), checked (2131296416) and ck_checked (2131296425) are
     * four unrelated values despite the shared wording.
     */
    public static final int cbx_show_pass = 2131296401;
    public static final int center = 2131296402;

    public static final int checkbox = 2131296415;
    public static final int checked = 2131296416;
    public static final int chip = 2131296417;
    /**
     * chip1, chip2 and chip3 happen to be consecutive (2131296418 to 2131296420), but nothing in
     * this class ties one to another, so code should name each field rather than add an offset to
     * chip1.
     */
    public static final int chip1 = 2131296418;
    public static final int chip2 = 2131296419;
    public static final int chip3 = 2131296420;
    public static final int chip_group = 2131296421;
    public static final int choice = 2131296422;
    public static final int chronometer = 2131296423;
    public static final int ck_checked = 2131296425;
    public static final int clear_text = 2131296426;

    public static final int close = 2131296429;
    public static final int collapseActionView = 2131296430;
    public static final int confirm_button = 2131296432;
    public static final int container = 2131296433;
    public static final int content = 2131296434;
    public static final int contentPanel = 2131296435;
    public static final int content_container = 2131296436;
    public static final int continue_print = 2131296437;

    public static final int coordinator = 2131296438;
    /**
     * curPath (2131296439) sorts before custom (2131296440) because 'r' comes before 's'; case and
     * spelling alone decide where a name lands and therefore what value it gets.
     */
    public static final int curPath = 2131296439;
    public static final int custom = 2131296440;
    public static final int customPanel = 2131296441;
    public static final int customer_account = 2131296442;
    public static final int customer_pass = 2131296443;
    public static final int cut = 2131296444;
    public static final int date_picker_actions = 2131296452;
    public static final int day = 2131296453;
    public static final int decor_content_parent = 2131296454;
    public static final int default_activity_button = 2131296455;
    public static final int design_bottom_sheet = 2131296457;
    public static final int design_menu_item_action_area = 2131296458;
    public static final int design_menu_item_action_area_stub = 2131296459;
    public static final int design_menu_item_text = 2131296460;
    public static final int design_navigation_view = 2131296461;
    public static final int detail_adress = 2131296462;
    /**
     * device_id and device_tag (2131296463, 2131296465) are distinct from shebei_id and shebei_tag
     * (2131296807, 2131296808); a view found with one pair is not found with the other.
     */
    public static final int device_id = 2131296463;
    public static final int device_tag = 2131296465;
    public static final int dialog_button = 2131296466;
    public static final int dialog_content = 2131296467;
    public static final int dialog_negative = 2131296468;
    public static final int dialog_positive = 2131296469;
    public static final int dialog_title = 2131296470;
    public static final int dialog_view = 2131296471;

    public static final int disableHome = 2131296474;

    public static final int dropdown_menu = 2131296477;

    public static final int edit_query = 2131296481;
    public static final int edittext = 2131296485;
    public static final int edt_password = 2131296488;
    public static final int end = 2131296489;

    public static final int error_webview = 2131296494;

    public static final int et_count = 2131296497;

    public static final int expand_activities_button = 2131296508;
    public static final int expanded_menu = 2131296509;
    public static final int fade = 2131296510;
    public static final int fill = 2131296511;

    public static final int filled = 2131296514;

    public static final int fixed = 2131296521;

    public static final int floating = 2131296523;
    public static final int forever = 2131296524;
    public static final int forget = 2131296525;
    /**
     * fragment_container_view_tag, glide_custom_view_target_tag and similar fields are ordinary
     * int IDs like the view IDs around them; the type gives no sign of how a field is used.
     */
    public static final int fragment_container_view_tag = 2131296526;
    public static final int freelook_listview = 2131296528;
    public static final int get_verty = 2131296531;

    public static final int ghost_view = 2131296533;
    public static final int ghost_view_holder = 2131296534;
    public static final int glide_custom_view_target_tag = 2131296535;
    public static final int gone = 2131296536;

    public static final int group_divider = 2131296539;

    /**
     * The head_ set (2131296542 to 2131296546) and the ptr_classic_header_rotate_view set
     * (2131296741 to 2131296745) each have five fields but do not share values, so code written
     * against one set does not find views tagged with the other.
     */
    public static final int head_arrowImageView = 2131296542;
    public static final int head_contentLayout = 2131296543;
    public static final int head_lastUpdatedTextView = 2131296544;
    public static final int head_progressBar = 2131296545;
    public static final int head_tipsTextView = 2131296546;
    public static final int home = 2131296549;
    public static final int homeAsUp = 2131296550;

    public static final int hour = 2131296551;
    public static final int icon = 2131296553;
    public static final int icon_group = 2131296554;

    /**
     * iew_toolbar (2131296556), toolbar (2131296906) and view_toolbar (2131297074) are three
     * separate IDs; the name must match exactly the one the layout declares.
     */
    public static final int iew_toolbar = 2131296556;
    public static final int ifRoom = 2131296557;

    public static final int ig_image = 2131296560;
    public static final int image = 2131296562;
    public static final int image_verify = 2131296564;
    public static final int img_wifi_level_ico = 2131296565;
    public static final int immersion_fits_layout_overlap = 2131296566;
    public static final int immersion_navigation_bar_view = 2131296567;
    public static final int immersion_status_bar_view = 2131296568;
    public static final int info = 2131296570;
    public static final int invisible = 2131296572;
    public static final int italic = 2131296573;
    public static final int item_touch_helper_previous_elevation = 2131296574;
    public static final int ivRight = 2131296576;
    public static final int iv_arrow_right = 2131296578;

    public static final int label = 2131296586;
    public static final int labeled = 2131296587;

    public static final int largeLabel = 2131296589;
    public static final int left = 2131296591;

    /**
     * line1 to line3 run 2131296595 to 2131296597; as with chip1 to chip3, the adjacent values are
     * not a rule the class enforces.
     */
    public static final int line1 = 2131296595;
    public static final int line2 = 2131296596;
    public static final int line3 = 2131296597;

    public static final int listMode = 2131296603;
    public static final int list_item = 2131296604;
    public static final int ll_cancel = 2131296605;
    public static final int ll_checked = 2131296606;
    public static final int ll_paper = 2131296610;
    public static final int ll_printer = 2131296613;
    public static final int ll_sure = 2131296618;
    public static final int ll_verity = 2131296619;
    public static final int ll_wifi = 2131296621;
    /**
     * The three load_more_ IDs (2131296622 to 2131296624) are separate fields, each compared or
     * looked up on its own.
     */
    public static final int load_more_load_end_view = 2131296622;
    public static final int load_more_load_fail_view = 2131296623;
    public static final int load_more_loading_view = 2131296624;
    public static final int loading_progress = 2131296625;
    public static final int loading_text = 2131296626;
    public static final int location = 2131296627;
    public static final int login = 2131296628;

    public static final int masked = 2131296638;

    public static final int message = 2131296640;
    public static final int middle = 2131296641;
    public static final int min = 2131296642;
    public static final int mini = 2131296643;

    /**
     * month (2131296648) and the month_ fields that follow it up to month_title (2131296654) are
     * separate IDs; a shared prefix does not make one a parent of another.
     */
    public static final int month = 2131296648;
    public static final int month_grid = 2131296649;
    public static final int month_navigation_bar = 2131296650;
    public static final int month_navigation_fragment_toggle = 2131296651;
    public static final int month_navigation_next = 2131296652;
    public static final int month_navigation_previous = 2131296653;
    public static final int month_title = 2131296654;
    public static final int mtrl_calendar_day_selector_frame = 2131296656;
    public static final int mtrl_calendar_days_of_week = 2131296657;
    public static final int mtrl_calendar_frame = 2131296658;
    public static final int mtrl_calendar_main_pane = 2131296659;
    public static final int mtrl_calendar_months = 2131296660;
    public static final int mtrl_calendar_selection_frame = 2131296661;
    public static final int mtrl_calendar_text_input_frame = 2131296662;
    public static final int mtrl_calendar_year_selector_frame = 2131296663;
    public static final int mtrl_card_checked_layer_id = 2131296664;
    public static final int mtrl_child_content_container = 2131296665;
    public static final int mtrl_internal_children_alpha_tag = 2131296666;
    public static final int mtrl_motion_snapshot_view = 2131296667;
    public static final int mtrl_picker_fullscreen = 2131296668;
    public static final int mtrl_picker_header = 2131296669;
    public static final int mtrl_picker_header_selection_text = 2131296670;
    public static final int mtrl_picker_header_title_and_selection = 2131296671;
    public static final int mtrl_picker_header_toggle = 2131296672;
    public static final int mtrl_picker_text_input_date = 2131296673;
    public static final int mtrl_picker_text_input_range_end = 2131296674;
    public static final int mtrl_picker_text_input_range_start = 2131296675;
    public static final int mtrl_picker_title_text = 2131296676;
    public static final int multiply = 2131296677;

    public static final int navigation_header_container = 2131296679;
    public static final int never = 2131296680;

    public static final int next = 2131296681;

    public static final int none = 2131296683;
    public static final int normal = 2131296684;
    public static final int notification_background = 2131296685;
    public static final int notification_main_column = 2131296686;
    public static final int notification_main_column_container = 2131296687;
    public static final int num = 2131296688;

    public static final int off = 2131296691;
    public static final int on = 2131296692;
    /**
     * options1 to options3 and optionspicker run 2131296696 to 2131296699; "options1" sorts before
     * "optionspicker" because digits come before letters.
     */
    public static final int options1 = 2131296696;
    public static final int options2 = 2131296697;
    public static final int options3 = 2131296698;
    public static final int optionspicker = 2131296699;

    public static final int outline = 2131296701;
    public static final int outmost_container = 2131296702;

    public static final int packed = 2131296703;
    public static final int paper = 2131296705;
    public static final int parallax = 2131296707;
    public static final int parent = 2131296708;
    public static final int parentPanel = 2131296709;
    public static final int parent_matrix = 2131296710;
    public static final int pass = 2131296711;
    public static final int password = 2131296712;
    public static final int password_toggle = 2131296713;

    public static final int percent = 2131296715;
    /**
     * pet_password and pet_phone (2131296716, 2131296717) differ from password (2131296712) and
     * phone (2131296720); lookups must use the one the layout declares.
     */
    public static final int pet_password = 2131296716;
    public static final int pet_phone = 2131296717;
    public static final int pet_register_code = 2131296718;
    public static final int pet_verify = 2131296719;
    public static final int phone = 2131296720;

    public static final int pin = 2131296723;

    public static final int print_mode = 2131296730;
    public static final int print_task = 2131296731;

    public static final int progressBar = 2131296735;
    public static final int progress_View = 2131296736;
    public static final int progress_circular = 2131296737;
    public static final int progress_horizontal = 2131296738;
    public static final int progressbar = 2131296739;

    public static final int ptr_classic_header_rotate_view = 2131296741;
    public static final int ptr_classic_header_rotate_view_header_last_update = 2131296742;
    public static final int ptr_classic_header_rotate_view_header_text = 2131296743;
    public static final int ptr_classic_header_rotate_view_header_title = 2131296744;
    public static final int ptr_classic_header_rotate_view_progressbar = 2131296745;
    public static final int radio = 2131296746;

    public static final int register = 2131296753;

    public static final int right = 2131296755;

    public static final int right_icon = 2131296756;

    public static final int right_side = 2131296757;
    public static final int rounded = 2131296764;

    /**
     * An int key for View.setTag(int, Object) must be a resource ID or Android throws
     * IllegalArgumentException, so fields such as row_index_key, tag_key_data and tag_key_position
     * can serve as keys where an arbitrary small int like 1 cannot.
     */
    public static final int row_index_key = 2131296765;

    public static final int rv_topbar = 2131296767;
    public static final int save_non_transition_alpha = 2131296769;
    public static final int save_overlay_view = 2131296770;
    public static final int sb_wifi = 2131296771;

    public static final int scale = 2131296772;

    public static final int screen = 2131296776;

    public static final int scrollIndicatorDown = 2131296778;
    public static final int scrollIndicatorUp = 2131296779;
    public static final int scrollView = 2131296780;
    public static final int scrollable = 2131296781;

    public static final int search_badge = 2131296783;
    public static final int search_bar = 2131296784;
    public static final int search_button = 2131296785;
    public static final int search_close_btn = 2131296786;
    public static final int search_edit_frame = 2131296787;
    public static final int search_go_btn = 2131296788;
    public static final int search_mag_icon = 2131296789;
    public static final int search_plate = 2131296790;
    public static final int search_src_text = 2131296791;
    public static final int search_voice_btn = 2131296792;

    public static final int second = 2131296793;

    public static final int selectAddress = 2131296796;

    public static final int select_dialog_listview = 2131296800;
    public static final int selected = 2131296803;

    /**
     * shebei_id, shebei_tag and shebei_tv take three consecutive values, 2131296807 to 2131296809,
     * separate from the device_ and admin_ fields.
     */
    public static final int shebei_id = 2131296807;
    public static final int shebei_tag = 2131296808;
    public static final int shebei_tv = 2131296809;
    public static final int shortcut = 2131296810;
    public static final int showCustom = 2131296811;
    public static final int showHome = 2131296812;
    public static final int showTitle = 2131296813;

    public static final int site = 2131296816;

    public static final int site_tv = 2131296818;

    public static final int slide = 2131296821;
    public static final int slideSwitch = 2131296822;

    public static final int smallLabel = 2131296823;

    public static final int snackbar_action = 2131296824;
    public static final int snackbar_text = 2131296825;


    public static final int spacer = 2131296837;
    public static final int split_action_bar = 2131296838;

    public static final int spread = 2131296839;
    public static final int spread_inside = 2131296840;

    public static final int src_atop = 2131296841;
    public static final int src_in = 2131296842;
    public static final int src_over = 2131296843;

    public static final int staff = 2131296844;
    public static final int staff_account = 2131296845;

    public static final int star_amount = 2131296847;

    public static final int start = 2131296849;

    public static final int start_use = 2131296851;

    public static final int stretch = 2131296852;
    public static final int submenuarrow = 2131296853;
    public static final int submit_area = 2131296854;

    public static final int sure_btn = 2131296857;

    /**
     * sw_btn (2131296858), sw_login (2131296859), slideSwitch (2131296822) and sb_wifi
     * (2131296771) are unrelated values; the type says nothing about which widget each names.
     */
    public static final int sw_btn = 2131296858;
    public static final int sw_login = 2131296859;

    public static final int tab = 2131296861;
    public static final int tabMode = 2131296862;
    public static final int tag_accessibility_actions = 2131296864;
    public static final int tag_accessibility_clickable_spans = 2131296865;
    public static final int tag_accessibility_heading = 2131296866;
    public static final int tag_accessibility_pane_title = 2131296867;
    /**
     * tag_key_data (2131296868) and tag_key_position (2131296869) are distinct keys, so two values
     * stored on one view under them do not overwrite each other.
     */
    public static final int tag_key_data = 2131296868;
    public static final int tag_key_position = 2131296869;

    public static final int tag_screen_reader_focusable = 2131296871;
    public static final int tag_transition_group = 2131296872;
    public static final int tag_unhandled_key_event_manager = 2131296873;
    public static final int tag_unhandled_key_listeners = 2131296874;
    public static final int task_detail = 2131296875;
    /**
     * These four test_ IDs run 2131296876 to 2131296879, each a separate constant in order of
     * name.
     */
    public static final int test_checkbox_android_button_tint = 2131296876;
    public static final int test_checkbox_app_button_tint = 2131296877;
    public static final int test_radiobutton_android_button_tint = 2131296878;
    public static final int test_radiobutton_app_button_tint = 2131296879;
    public static final int text = 2131296880;
    public static final int text2 = 2131296881;

    public static final int textSpacerNoButtons = 2131296883;
    public static final int textSpacerNoTitle = 2131296884;
    public static final int textView = 2131296886;
    public static final int textView1 = 2131296887;

    public static final int text_input_end_icon = 2131296888;
    public static final int text_input_start_icon = 2131296889;
    public static final int textinput_counter = 2131296890;
    public static final int textinput_error = 2131296891;
    public static final int textinput_helper_text = 2131296892;
    public static final int textinput_placeholder = 2131296893;
    public static final int textinput_prefix_text = 2131296894;
    public static final int textinput_suffix_text = 2131296895;

    public static final int time = 2131296897;
    public static final int timepicker = 2131296898;
    public static final int title = 2131296899;
    public static final int titleDividerNoCustom = 2131296900;

    public static final int title_template = 2131296902;
    public static final int toast_icon = 2131296903;
    public static final int toast_root = 2131296904;
    public static final int toast_text = 2131296905;
    public static final int toolbar = 2131296906;
    public static final int toolbar_check = 2131296907;
    public static final int toolbar_left_imv = 2131296908;
    public static final int toolbar_right = 2131296909;
    public static final int toolbar_title = 2131296910;
    public static final int toolbar_title_left = 2131296911;
    public static final int top = 2131296912;
    public static final int topPanel = 2131296913;
    public static final int touch_outside = 2131296914;
    public static final int transition_current_scene = 2131296915;
    public static final int transition_layout_save = 2131296916;
    public static final int transition_position = 2131296917;
    public static final int transition_scene_layoutid_cache = 2131296918;
    public static final int transition_transform = 2131296919;
    /**
     * tvCancel (2131296920) and tv_cancel (2131296936) differ only by an underscore and case yet
     * are separate IDs; tv_ names sort after tvTitle because '_' comes after the upper-case
     * letters.
     */
    public static final int tvCancel = 2131296920;
    public static final int tvContent = 2131296921;
    public static final int tvLoadingMsg = 2131296922;

    public static final int tvSubmit = 2131296924;
    public static final int tvTitle = 2131296925;

    public static final int tv_cancel = 2131296936;

    public static final int tv_count = 2131296947;

    public static final int tv_delete = 2131296950;

    /**
     * The three tv_export fields, 2131296956 to 2131296958, follow the text order Cur, Detail,
     * Total.
     */
    public static final int tv_exportCurCustData = 2131296956;
    public static final int tv_exportDetailListData = 2131296957;
    public static final int tv_exportTotalData = 2131296958;
    public static final int tv_finish = 2131296960;
    public static final int tv_get_verty = 2131296961;

    public static final int tv_internal = 2131296965;

    public static final int tv_look_history = 2131296967;

    public static final int tv_mode = 2131296969;

    public static final int tv_next = 2131296974;

    public static final int tv_open = 2131296977;

    public static final int tv_paper = 2131296984;

    public static final int tv_phone_info = 2131296986;

    public static final int tv_print = 2131296988;

    public static final int tv_progress = 2131296993;
    public static final int tv_promise = 2131296994;
    public static final int tv_prompt = 2131296995;

    public static final int tv_send_register = 2131297010;

    public static final int tv_share = 2131297020;

    public static final int tv_show = 2131297022;

    public static final int tv_sure = 2131297025;
    public static final int tv_task = 2131297026;
    public static final int tv_title = 2131297030;

    public static final int tv_usercode = 2131297035;

    public static final int tv_wifi = 2131297038;
    /**
     * txt_btn_cancel, txt_btn_connect and txt_btn_disconnect are 2131297044 to 2131297046; the
     * txt_ block runs on up to txt_wifi_name at 2131297057 in name order.
     */
    public static final int txt_btn_cancel = 2131297044;
    public static final int txt_btn_connect = 2131297045;
    public static final int txt_btn_disconnect = 2131297046;
    public static final int txt_conn_status = 2131297047;
    public static final int txt_ip_address = 2131297048;

    /**
     * The txt_label_ fields (2131297049 to 2131297052) sort after txt_ip_address because 'l' comes
     * after 'i', so a label's value is not next to the value of the field it sits beside in a
     * layout: txt_conn_status is 2131297047, txt_label_conn_status 2131297049.
     */
    public static final int txt_label_conn_status = 2131297049;
    public static final int txt_label_ip_address = 2131297050;
    public static final int txt_label_security_level = 2131297051;
    public static final int txt_label_signal_strength = 2131297052;
    public static final int txt_password = 2131297053;
    public static final int txt_security_level = 2131297054;
    public static final int txt_signal_strength = 2131297055;
    public static final int txt_wifi_desc = 2131297056;
    public static final int txt_wifi_name = 2131297057;

    public static final int unchecked = 2131297058;
    public static final int uniform = 2131297059;
    public static final int unlabeled = 2131297060;
    public static final int up = 2131297061;
    public static final int update_btn = 2131297062;
    public static final int useLogo = 2131297063;

    /**
     * verify (2131297066) and verity (2131297067) are adjacent but distinct; swapping them finds a
     * different view or none.
     */
    public static final int verify = 2131297066;
    public static final int verity = 2131297067;

    public static final int viewLine = 2131297071;
    public static final int viewPager = 2131297072;
    public static final int view_offset_helper = 2131297073;
    public static final int view_toolbar = 2131297074;

    public static final int view_tree_lifecycle_owner = 2131297075;
    public static final int visible = 2131297076;
    public static final int visible_removing_fragment_view_tag = 2131297077;

    /**
     * webView (2131297080), activity_web (2131296334) and error_webview (2131296494) are three
     * separate IDs that a screen may hold at the same time.
     */
    public static final int webView = 2131297080;
    public static final int wifi_state = 2131297081;
    public static final int withText = 2131297082;
    public static final int withinBounds = 2131297083;
    public static final int wrap = 2131297084;
    public static final int wrap_content = 2131297085;
    public static final int year = 2131297086;
    public static final int zero_corner_chip = 2131297087;
    /**
     * ztp_toast_image and ztp_toast_text close the list, and ztp_toast_text at 2131297089 is its
     * highest value; any new name sorting after "ztp_toast_text" would land beyond it.
     */
    public static final int ztp_toast_image = 2131297088;
    public static final int ztp_toast_text = 2131297089;
    /**
     * The private constructor is the only constructor, so other classes cannot instantiate this
     * one and must read its fields statically.
     */
    private R$id() {
    }
}
