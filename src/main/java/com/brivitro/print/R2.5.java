package com.brivitro.print;

/**
 * Holder for int resource identifiers, grouped into one nested class per resource type. Every
 * field is a static final int set from a literal, so it is a compile-time constant. Java copies
 * such constants into the class files that read them. Changing a number here therefore has no
 * effect on already-compiled callers until they are rebuilt.
 */
public final class R2 {

    /**
     * Attribute identifiers, numbered 59 through 70 with no gaps: 70 - 59 + 1 = 12 entries for the
     * 12 names below. Any entry added or removed has to keep the numbers unique. No value here may
     * match one in bool or color.
     */
    public static final class attr {

        /**
         * The order within each class is plain character-code order of the names, and the numbers
         * rise by one in that order. Upper-case letters sort before lower-case ones, so Background
         * comes first with 59 and actionBarDivider gets 60.
         */
        @androidx.annotation.AttrRes
        public static final int Background = 59;
        /**
         * The actionBar entries run 60 through 70 in name order, for example actionBarSize 63 and
         * actionBarTabStyle 67. Putting a new name in the middle of this run would move every
         * later number by one.
         */
        @androidx.annotation.AttrRes
        public static final int actionBarDivider = 60;
        @androidx.annotation.AttrRes
        public static final int actionBarItemBackground = 61;
        @androidx.annotation.AttrRes
        public static final int actionBarPopupTheme = 62;
        @androidx.annotation.AttrRes
        public static final int actionBarSize = 63;
        @androidx.annotation.AttrRes
        public static final int actionBarSplitStyle = 64;
        @androidx.annotation.AttrRes
        public static final int actionBarStyle = 65;
        @androidx.annotation.AttrRes
        public static final int actionBarTabBarStyle = 66;
        @androidx.annotation.AttrRes
        public static final int actionBarTabStyle = 67;
        @androidx.annotation.AttrRes
        public static final int actionBarTabTextStyle = 68;
        @androidx.annotation.AttrRes
        public static final int actionBarTheme = 69;
        @androidx.annotation.AttrRes
        public static final int actionBarWidgetTheme = 70;
    }

    /**
     * Boolean resource identifiers, numbered 842 through 854: 854 - 842 + 1 = 13 entries. The
     * range ends exactly one below the first color value, 855. Growing this class without
     * renumbering color would produce duplicate identifiers.
     */
    public static final class bool {

        /**
         * The order is the same character-code order as in attr. The abc_ names come first (842 to
         * 849), then the enable_ names (850 to 852), then mtrl_ (853) and workmanager_ (854).
         */
        @androidx.annotation.BoolRes
        public static final int abc_action_bar_embed_tabs = 842;
        @androidx.annotation.BoolRes
        public static final int abc_action_bar_embed_tabs_pre_jb = 843;
        @androidx.annotation.BoolRes
        public static final int abc_action_bar_expanded_action_views_exclusive = 844;
        @androidx.annotation.BoolRes
        public static final int abc_allow_stacked_button_bar = 845;
        @androidx.annotation.BoolRes
        public static final int abc_config_actionMenuItemAllCaps = 846;
        @androidx.annotation.BoolRes
        public static final int abc_config_allowActionMenuItemTextWithIcon = 847;
        @androidx.annotation.BoolRes
        public static final int abc_config_closeDialogWhenTouchOutside = 848;
        @androidx.annotation.BoolRes
        public static final int abc_config_showMenuShortcutsWhenKeyboardPresent = 849;
        /**
         * The three enable_system_ entries sort by the word after the prefix: alarm 850,
         * foreground 851, job 852.
         */
        @androidx.annotation.BoolRes
        public static final int enable_system_alarm_service_default = 850;
        @androidx.annotation.BoolRes
        public static final int enable_system_foreground_service_default = 851;
        @androidx.annotation.BoolRes
        public static final int enable_system_job_service_default = 852;
        @androidx.annotation.BoolRes
        public static final int mtrl_btn_textappearance_all_caps = 853;
        @androidx.annotation.BoolRes
        public static final int workmanager_test_configuration = 854;
    }

    /**
     * Color resource identifiers, numbered 855 through 1132 with no gaps: 1132 - 855 + 1 = 278
     * entries. The block starts directly after the last bool value, 854, so the bool and color
     * ranges together form one unbroken run from 842 to 1132.
     */
    public static final class color {

        /**
         * A light variant always sorts right after its dark twin, because "dark" sorts before
         * "light". Examples: 855 and 856, 862 and 863, 1097 and 1098.
         */
        @androidx.annotation.ColorRes
        public static final int abc_background_cache_hint_selector_material_dark = 855;
        @androidx.annotation.ColorRes
        public static final int abc_background_cache_hint_selector_material_light = 856;
        @androidx.annotation.ColorRes
        public static final int abc_btn_colored_borderless_text_material = 857;
        @androidx.annotation.ColorRes
        public static final int abc_btn_colored_text_material = 858;
        @androidx.annotation.ColorRes
        public static final int abc_color_highlight_material = 859;
        @androidx.annotation.ColorRes
        public static final int abc_decor_view_status_guard = 860;
        @androidx.annotation.ColorRes
        public static final int abc_decor_view_status_guard_light = 861;
        @androidx.annotation.ColorRes
        public static final int abc_hint_foreground_material_dark = 862;
        @androidx.annotation.ColorRes
        public static final int abc_hint_foreground_material_light = 863;
        @androidx.annotation.ColorRes
        public static final int abc_input_method_navigation_guard = 864;
        @androidx.annotation.ColorRes
        public static final int abc_primary_text_disable_only_material_dark = 865;
        @androidx.annotation.ColorRes
        public static final int abc_primary_text_disable_only_material_light = 866;
        @androidx.annotation.ColorRes
        public static final int abc_primary_text_material_dark = 867;
        @androidx.annotation.ColorRes
        public static final int abc_primary_text_material_light = 868;
        @androidx.annotation.ColorRes
        public static final int abc_search_url_text = 869;
        @androidx.annotation.ColorRes
        public static final int abc_search_url_text_normal = 870;
        @androidx.annotation.ColorRes
        public static final int abc_search_url_text_pressed = 871;
        @androidx.annotation.ColorRes
        public static final int abc_search_url_text_selected = 872;
        @androidx.annotation.ColorRes
        public static final int abc_secondary_text_material_dark = 873;
        @androidx.annotation.ColorRes
        public static final int abc_secondary_text_material_light = 874;
        @androidx.annotation.ColorRes
        public static final int abc_tint_btn_checkable = 875;
        @androidx.annotation.ColorRes
        public static final int abc_tint_default = 876;
        @androidx.annotation.ColorRes
        public static final int abc_tint_edittext = 877;
        @androidx.annotation.ColorRes
        public static final int abc_tint_seek_thumb = 878;
        @androidx.annotation.ColorRes
        public static final int abc_tint_spinner = 879;
        @androidx.annotation.ColorRes
        public static final int abc_tint_switch_track = 880;
        @androidx.annotation.ColorRes
        public static final int accent_material_dark = 881;
        @androidx.annotation.ColorRes
        public static final int accent_material_light = 882;
        @androidx.annotation.ColorRes
        public static final int advance_setting_item_bg = 883;
        @androidx.annotation.ColorRes
        public static final int androidx_core_ripple_material_light = 884;
        @androidx.annotation.ColorRes
        public static final int androidx_core_secondary_text_default_material_light = 885;
        @androidx.annotation.ColorRes
        public static final int background_floating_material_dark = 886;
        @androidx.annotation.ColorRes
        public static final int background_floating_material_light = 887;
        @androidx.annotation.ColorRes
        public static final int background_material_dark = 888;
        @androidx.annotation.ColorRes
        public static final int background_material_light = 889;
        @androidx.annotation.ColorRes
        public static final int bg_blue_end_title = 890;
        @androidx.annotation.ColorRes
        public static final int bg_blue_start_title = 891;
        @androidx.annotation.ColorRes
        public static final int black = 892;
        @androidx.annotation.ColorRes
        public static final int blue = 893;
        @androidx.annotation.ColorRes
        public static final int blue_back = 894;
        @androidx.annotation.ColorRes
        public static final int blue_bar = 895;
        @androidx.annotation.ColorRes
        public static final int blue_login = 896;
        @androidx.annotation.ColorRes
        public static final int blue_search = 897;
        @androidx.annotation.ColorRes
        public static final int bright_foreground_disabled_material_dark = 898;
        @androidx.annotation.ColorRes
        public static final int bright_foreground_disabled_material_light = 899;
        @androidx.annotation.ColorRes
        public static final int bright_foreground_inverse_material_dark = 900;
        @androidx.annotation.ColorRes
        public static final int bright_foreground_inverse_material_light = 901;
        @androidx.annotation.ColorRes
        public static final int bright_foreground_material_dark = 902;
        @androidx.annotation.ColorRes
        public static final int bright_foreground_material_light = 903;
        @androidx.annotation.ColorRes
        public static final int button_material_dark = 904;
        @androidx.annotation.ColorRes
        public static final int button_material_light = 905;
        @androidx.annotation.ColorRes
        public static final int cardview_dark_background = 906;
        @androidx.annotation.ColorRes
        public static final int cardview_light_background = 907;
        @androidx.annotation.ColorRes
        public static final int cardview_shadow_end_color = 908;
        @androidx.annotation.ColorRes
        public static final int cardview_shadow_start_color = 909;
        @androidx.annotation.ColorRes
        public static final int check_blue = 910;
        @androidx.annotation.ColorRes
        public static final int checkbox_themeable_attribute_color = 911;
        /**
         * In character-code order, a name with a capital inside it sorts by that capital.
         * colorAccent 912 therefore comes before colorBlue1 913 and colorOrange 915. colorPrimary
         * 916 comes before colorPrimaryDark 917 because it is the shorter prefix.
         */
        @androidx.annotation.ColorRes
        public static final int colorAccent = 912;
        @androidx.annotation.ColorRes
        public static final int colorBlue1 = 913;
        @androidx.annotation.ColorRes
        public static final int colorBlue2 = 914;
        @androidx.annotation.ColorRes
        public static final int colorOrange = 915;
        @androidx.annotation.ColorRes
        public static final int colorPrimary = 916;
        @androidx.annotation.ColorRes
        public static final int colorPrimaryDark = 917;
        /**
         * defaultTextColor sorts after every name starting with "color" and before every name
         * starting with "design", which puts it at 918, between colorPrimaryDark 917 and
         * design_bottom_navigation_shadow_color 919.
         */
        @androidx.annotation.ColorRes
        public static final int defaultTextColor = 918;
        @androidx.annotation.ColorRes
        public static final int design_bottom_navigation_shadow_color = 919;
        @androidx.annotation.ColorRes
        public static final int design_box_stroke_color = 920;
        @androidx.annotation.ColorRes
        public static final int design_dark_default_color_background = 921;
        @androidx.annotation.ColorRes
        public static final int design_dark_default_color_error = 922;
        @androidx.annotation.ColorRes
        public static final int design_dark_default_color_on_background = 923;
        @androidx.annotation.ColorRes
        public static final int design_dark_default_color_on_error = 924;
        @androidx.annotation.ColorRes
        public static final int design_dark_default_color_on_primary = 925;
        @androidx.annotation.ColorRes
        public static final int design_dark_default_color_on_secondary = 926;
        @androidx.annotation.ColorRes
        public static final int design_dark_default_color_on_surface = 927;
        @androidx.annotation.ColorRes
        public static final int design_dark_default_color_primary = 928;
        @androidx.annotation.ColorRes
        public static final int design_dark_default_color_primary_dark = 929;
        @androidx.annotation.ColorRes
        public static final int design_dark_default_color_primary_variant = 930;
        @androidx.annotation.ColorRes
        public static final int design_dark_default_color_secondary = 931;
        @androidx.annotation.ColorRes
        public static final int design_dark_default_color_secondary_variant = 932;
        @androidx.annotation.ColorRes
        public static final int design_dark_default_color_surface = 933;
        @androidx.annotation.ColorRes
        public static final int design_default_color_background = 934;
        @androidx.annotation.ColorRes
        public static final int design_default_color_error = 935;
        @androidx.annotation.ColorRes
        public static final int design_default_color_on_background = 936;
        @androidx.annotation.ColorRes
        public static final int design_default_color_on_error = 937;
        @androidx.annotation.ColorRes
        public static final int design_default_color_on_primary = 938;
        @androidx.annotation.ColorRes
        public static final int design_default_color_on_secondary = 939;
        @androidx.annotation.ColorRes
        public static final int design_default_color_on_surface = 940;
        @androidx.annotation.ColorRes
        public static final int design_default_color_primary = 941;
        @androidx.annotation.ColorRes
        public static final int design_default_color_primary_dark = 942;
        @androidx.annotation.ColorRes
        public static final int design_default_color_primary_variant = 943;
        @androidx.annotation.ColorRes
        public static final int design_default_color_secondary = 944;
        @androidx.annotation.ColorRes
        public static final int design_default_color_secondary_variant = 945;
        @androidx.annotation.ColorRes
        public static final int design_default_color_surface = 946;
        @androidx.annotation.ColorRes
        public static final int design_error = 947;
        @androidx.annotation.ColorRes
        public static final int design_fab_shadow_end_color = 948;
        @androidx.annotation.ColorRes
        public static final int design_fab_shadow_mid_color = 949;
        @androidx.annotation.ColorRes
        public static final int design_fab_shadow_start_color = 950;
        @androidx.annotation.ColorRes
        public static final int design_fab_stroke_end_inner_color = 951;
        @androidx.annotation.ColorRes
        public static final int design_fab_stroke_end_outer_color = 952;
        @androidx.annotation.ColorRes
        public static final int design_fab_stroke_top_inner_color = 953;
        @androidx.annotation.ColorRes
        public static final int design_fab_stroke_top_outer_color = 954;
        @androidx.annotation.ColorRes
        public static final int design_icon_tint = 955;
        @androidx.annotation.ColorRes
        public static final int design_snackbar_background_color = 956;
        @androidx.annotation.ColorRes
        public static final int dialog_background = 957;
        @androidx.annotation.ColorRes
        public static final int dialog_cancel = 958;
        @androidx.annotation.ColorRes
        public static final int dialog_content = 959;
        @androidx.annotation.ColorRes
        public static final int dialog_positive = 960;
        @androidx.annotation.ColorRes
        public static final int dialog_title = 961;
        @androidx.annotation.ColorRes
        public static final int dim_foreground_disabled_material_dark = 962;
        @androidx.annotation.ColorRes
        public static final int dim_foreground_disabled_material_light = 963;
        @androidx.annotation.ColorRes
        public static final int dim_foreground_material_dark = 964;
        @androidx.annotation.ColorRes
        public static final int dim_foreground_material_light = 965;
        /**
         * errorColor 966 comes before error_color_material 967 because the capital C sorts before
         * the underscore. A maintainer who sorts names without regard to case would reverse these
         * two, and every later number would shift.
         */
        @androidx.annotation.ColorRes
        public static final int errorColor = 966;
        @androidx.annotation.ColorRes
        public static final int error_color_material = 967;
        @androidx.annotation.ColorRes
        public static final int error_color_material_dark = 968;
        @androidx.annotation.ColorRes
        public static final int error_color_material_light = 969;
        @androidx.annotation.ColorRes
        public static final int foreground_material_dark = 970;
        @androidx.annotation.ColorRes
        public static final int foreground_material_light = 971;
        /**
         * The gray entries run 972 through 980 and follow the order of the digit suffixes. The
         * numbers count positions in the name list, not the digits in the names: gray_9 is 980,
         * directly after gray_7 at 979.
         */
        @androidx.annotation.ColorRes
        public static final int gray = 972;
        @androidx.annotation.ColorRes
        public static final int gray_1 = 973;
        @androidx.annotation.ColorRes
        public static final int gray_2 = 974;
        @androidx.annotation.ColorRes
        public static final int gray_3 = 975;
        @androidx.annotation.ColorRes
        public static final int gray_4 = 976;
        @androidx.annotation.ColorRes
        public static final int gray_5 = 977;
        @androidx.annotation.ColorRes
        public static final int gray_6 = 978;
        @androidx.annotation.ColorRes
        public static final int gray_7 = 979;
        @androidx.annotation.ColorRes
        public static final int gray_9 = 980;
        @androidx.annotation.ColorRes
        public static final int green = 981;
        @androidx.annotation.ColorRes
        public static final int highlighted_text_material_dark = 982;
        @androidx.annotation.ColorRes
        public static final int highlighted_text_material_light = 983;
        @androidx.annotation.ColorRes
        public static final int hint_foreground_material_dark = 984;
        @androidx.annotation.ColorRes
        public static final int hint_foreground_material_light = 985;
        @androidx.annotation.ColorRes
        public static final int infoColor = 986;
        @androidx.annotation.ColorRes
        public static final int ksw_md_back_color = 987;
        @androidx.annotation.ColorRes
        public static final int ksw_md_ripple_checked = 988;
        @androidx.annotation.ColorRes
        public static final int ksw_md_ripple_normal = 989;
        @androidx.annotation.ColorRes
        public static final int ksw_md_solid_checked = 990;
        @androidx.annotation.ColorRes
        public static final int ksw_md_solid_checked_disable = 991;
        @androidx.annotation.ColorRes
        public static final int ksw_md_solid_disable = 992;
        @androidx.annotation.ColorRes
        public static final int ksw_md_solid_normal = 993;
        @androidx.annotation.ColorRes
        public static final int ksw_md_solid_shadow = 994;
        @androidx.annotation.ColorRes
        public static final int light_blue = 995;
        /**
         * main 996 comes before main_color 997 because a name that is a prefix of another sorts
         * first.
         */
        @androidx.annotation.ColorRes
        public static final int main = 996;
        @androidx.annotation.ColorRes
        public static final int main_color = 997;
        @androidx.annotation.ColorRes
        public static final int mask_color = 998;
        /**
         * The numeric suffixes here sort as text, not as numbers: material_grey_50 at 1006 falls
         * after material_grey_300 at 1005 and before material_grey_600 at 1007, because the
         * character 5 sorts after 3.
         */
        @androidx.annotation.ColorRes
        public static final int material_blue_grey_800 = 999;
        @androidx.annotation.ColorRes
        public static final int material_blue_grey_900 = 1000;
        @androidx.annotation.ColorRes
        public static final int material_blue_grey_950 = 1001;
        @androidx.annotation.ColorRes
        public static final int material_deep_teal_200 = 1002;
        @androidx.annotation.ColorRes
        public static final int material_deep_teal_500 = 1003;
        @androidx.annotation.ColorRes
        public static final int material_grey_100 = 1004;
        @androidx.annotation.ColorRes
        public static final int material_grey_300 = 1005;
        @androidx.annotation.ColorRes
        public static final int material_grey_50 = 1006;
        @androidx.annotation.ColorRes
        public static final int material_grey_600 = 1007;
        @androidx.annotation.ColorRes
        public static final int material_grey_800 = 1008;
        @androidx.annotation.ColorRes
        public static final int material_grey_850 = 1009;
        @androidx.annotation.ColorRes
        public static final int material_grey_900 = 1010;
        @androidx.annotation.ColorRes
        public static final int material_on_background_disabled = 1011;
        @androidx.annotation.ColorRes
        public static final int material_on_background_emphasis_high_type = 1012;
        @androidx.annotation.ColorRes
        public static final int material_on_background_emphasis_medium = 1013;
        @androidx.annotation.ColorRes
        public static final int material_on_primary_disabled = 1014;
        @androidx.annotation.ColorRes
        public static final int material_on_primary_emphasis_high_type = 1015;
        @androidx.annotation.ColorRes
        public static final int material_on_primary_emphasis_medium = 1016;
        @androidx.annotation.ColorRes
        public static final int material_on_surface_disabled = 1017;
        @androidx.annotation.ColorRes
        public static final int material_on_surface_emphasis_high_type = 1018;
        @androidx.annotation.ColorRes
        public static final int material_on_surface_emphasis_medium = 1019;
        @androidx.annotation.ColorRes
        public static final int material_on_surface_stroke = 1020;
        @androidx.annotation.ColorRes
        public static final int material_slider_active_tick_marks_color = 1021;
        @androidx.annotation.ColorRes
        public static final int material_slider_active_track_color = 1022;
        @androidx.annotation.ColorRes
        public static final int material_slider_halo_color = 1023;
        @androidx.annotation.ColorRes
        public static final int material_slider_inactive_tick_marks_color = 1024;
        @androidx.annotation.ColorRes
        public static final int material_slider_inactive_track_color = 1025;
        @androidx.annotation.ColorRes
        public static final int material_slider_thumb_color = 1026;
        @androidx.annotation.ColorRes
        public static final int mtrl_bottom_nav_colored_item_tint = 1027;
        @androidx.annotation.ColorRes
        public static final int mtrl_bottom_nav_colored_ripple_color = 1028;
        @androidx.annotation.ColorRes
        public static final int mtrl_bottom_nav_item_tint = 1029;
        @androidx.annotation.ColorRes
        public static final int mtrl_bottom_nav_ripple_color = 1030;
        @androidx.annotation.ColorRes
        public static final int mtrl_btn_bg_color_selector = 1031;
        @androidx.annotation.ColorRes
        public static final int mtrl_btn_ripple_color = 1032;
        @androidx.annotation.ColorRes
        public static final int mtrl_btn_stroke_color_selector = 1033;
        @androidx.annotation.ColorRes
        public static final int mtrl_btn_text_btn_bg_color_selector = 1034;
        @androidx.annotation.ColorRes
        public static final int mtrl_btn_text_btn_ripple_color = 1035;
        @androidx.annotation.ColorRes
        public static final int mtrl_btn_text_color_disabled = 1036;
        @androidx.annotation.ColorRes
        public static final int mtrl_btn_text_color_selector = 1037;
        @androidx.annotation.ColorRes
        public static final int mtrl_btn_transparent_bg_color = 1038;
        @androidx.annotation.ColorRes
        public static final int mtrl_calendar_item_stroke_color = 1039;
        @androidx.annotation.ColorRes
        public static final int mtrl_calendar_selected_range = 1040;
        @androidx.annotation.ColorRes
        public static final int mtrl_card_view_foreground = 1041;
        @androidx.annotation.ColorRes
        public static final int mtrl_card_view_ripple = 1042;
        @androidx.annotation.ColorRes
        public static final int mtrl_chip_background_color = 1043;
        @androidx.annotation.ColorRes
        public static final int mtrl_chip_close_icon_tint = 1044;
        @androidx.annotation.ColorRes
        public static final int mtrl_chip_ripple_color = 1045;
        @androidx.annotation.ColorRes
        public static final int mtrl_chip_surface_color = 1046;
        @androidx.annotation.ColorRes
        public static final int mtrl_chip_text_color = 1047;
        @androidx.annotation.ColorRes
        public static final int mtrl_choice_chip_background_color = 1048;
        @androidx.annotation.ColorRes
        public static final int mtrl_choice_chip_ripple_color = 1049;
        @androidx.annotation.ColorRes
        public static final int mtrl_choice_chip_text_color = 1050;
        @androidx.annotation.ColorRes
        public static final int mtrl_error = 1051;
        @androidx.annotation.ColorRes
        public static final int mtrl_extended_fab_bg_color_selector = 1052;
        @androidx.annotation.ColorRes
        public static final int mtrl_extended_fab_ripple_color = 1053;
        @androidx.annotation.ColorRes
        public static final int mtrl_extended_fab_text_color_selector = 1054;
        @androidx.annotation.ColorRes
        public static final int mtrl_fab_bg_color_selector = 1055;
        @androidx.annotation.ColorRes
        public static final int mtrl_fab_icon_text_color_selector = 1056;
        @androidx.annotation.ColorRes
        public static final int mtrl_fab_ripple_color = 1057;
        @androidx.annotation.ColorRes
        public static final int mtrl_filled_background_color = 1058;
        @androidx.annotation.ColorRes
        public static final int mtrl_filled_icon_tint = 1059;
        @androidx.annotation.ColorRes
        public static final int mtrl_filled_stroke_color = 1060;
        @androidx.annotation.ColorRes
        public static final int mtrl_indicator_text_color = 1061;
        @androidx.annotation.ColorRes
        public static final int mtrl_navigation_item_background_color = 1062;
        @androidx.annotation.ColorRes
        public static final int mtrl_navigation_item_icon_tint = 1063;
        @androidx.annotation.ColorRes
        public static final int mtrl_navigation_item_text_color = 1064;
        @androidx.annotation.ColorRes
        public static final int mtrl_on_primary_text_btn_text_color_selector = 1065;
        @androidx.annotation.ColorRes
        public static final int mtrl_outlined_icon_tint = 1066;
        @androidx.annotation.ColorRes
        public static final int mtrl_outlined_stroke_color = 1067;
        @androidx.annotation.ColorRes
        public static final int mtrl_popupmenu_overlay_color = 1068;
        @androidx.annotation.ColorRes
        public static final int mtrl_scrim_color = 1069;
        @androidx.annotation.ColorRes
        public static final int mtrl_tabs_colored_ripple_color = 1070;
        @androidx.annotation.ColorRes
        public static final int mtrl_tabs_icon_color_selector = 1071;
        @androidx.annotation.ColorRes
        public static final int mtrl_tabs_icon_color_selector_colored = 1072;
        @androidx.annotation.ColorRes
        public static final int mtrl_tabs_legacy_text_color_selector = 1073;
        @androidx.annotation.ColorRes
        public static final int mtrl_tabs_ripple_color = 1074;
        @androidx.annotation.ColorRes
        public static final int mtrl_text_btn_text_color_selector = 1075;
        @androidx.annotation.ColorRes
        public static final int mtrl_textinput_default_box_stroke_color = 1076;
        @androidx.annotation.ColorRes
        public static final int mtrl_textinput_disabled_color = 1077;
        @androidx.annotation.ColorRes
        public static final int mtrl_textinput_filled_box_default_background_color = 1078;
        @androidx.annotation.ColorRes
        public static final int mtrl_textinput_focused_box_stroke_color = 1079;
        @androidx.annotation.ColorRes
        public static final int mtrl_textinput_hovered_box_stroke_color = 1080;
        /**
         * normalColor 1081 follows the last mtrl_ entry, 1080. Lower-case "n" sorts after "m",
         * whatever follows the first letter.
         */
        @androidx.annotation.ColorRes
        public static final int normalColor = 1081;
        @androidx.annotation.ColorRes
        public static final int notification_action_color_filter = 1082;
        @androidx.annotation.ColorRes
        public static final int notification_icon_bg_color = 1083;
        @androidx.annotation.ColorRes
        public static final int notification_material_background_media_default_color = 1084;
        @androidx.annotation.ColorRes
        public static final int orange = 1085;
        @androidx.annotation.ColorRes
        public static final int orange_text = 1086;
        @androidx.annotation.ColorRes
        public static final int pickerview_bgColor_default = 1087;
        @androidx.annotation.ColorRes
        public static final int pickerview_bgColor_overlay = 1088;
        @androidx.annotation.ColorRes
        public static final int pickerview_bg_topbar = 1089;
        @androidx.annotation.ColorRes
        public static final int pickerview_timebtn_nor = 1090;
        @androidx.annotation.ColorRes
        public static final int pickerview_timebtn_pre = 1091;
        @androidx.annotation.ColorRes
        public static final int pickerview_topbar_title = 1092;
        @androidx.annotation.ColorRes
        public static final int pickerview_wheelview_textcolor_center = 1093;
        @androidx.annotation.ColorRes
        public static final int pickerview_wheelview_textcolor_divider = 1094;
        @androidx.annotation.ColorRes
        public static final int pickerview_wheelview_textcolor_out = 1095;
        @androidx.annotation.ColorRes
        public static final int popup_title_color = 1096;
        @androidx.annotation.ColorRes
        public static final int primary_dark_material_dark = 1097;
        @androidx.annotation.ColorRes
        public static final int primary_dark_material_light = 1098;
        @androidx.annotation.ColorRes
        public static final int primary_material_dark = 1099;
        @androidx.annotation.ColorRes
        public static final int primary_material_light = 1100;
        @androidx.annotation.ColorRes
        public static final int primary_text_default_material_dark = 1101;
        @androidx.annotation.ColorRes
        public static final int primary_text_default_material_light = 1102;
        @androidx.annotation.ColorRes
        public static final int primary_text_disabled_material_dark = 1103;
        @androidx.annotation.ColorRes
        public static final int primary_text_disabled_material_light = 1104;
        @androidx.annotation.ColorRes
        public static final int radiobutton_themeable_attribute_color = 1105;
        @androidx.annotation.ColorRes
        public static final int red = 1106;
        @androidx.annotation.ColorRes
        public static final int ripple_material_dark = 1107;
        @androidx.annotation.ColorRes
        public static final int ripple_material_light = 1108;
        @androidx.annotation.ColorRes
        public static final int secondary_text_default_material_dark = 1109;
        @androidx.annotation.ColorRes
        public static final int secondary_text_default_material_light = 1110;
        @androidx.annotation.ColorRes
        public static final int secondary_text_disabled_material_dark = 1111;
        @androidx.annotation.ColorRes
        public static final int secondary_text_disabled_material_light = 1112;
        @androidx.annotation.ColorRes
        public static final int shade = 1113;
        @androidx.annotation.ColorRes
        public static final int successColor = 1114;
        @androidx.annotation.ColorRes
        public static final int switch_checked_color = 1115;
        @androidx.annotation.ColorRes
        public static final int switch_thumb_disabled_material_dark = 1116;
        @androidx.annotation.ColorRes
        public static final int switch_thumb_disabled_material_light = 1117;
        @androidx.annotation.ColorRes
        public static final int switch_thumb_material_dark = 1118;
        @androidx.annotation.ColorRes
        public static final int switch_thumb_material_light = 1119;
        @androidx.annotation.ColorRes
        public static final int switch_thumb_normal_material_dark = 1120;
        @androidx.annotation.ColorRes
        public static final int switch_thumb_normal_material_light = 1121;
        /**
         * The test_mtrl_calendar_day entries sort by position like any other names and take 1122
         * and 1123. test_mtrl_calendar_day comes first because it is a prefix of the selected
         * variant.
         */
        @androidx.annotation.ColorRes
        public static final int test_mtrl_calendar_day = 1122;
        @androidx.annotation.ColorRes
        public static final int test_mtrl_calendar_day_selected = 1123;
        @androidx.annotation.ColorRes
        public static final int textdec = 1124;
        @androidx.annotation.ColorRes
        public static final int tooltip_background_dark = 1125;
        @androidx.annotation.ColorRes
        public static final int tooltip_background_light = 1126;
        @androidx.annotation.ColorRes
        public static final int touming = 1127;
        @androidx.annotation.ColorRes
        public static final int touyin = 1128;
        @androidx.annotation.ColorRes
        public static final int transparent = 1129;
        @androidx.annotation.ColorRes
        public static final int warningColor = 1130;
        @androidx.annotation.ColorRes
        public static final int white = 1131;
        /**
         * white_all 1132 is the highest value in this file. An entry added after it in name order
         * would take 1133. An entry added earlier in the list would instead push white_all and
         * every name after the new one up by one.
         */
        @androidx.annotation.ColorRes
        public static final int white_all = 1132;
    }

}
