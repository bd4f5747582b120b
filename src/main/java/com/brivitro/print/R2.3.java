package com.brivitro.print;

import androidx.annotation.IdRes;
import androidx.annotation.IntegerRes;
import androidx.annotation.LayoutRes;

/**
 * Resource constants grouped by resource type, one nested class per type. Every field is a public
 * static final int set from a literal, so each is a compile-time constant. That lets it appear in
 * annotation arguments and switch case labels. It also means the Java compiler copies the number
 * into every class that reads it, so a changed value reaches a caller only once that caller is
 * recompiled.
 */
public final class R2 {
  /**
   * Integer resources, numbered 2333 to 2355 in name order, one apart. The layout class starts at
   * 2356, directly after the last entry here. An entry added to this class without renumbering
   * would take a number already held by abc_action_bar_title_item.
   */
  public static final class integer {
    @IntegerRes
    public static final int abc_config_activityDefaultDur = 2333;

    @IntegerRes
    public static final int abc_config_activityShortDur = 2334;

    @IntegerRes
    public static final int abc_max_action_buttons = 2335;

    @IntegerRes
    public static final int animation_default_duration = 2336;

    @IntegerRes
    public static final int app_bar_elevation_anim_duration = 2337;

    @IntegerRes
    public static final int bottom_sheet_slide_duration = 2338;

    @IntegerRes
    public static final int cancel_button_image_alpha = 2339;

    @IntegerRes
    public static final int config_tooltipAnimTime = 2340;

    @IntegerRes
    public static final int design_snackbar_text_max_lines = 2341;

    @IntegerRes
    public static final int design_tab_indicator_anim_duration_ms = 2342;

    @IntegerRes
    public static final int hide_password_duration = 2343;

    @IntegerRes
    public static final int mtrl_badge_max_character_count = 2344;

    @IntegerRes
    public static final int mtrl_btn_anim_delay_ms = 2345;

    @IntegerRes
    public static final int mtrl_btn_anim_duration_ms = 2346;

    @IntegerRes
    public static final int mtrl_calendar_header_orientation = 2347;

    @IntegerRes
    public static final int mtrl_calendar_selection_text_lines = 2348;

    @IntegerRes
    public static final int mtrl_calendar_year_selector_span = 2349;

    @IntegerRes
    public static final int mtrl_card_anim_delay_ms = 2350;

    @IntegerRes
    public static final int mtrl_card_anim_duration_ms = 2351;

    @IntegerRes
    public static final int mtrl_chip_anim_duration = 2352;

    @IntegerRes
    public static final int mtrl_tab_indicator_anim_duration_ms = 2353;

    @IntegerRes
    public static final int show_password_duration = 2354;

    @IntegerRes
    public static final int status_bar_notification_info_maxnum = 2355;
  }

  /**
   * Layout resources, numbered 2356 to 2531 one apart in name order. A layout name can match an id
   * name, for example activity_main is 2393 here but 1908 in the id class. The enclosing class
   * name is therefore what selects the number, and dropping the qualifier while changing imports
   * could silently switch one for the other.
   */
  public static final class layout {
    @LayoutRes
    public static final int abc_action_bar_title_item = 2356;

    @LayoutRes
    public static final int abc_action_bar_up_container = 2357;

    @LayoutRes
    public static final int abc_action_bar_view_list_nav_layout = 2358;

    @LayoutRes
    public static final int abc_action_menu_item_layout = 2359;

    @LayoutRes
    public static final int abc_action_menu_layout = 2360;

    @LayoutRes
    public static final int abc_action_mode_bar = 2361;

    @LayoutRes
    public static final int abc_action_mode_close_item_material = 2362;

    @LayoutRes
    public static final int abc_activity_chooser_view = 2363;

    @LayoutRes
    public static final int abc_activity_chooser_view_list_item = 2364;

    @LayoutRes
    public static final int abc_alert_dialog_button_bar_material = 2365;

    @LayoutRes
    public static final int abc_alert_dialog_material = 2366;

    @LayoutRes
    public static final int abc_alert_dialog_title_material = 2367;

    @LayoutRes
    public static final int abc_cascading_menu_item_layout = 2368;

    @LayoutRes
    public static final int abc_dialog_title_material = 2369;

    @LayoutRes
    public static final int abc_expanded_menu_layout = 2370;

    @LayoutRes
    public static final int abc_list_menu_item_checkbox = 2371;

    @LayoutRes
    public static final int abc_list_menu_item_icon = 2372;

    @LayoutRes
    public static final int abc_list_menu_item_layout = 2373;

    @LayoutRes
    public static final int abc_list_menu_item_radio = 2374;

    @LayoutRes
    public static final int abc_popup_menu_header_item_layout = 2375;

    @LayoutRes
    public static final int abc_popup_menu_item_layout = 2376;

    @LayoutRes
    public static final int abc_screen_content_include = 2377;

    @LayoutRes
    public static final int abc_screen_simple = 2378;

    @LayoutRes
    public static final int abc_screen_simple_overlay_action_mode = 2379;

    @LayoutRes
    public static final int abc_screen_toolbar = 2380;

    @LayoutRes
    public static final int abc_search_dropdown_item_icons_2line = 2381;

    @LayoutRes
    public static final int abc_search_view = 2382;

    @LayoutRes
    public static final int abc_select_dialog_material = 2383;

    @LayoutRes
    public static final int abc_tooltip = 2384;

    @LayoutRes
    public static final int activity_billcode_account_choice = 2385;

    @LayoutRes
    public static final int activity_choice = 2386;

    @LayoutRes
    public static final int activity_dailog = 2387;

    @LayoutRes
    public static final int activity_device_info = 2388;

    @LayoutRes
    public static final int activity_file_browser_acitivity = 2389;

    @LayoutRes
    public static final int activity_forget_password = 2390;

    @LayoutRes
    public static final int activity_loading = 2391;

    @LayoutRes
    public static final int activity_login = 2392;

    /**
     * Same name as id.activity_main (1908). The two are different numbers and not interchangeable.
     */
    @LayoutRes
    public static final int activity_main = 2393;

    @LayoutRes
    public static final int activity_notify = 2394;

    @LayoutRes
    public static final int activity_register_account = 2395;

    @LayoutRes
    public static final int activity_register_code = 2396;

    @LayoutRes
    public static final int activity_related = 2397;

    @LayoutRes
    public static final int activity_rgister_promise = 2398;

    @LayoutRes
    public static final int activity_show_qr = 2399;

    @LayoutRes
    public static final int activity_wait_print = 2400;

    @LayoutRes
    public static final int activity_web = 2401;

    @LayoutRes
    public static final int bill_customer_pop = 2402;

    @LayoutRes
    public static final int bill_pop = 2403;

    @LayoutRes
    public static final int bottom_id = 2404;

    @LayoutRes
    public static final int bottom_line = 2405;

    @LayoutRes
    public static final int bottom_wait_print = 2406;

    @LayoutRes
    public static final int cube_ptr_classic_default_header = 2407;

    @LayoutRes
    public static final int cube_ptr_simple_loading = 2408;

    @LayoutRes
    public static final int custom_dialog = 2409;

    @LayoutRes
    public static final int dailog_login = 2410;

    @LayoutRes
    public static final int design_bottom_navigation_item = 2411;

    @LayoutRes
    public static final int design_bottom_sheet_dialog = 2412;

    @LayoutRes
    public static final int design_layout_snackbar = 2413;

    @LayoutRes
    public static final int design_layout_snackbar_include = 2414;

    @LayoutRes
    public static final int design_layout_tab_icon = 2415;

    @LayoutRes
    public static final int design_layout_tab_text = 2416;

    @LayoutRes
    public static final int design_menu_item_action_area = 2417;

    @LayoutRes
    public static final int design_navigation_item = 2418;

    @LayoutRes
    public static final int design_navigation_item_header = 2419;

    @LayoutRes
    public static final int design_navigation_item_separator = 2420;

    @LayoutRes
    public static final int design_navigation_item_subheader = 2421;

    @LayoutRes
    public static final int design_navigation_menu = 2422;

    @LayoutRes
    public static final int design_navigation_menu_item = 2423;

    @LayoutRes
    public static final int design_text_input_end_icon = 2424;

    @LayoutRes
    public static final int design_text_input_start_icon = 2425;

    @LayoutRes
    public static final int dialog_common = 2426;

    @LayoutRes
    public static final int dialog_print_bitmap = 2427;

    @LayoutRes
    public static final int download_progress = 2428;

    @LayoutRes
    public static final int exit_login = 2429;

    @LayoutRes
    public static final int file_choice = 2430;

    @LayoutRes
    public static final int file_item = 2431;

    @LayoutRes
    public static final int fragment_bottom = 2432;

    @LayoutRes
    public static final int fragment_business_account = 2433;

    @LayoutRes
    public static final int fragment_internal_account = 2434;

    @LayoutRes
    public static final int fragment_password_login = 2435;

    @LayoutRes
    public static final int fragment_user_account = 2436;

    @LayoutRes
    public static final int fragment_verify_login = 2437;

    @LayoutRes
    public static final int get_info_fail = 2438;

    @LayoutRes
    public static final int include_pickerview_topbar = 2439;

    @LayoutRes
    public static final int item_print_bitmap = 2440;

    @LayoutRes
    public static final int layout_basepickerview = 2441;

    @LayoutRes
    public static final int layout_loading_dialog = 2442;

    @LayoutRes
    public static final int login_toolbar = 2443;

    @LayoutRes
    public static final int mtrl_alert_dialog = 2444;

    @LayoutRes
    public static final int mtrl_alert_dialog_actions = 2445;

    @LayoutRes
    public static final int mtrl_alert_dialog_title = 2446;

    @LayoutRes
    public static final int mtrl_alert_select_dialog_item = 2447;

    @LayoutRes
    public static final int mtrl_alert_select_dialog_multichoice = 2448;

    @LayoutRes
    public static final int mtrl_alert_select_dialog_singlechoice = 2449;

    @LayoutRes
    public static final int mtrl_calendar_day = 2450;

    @LayoutRes
    public static final int mtrl_calendar_day_of_week = 2451;

    @LayoutRes
    public static final int mtrl_calendar_days_of_week = 2452;

    @LayoutRes
    public static final int mtrl_calendar_horizontal = 2453;

    @LayoutRes
    public static final int mtrl_calendar_month = 2454;

    @LayoutRes
    public static final int mtrl_calendar_month_labeled = 2455;

    @LayoutRes
    public static final int mtrl_calendar_month_navigation = 2456;

    @LayoutRes
    public static final int mtrl_calendar_months = 2457;

    @LayoutRes
    public static final int mtrl_calendar_vertical = 2458;

    @LayoutRes
    public static final int mtrl_calendar_year = 2459;

    @LayoutRes
    public static final int mtrl_layout_snackbar = 2460;

    @LayoutRes
    public static final int mtrl_layout_snackbar_include = 2461;

    @LayoutRes
    public static final int mtrl_picker_actions = 2462;

    @LayoutRes
    public static final int mtrl_picker_dialog = 2463;

    @LayoutRes
    public static final int mtrl_picker_fullscreen = 2464;

    @LayoutRes
    public static final int mtrl_picker_header_dialog = 2465;

    @LayoutRes
    public static final int mtrl_picker_header_fullscreen = 2466;

    @LayoutRes
    public static final int mtrl_picker_header_selection_text = 2467;

    @LayoutRes
    public static final int mtrl_picker_header_title_text = 2468;

    @LayoutRes
    public static final int mtrl_picker_header_toggle = 2469;

    @LayoutRes
    public static final int mtrl_picker_text_input_date = 2470;

    @LayoutRes
    public static final int mtrl_picker_text_input_date_range = 2471;

    @LayoutRes
    public static final int notice = 2472;

    @LayoutRes
    public static final int notification_action = 2473;

    @LayoutRes
    public static final int notification_action_tombstone = 2474;

    @LayoutRes
    public static final int notification_media_action = 2475;

    @LayoutRes
    public static final int notification_media_cancel_action = 2476;

    @LayoutRes
    public static final int notification_template_big_media = 2477;

    @LayoutRes
    public static final int notification_template_big_media_custom = 2478;

    @LayoutRes
    public static final int notification_template_big_media_narrow = 2479;

    @LayoutRes
    public static final int notification_template_big_media_narrow_custom = 2480;

    @LayoutRes
    public static final int notification_template_custom_big = 2481;

    @LayoutRes
    public static final int notification_template_icon_group = 2482;

    @LayoutRes
    public static final int notification_template_lines = 2483;

    @LayoutRes
    public static final int notification_template_lines_media = 2484;

    @LayoutRes
    public static final int notification_template_media = 2485;

    @LayoutRes
    public static final int notification_template_media_custom = 2486;

    @LayoutRes
    public static final int notification_template_part_chronometer = 2487;

    @LayoutRes
    public static final int notification_template_part_time = 2488;

    @LayoutRes
    public static final int notify = 2489;

    @LayoutRes
    public static final int open_file = 2490;

    @LayoutRes
    public static final int open_wifi_set = 2491;

    @LayoutRes
    public static final int phone_bottom_line = 2492;

    @LayoutRes
    public static final int phone_fragment_bottom = 2493;

    @LayoutRes
    public static final int pickerview_options = 2494;

    @LayoutRes
    public static final int pickerview_time = 2495;

    @LayoutRes
    public static final int pop_internal = 2496;

    @LayoutRes
    public static final int pop_setnickname = 2497;

    @LayoutRes
    public static final int pop_user = 2498;

    @LayoutRes
    public static final int quick_view_load_more = 2499;

    @LayoutRes
    public static final int register_info = 2500;

    @LayoutRes
    public static final int replace_paper = 2501;

    @LayoutRes
    public static final int select_dialog_item_material = 2502;

    @LayoutRes
    public static final int select_dialog_multichoice_material = 2503;

    @LayoutRes
    public static final int select_dialog_singlechoice_material = 2504;

    @LayoutRes
    public static final int star_bill_tip = 2505;

    @LayoutRes
    public static final int support_simple_spinner_dropdown_item = 2506;

    @LayoutRes
    public static final int sys_adress = 2507;

    @LayoutRes
    public static final int task_detail = 2508;

    @LayoutRes
    public static final int test_action_chip = 2509;

    @LayoutRes
    public static final int test_chip_zero_corner_radius = 2510;

    @LayoutRes
    public static final int test_design_checkbox = 2511;

    @LayoutRes
    public static final int test_design_radiobutton = 2512;

    @LayoutRes
    public static final int test_reflow_chipgroup = 2513;

    @LayoutRes
    public static final int test_toolbar = 2514;

    @LayoutRes
    public static final int test_toolbar_custom_background = 2515;

    @LayoutRes
    public static final int test_toolbar_elevation = 2516;

    @LayoutRes
    public static final int test_toolbar_surface = 2517;

    @LayoutRes
    public static final int text_view_with_line_height_from_appearance = 2518;

    @LayoutRes
    public static final int text_view_with_line_height_from_layout = 2519;

    @LayoutRes
    public static final int text_view_with_line_height_from_style = 2520;

    @LayoutRes
    public static final int text_view_with_theme_line_height = 2521;

    @LayoutRes
    public static final int text_view_without_line_height = 2522;

    @LayoutRes
    public static final int toast_layout = 2523;

    @LayoutRes
    public static final int tooltip = 2524;

    @LayoutRes
    public static final int view_icon = 2525;

    @LayoutRes
    public static final int view_toolbar = 2526;

    @LayoutRes
    public static final int wait_print_item = 2527;

    @LayoutRes
    public static final int white_toolbar = 2528;

    @LayoutRes
    public static final int ztp_dialog_layout = 2529;

    @LayoutRes
    public static final int ztp_loading_layout = 2530;

    @LayoutRes
    public static final int ztp_toast_layout = 2531;
  }

  /**
   * View ids, numbered 1835 to 1951 one apart, in plain character order where every uppercase
   * letter precedes every lowercase one. That is why ALT through TOP_START come first. It is also
   * why BOTTOM_START (1837) sorts before BaseQuickAdapter_databinding_support (1838): 'O' precedes
   * 'a'.
   */
  public static final class id {
    @IdRes
    public static final int ALT = 1835;

    @IdRes
    public static final int BOTTOM_END = 1836;

    @IdRes
    public static final int BOTTOM_START = 1837;

    /**
     * These four BaseQuickAdapter_ entries sit between BOTTOM_START and CTRL only because of
     * character ordering. Their numbers, 1838 to 1841, carry no grouping beyond that.
     */
    @IdRes
    public static final int BaseQuickAdapter_databinding_support = 1838;

    @IdRes
    public static final int BaseQuickAdapter_dragging_support = 1839;

    @IdRes
    public static final int BaseQuickAdapter_swiping_support = 1840;

    @IdRes
    public static final int BaseQuickAdapter_viewholder_support = 1841;

    @IdRes
    public static final int CTRL = 1842;

    @IdRes
    public static final int FUNCTION = 1843;

    @IdRes
    public static final int META = 1844;

    @IdRes
    public static final int MULTI = 1845;

    @IdRes
    public static final int NONE = 1846;

    @IdRes
    public static final int SHIFT = 1847;

    @IdRes
    public static final int SINGLE = 1848;

    @IdRes
    public static final int SINGLE_IRREVOCABLY = 1849;

    @IdRes
    public static final int SYM = 1850;

    @IdRes
    public static final int TOP_END = 1851;

    @IdRes
    public static final int TOP_START = 1852;

    @IdRes
    public static final int accessibility_action_clickable_span = 1853;

    @IdRes
    public static final int accessibility_custom_action_0 = 1854;

    @IdRes
    public static final int accessibility_custom_action_1 = 1855;

    /**
     * Numeric suffixes sort as text, not as numbers. After _1 (1855) comes _10 (1856), and _2 is
     * 1866, after _19. A number therefore cannot be worked out from a suffix: 1854 + 2 is 1856,
     * which is _10, not _2.
     */
    @IdRes
    public static final int accessibility_custom_action_10 = 1856;

    @IdRes
    public static final int accessibility_custom_action_11 = 1857;

    @IdRes
    public static final int accessibility_custom_action_12 = 1858;

    @IdRes
    public static final int accessibility_custom_action_13 = 1859;

    @IdRes
    public static final int accessibility_custom_action_14 = 1860;

    @IdRes
    public static final int accessibility_custom_action_15 = 1861;

    @IdRes
    public static final int accessibility_custom_action_16 = 1862;

    @IdRes
    public static final int accessibility_custom_action_17 = 1863;

    @IdRes
    public static final int accessibility_custom_action_18 = 1864;

    @IdRes
    public static final int accessibility_custom_action_19 = 1865;

    /**
     * Eleven places after _1 because _10 through _19 sort between them as text.
     */
    @IdRes
    public static final int accessibility_custom_action_2 = 1866;

    @IdRes
    public static final int accessibility_custom_action_20 = 1867;

    @IdRes
    public static final int accessibility_custom_action_21 = 1868;

    @IdRes
    public static final int accessibility_custom_action_22 = 1869;

    @IdRes
    public static final int accessibility_custom_action_23 = 1870;

    @IdRes
    public static final int accessibility_custom_action_24 = 1871;

    @IdRes
    public static final int accessibility_custom_action_25 = 1872;

    @IdRes
    public static final int accessibility_custom_action_26 = 1873;

    @IdRes
    public static final int accessibility_custom_action_27 = 1874;

    @IdRes
    public static final int accessibility_custom_action_28 = 1875;

    @IdRes
    public static final int accessibility_custom_action_29 = 1876;

    /**
     * _3 is 1877, after _29 (1876) and before _30 (1878), for the same text-ordering reason.
     */
    @IdRes
    public static final int accessibility_custom_action_3 = 1877;

    @IdRes
    public static final int accessibility_custom_action_30 = 1878;

    @IdRes
    public static final int accessibility_custom_action_31 = 1879;

    /**
     * _4 through _9 follow _31 and run 1880 to 1885. The block of 32 actions therefore spans 1854
     * to 1885 but not in suffix order.
     */
    @IdRes
    public static final int accessibility_custom_action_4 = 1880;

    @IdRes
    public static final int accessibility_custom_action_5 = 1881;

    @IdRes
    public static final int accessibility_custom_action_6 = 1882;

    @IdRes
    public static final int accessibility_custom_action_7 = 1883;

    @IdRes
    public static final int accessibility_custom_action_8 = 1884;

    @IdRes
    public static final int accessibility_custom_action_9 = 1885;

    @IdRes
    public static final int account = 1886;

    @IdRes
    public static final int acount = 1887;

    @IdRes
    public static final int action0 = 1888;

    @IdRes
    public static final int action_bar = 1889;

    @IdRes
    public static final int action_bar_activity_content = 1890;

    @IdRes
    public static final int action_bar_container = 1891;

    @IdRes
    public static final int action_bar_root = 1892;

    @IdRes
    public static final int action_bar_spinner = 1893;

    @IdRes
    public static final int action_bar_subtitle = 1894;

    @IdRes
    public static final int action_bar_title = 1895;

    @IdRes
    public static final int action_container = 1896;

    @IdRes
    public static final int action_context_bar = 1897;

    @IdRes
    public static final int action_divider = 1898;

    @IdRes
    public static final int action_image = 1899;

    @IdRes
    public static final int action_menu_divider = 1900;

    @IdRes
    public static final int action_menu_presenter = 1901;

    @IdRes
    public static final int action_mode_bar = 1902;

    @IdRes
    public static final int action_mode_bar_stub = 1903;

    @IdRes
    public static final int action_mode_close_button = 1904;

    @IdRes
    public static final int action_text = 1905;

    @IdRes
    public static final int actions = 1906;

    @IdRes
    public static final int activity_chooser_view_content = 1907;

    /**
     * activity_main, activity_related and activity_web also exist as layouts, with different
     * numbers: 1908 against 2393, 1910 against 2397, 1912 against 2401. Any reference must keep
     * the id qualifier to get these values.
     */
    @IdRes
    public static final int activity_main = 1908;

    @IdRes
    public static final int activity_print = 1909;

    @IdRes
    public static final int activity_related = 1910;

    @IdRes
    public static final int activity_setting = 1911;

    @IdRes
    public static final int activity_web = 1912;

    @IdRes
    public static final int add = 1913;

    @IdRes
    public static final int address_tv = 1914;

    @IdRes
    public static final int admin_count_tv = 1915;

    @IdRes
    public static final int admin_tv = 1916;

    @IdRes
    public static final int adress = 1917;

    @IdRes
    public static final int alertTitle = 1918;

    @IdRes
    public static final int all_cancel = 1919;

    @IdRes
    public static final int all_print = 1920;

    @IdRes
    public static final int all_select = 1921;

    @IdRes
    public static final int always = 1922;

    @IdRes
    public static final int async = 1923;

    @IdRes
    public static final int auto = 1924;

    @IdRes
    public static final int banben_tv = 1925;

    @IdRes
    public static final int beginning = 1926;

    @IdRes
    public static final int bill_tip = 1927;

    @IdRes
    public static final int billcode = 1928;

    @IdRes
    public static final int bitmap = 1929;

    @IdRes
    public static final int blocking = 1930;

    @IdRes
    public static final int bottom = 1931;

    @IdRes
    public static final int bottom_fragment = 1932;

    @IdRes
    public static final int bt_forget = 1933;

    @IdRes
    public static final int btnCancel = 1934;

    @IdRes
    public static final int btnSubmit = 1935;

    @IdRes
    public static final int btn_open = 1936;

    @IdRes
    public static final int business = 1937;

    @IdRes
    public static final int business_tv = 1938;

    @IdRes
    public static final int buttonPanel = 1939;

    @IdRes
    public static final int canClear = 1940;

    @IdRes
    public static final int canWatchPwd = 1941;

    @IdRes
    public static final int cancel_action = 1942;

    @IdRes
    public static final int cancel_button = 1943;

    @IdRes
    public static final int cancel_download = 1944;

    @IdRes
    public static final int cancel_print = 1945;

    @IdRes
    public static final int center = 1946;

    @IdRes
    public static final int chanel = 1947;

    @IdRes
    public static final int changePath = 1948;

    @IdRes
    public static final int check_box = 1949;

    @IdRes
    public static final int check_item = 1950;

    /**
     * Highest id in this file. No field here uses 1952 through 2332, so the id and integer classes
     * cannot collide as long as the id class stays below 2333.
     */
    @IdRes
    public static final int checkbox = 1951;
  }
}
