/*
 * Gives Android resource names fixed int values, one nested class per resource kind, so other code
 * can name a layout, view id, color, style or styleable entry through a constant. Every field is
 * static final and set from a literal, which makes it a compile-time constant: it may appear in
 * annotation arguments and switch labels, and the compiler copies the number into each class that
 * reads it, so a changed value reaches only code recompiled against it. Nothing here runs or holds
 * state. Decimal values mostly climb by one in listing order, and the decimal ranges of the
 * classes never overlap.
 */
package com.brivitro.print;
import androidx.annotation.DrawableRes;
import androidx.annotation.IdRes;
import androidx.annotation.IntegerRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.StyleRes;
import androidx.annotation.StyleableRes;

// ButterKnife resource constants of the print screens, one nested class per resource type.
public final class R2 {

    /**
     * Holds twelve attribute constants numbered 59 to 70 in listing order. Background = 59 leads
     * even though every other name begins with a lowercase a, because the listing compares
     * character codes and uppercase B (66) sorts before a (97). These numbers are separate from
     * the styleable Theme_ entries that reuse the same attribute names: Theme_actionBarDivider is
     * 4516 while actionBarDivider is 60, so a constant from one class must not be used where the
     * other is expected.
     */
    public static final class attr {

        @androidx.annotation.AttrRes
        public static final int Background = 59;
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
        /**
         * actionBarTheme = 69 comes after the three actionBarTab entries (66 to 68) because, after
         * the shared actionBarT, the next letters compare as h (104) against a (97). It comes
         * before actionBarWidgetTheme = 70 because T (84) is below W (87) at the first point where
         * the two names differ.
         */
        @androidx.annotation.AttrRes
        public static final int actionBarTheme = 69;
        @androidx.annotation.AttrRes
        public static final int actionBarWidgetTheme = 70;
    }

    /**
     * Holds thirteen bool-resource constants, 842 through 854 with no gaps, and spells out BoolRes
     * in full for the same import reason as the attr class. Each number names a bool resource and
     * is not the boolean itself: mtrl_btn_textappearance_all_caps = 853 says nothing about whether
     * caps are on. The run ends at 854 and color starts at 855, so the two classes form one
     * unbroken sequence. Giving a new bool the value 855 would make it equal to the first color
     * constant.
     */
    public static final class bool {

        /**
         * A name that is a prefix of a longer one sorts first, so abc_action_bar_embed_tabs takes
         * 842 and abc_action_bar_embed_tabs_pre_jb takes 843. They are two distinct constants, and
         * reading one never yields the other's value.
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
         * The three enable_system_ entries take 850, 851 and 852 in the order alarm, foreground,
         * job, which is plain letter order of the word after enable_system_. They follow every
         * abc_ entry because e (101) is above a (97).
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
     * Holds 278 color-resource constants, 855 through 1132, each one above the one before it. The
     * values are keys that name colors, not ARGB values: black = 892 and white = 1131 are
     * neighbours in numbering only. Because ColorRes marks them as resource references, lint can
     * flag code that uses one of these ints directly as a color. ColorRes is written fully
     * qualified, as in the attr and bool classes.
     */
    public static final class color {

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
        /**
         * advance_setting_item_bg = 883 sits between accent_material_light = 882 and
         * androidx_core_ripple_material_light = 884 because the second letters compare as c (99),
         * d (100) and n (110). A new color slots in by that same character comparison.
         */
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
        /**
         * bg_blue_end_title = 890 gets a lower number than bg_blue_start_title = 891 only because
         * e sorts before s. The numbers carry no order of use, so code must refer to each color by
         * its own name and not by stepping from one value to the next.
         */
        @androidx.annotation.ColorRes
        public static final int bg_blue_end_title = 890;
        @androidx.annotation.ColorRes
        public static final int bg_blue_start_title = 891;
        /**
         * black = 892, blue = 893 and blue_back = 894 show both ordering rules at once: bla
         * precedes blu since a (97) is below u (117), and blue precedes blue_back because a name
         * that is a prefix of another sorts first.
         */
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
        /**
         * check_blue = 910 comes before checkbox_themeable_attribute_color = 911 because
         * underscore (95) is below b (98) at the sixth character. The two names share check but
         * are unrelated constants.
         */
        @androidx.annotation.ColorRes
        public static final int check_blue = 910;
        @androidx.annotation.ColorRes
        public static final int checkbox_themeable_attribute_color = 911;
        /**
         * colorAccent = 912 follows checkbox_themeable_attribute_color because h (104) is below o
         * (111) in the second letter. The camel-case names colorAccent to colorPrimaryDark (912 to
         * 917) then order by the first capital after color: A, B, B, O, P, P.
         */
        @androidx.annotation.ColorRes
        public static final int colorAccent = 912;
        @androidx.annotation.ColorRes
        public static final int colorBlue1 = 913;
        @androidx.annotation.ColorRes
        public static final int colorBlue2 = 914;
        @androidx.annotation.ColorRes
        public static final int colorOrange = 915;
        /**
         * colorPrimary = 916 precedes colorPrimaryDark = 917 under the prefix rule. They name
         * separate colors, so one resolving to a value says nothing about the other.
         */
        @androidx.annotation.ColorRes
        public static final int colorPrimary = 916;
        @androidx.annotation.ColorRes
        public static final int colorPrimaryDark = 917;
        /**
         * defaultTextColor = 918 comes before every design_ entry because the third letters
         * compare as f (102) against s (115).
         */
        @androidx.annotation.ColorRes
        public static final int defaultTextColor = 918;
        @androidx.annotation.ColorRes
        public static final int design_bottom_navigation_shadow_color = 919;
        @androidx.annotation.ColorRes
        public static final int design_box_stroke_color = 920;
        /**
         * The design_dark_default_color_ block (921 to 933) and the design_default_color_ block
         * (934 to 946) each hold thirteen entries with the same suffixes in the same order. As a
         * result the light entry is always the dark one plus 13: error is 922 and 935,
         * on_background is 923 and 936, surface is 933 and 946. That spacing comes only from the
         * count of entries between them and would shift if a name were inserted between the
         * blocks.
         */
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
        /**
         * design_error = 947 follows design_default_color_surface = 946 because, after design_, d
         * (100) is below e (101). It is a separate constant from design_default_color_error = 935.
         */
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
         * errorColor = 966 and error_color_material = 967 are different colors despite similar
         * names. errorColor sorts first because C (67) is below the underscore (95).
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
         * gray = 972 precedes gray_1 = 973 under the prefix rule. The suffixed entries then count
         * up from 973 in the order their digits sort.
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
        /**
         * gray_9 = 980 follows gray_7 = 979 directly. The trailing digit is part of the name only,
         * so a value cannot be worked out from the digit: gray_9 is not 972 + 9 = 981.
         */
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
         * main = 996 and main_color = 997 are two colors. main is a prefix of main_color and so
         * takes the lower number.
         */
        @androidx.annotation.ColorRes
        public static final int main = 996;
        @androidx.annotation.ColorRes
        public static final int main_color = 997;
        @androidx.annotation.ColorRes
        public static final int mask_color = 998;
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
        /**
         * material_grey_50 = 1006 lies between material_grey_300 = 1005 and material_grey_600 =
         * 1007 rather than first in the grey run. The suffixes compare as text, so 5 (53) falls
         * between 3 (51) and 6 (54) no matter how many digits follow.
         */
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
        /**
         * The mtrl_ colors run from 1027 to 1080, fifty-four entries. The bottom_nav and btn names
         * lead because b (98) is below every other letter that follows mtrl_ here.
         */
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
         * normalColor = 1081 follows mtrl_textinput_hovered_box_stroke_color = 1080 because n
         * (110) is above m (109). It is unrelated to errorColor, infoColor, successColor and
         * warningColor, which each sit where their own first letter puts them.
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
        /**
         * The pickerview_ colors span 1087 to 1095. pickerview_wheelview_textcolor_center = 1093
         * is not the styleable pickerview_wheelview_textColorCenter = 4694: the names differ in
         * case and underscores, and they belong to different classes with different numbers.
         */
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
        /**
         * radiobutton_themeable_attribute_color = 1105 precedes red = 1106 because a (97) is below
         * e (101) in the second letter.
         */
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
         * test_mtrl_calendar_day = 1122 and test_mtrl_calendar_day_selected = 1123 follow the
         * prefix rule. textdec = 1124 comes after both because s (115) is below x (120) in the
         * third letter.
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
        /**
         * touming = 1127 precedes touyin = 1128 because m (109) is below y (121) at the fourth
         * character. transparent = 1129 follows both since o (111) is below r (114).
         */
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
         * white_all = 1132 is the last and highest color. The drawable constants start at 1555, so
         * color and drawable numbers cannot collide.
         */
        @androidx.annotation.ColorRes
        public static final int white_all = 1132;
    }

  /**
   * Holds 280 drawable constants, 1555 through 1834, each one above the one before it. DrawableRes
   * is imported, so the short annotation sits on the same line as each field. The numbers name
   * drawables and are not images or sizes.
   */
  public static final class drawable {
    @DrawableRes public static final int abc_ab_share_pack_mtrl_alpha = 1555;
    @DrawableRes public static final int abc_action_bar_item_background_material = 1556;
    @DrawableRes public static final int abc_btn_borderless_material = 1557;
    @DrawableRes public static final int abc_btn_check_material = 1558;
    @DrawableRes public static final int abc_btn_check_material_anim = 1559;
    /**
     * abc_btn_check_to_on_mtrl_000 = 1560 and abc_btn_check_to_on_mtrl_015 = 1561 order by their
     * digits as text. A suffix like 100 would sort after 015 but before 02, whatever its numeric
     * size.
     */
    @DrawableRes public static final int abc_btn_check_to_on_mtrl_000 = 1560;
    @DrawableRes public static final int abc_btn_check_to_on_mtrl_015 = 1561;
    @DrawableRes public static final int abc_btn_colored_material = 1562;
    @DrawableRes public static final int abc_btn_default_mtrl_shape = 1563;
    @DrawableRes public static final int abc_btn_radio_material = 1564;
    @DrawableRes public static final int abc_btn_radio_material_anim = 1565;
    @DrawableRes public static final int abc_btn_radio_to_on_mtrl_000 = 1566;
    @DrawableRes public static final int abc_btn_radio_to_on_mtrl_015 = 1567;
    @DrawableRes public static final int abc_btn_rating_star_off_mtrl_alpha = 1568;
    @DrawableRes public static final int abc_btn_rating_star_on_mtrl_alpha = 1569;
    @DrawableRes public static final int abc_btn_switch_to_on_mtrl_00001 = 1570;
    @DrawableRes public static final int abc_btn_switch_to_on_mtrl_00012 = 1571;
    @DrawableRes public static final int abc_cab_background_internal_bg = 1572;
    @DrawableRes public static final int abc_cab_background_top_material = 1573;
    @DrawableRes public static final int abc_cab_background_top_mtrl_alpha = 1574;
    @DrawableRes public static final int abc_control_background_material = 1575;
    @DrawableRes public static final int abc_dialog_material_background = 1576;
    @DrawableRes public static final int abc_dialog_material_background_dark = 1577;
    @DrawableRes public static final int abc_dialog_material_background_light = 1578;
    @DrawableRes public static final int abc_edit_text_material = 1579;
    @DrawableRes public static final int abc_ic_ab_back_material = 1580;
    @DrawableRes public static final int abc_ic_ab_back_mtrl_am_alpha = 1581;
    @DrawableRes public static final int abc_ic_arrow_drop_right_black_24dp = 1582;
    @DrawableRes public static final int abc_ic_clear_material = 1583;
    @DrawableRes public static final int abc_ic_clear_mtrl_alpha = 1584;
    @DrawableRes public static final int abc_ic_commit_search_api_mtrl_alpha = 1585;
    @DrawableRes public static final int abc_ic_go_search_api_material = 1586;
    @DrawableRes public static final int abc_ic_go_search_api_mtrl_alpha = 1587;
    @DrawableRes public static final int abc_ic_menu_copy_mtrl_am_alpha = 1588;
    @DrawableRes public static final int abc_ic_menu_cut_mtrl_alpha = 1589;
    @DrawableRes public static final int abc_ic_menu_moreoverflow_mtrl_alpha = 1590;
    @DrawableRes public static final int abc_ic_menu_overflow_material = 1591;
    @DrawableRes public static final int abc_ic_menu_paste_mtrl_am_alpha = 1592;
    @DrawableRes public static final int abc_ic_menu_selectall_mtrl_alpha = 1593;
    @DrawableRes public static final int abc_ic_menu_share_mtrl_alpha = 1594;
    @DrawableRes public static final int abc_ic_search_api_material = 1595;
    @DrawableRes public static final int abc_ic_search_api_mtrl_alpha = 1596;
    /**
     * The three abc_ic_star_black_ sizes take 1597, 1598 and 1599 in the order 16dp, 36dp, 48dp.
     * The star_half_ entries (1600 to 1602) follow because b (98) is below h (104). Each size is a
     * separate constant.
     */
    @DrawableRes public static final int abc_ic_star_black_16dp = 1597;
    @DrawableRes public static final int abc_ic_star_black_36dp = 1598;
    @DrawableRes public static final int abc_ic_star_black_48dp = 1599;
    @DrawableRes public static final int abc_ic_star_half_black_16dp = 1600;
    @DrawableRes public static final int abc_ic_star_half_black_36dp = 1601;
    @DrawableRes public static final int abc_ic_star_half_black_48dp = 1602;
    @DrawableRes public static final int abc_ic_voice_search_api_material = 1603;
    @DrawableRes public static final int abc_ic_voice_search_api_mtrl_alpha = 1604;
    @DrawableRes public static final int abc_item_background_holo_dark = 1605;
    @DrawableRes public static final int abc_item_background_holo_light = 1606;
    @DrawableRes public static final int abc_list_divider_material = 1607;
    @DrawableRes public static final int abc_list_divider_mtrl_alpha = 1608;
    @DrawableRes public static final int abc_list_focused_holo = 1609;
    @DrawableRes public static final int abc_list_longpressed_holo = 1610;
    @DrawableRes public static final int abc_list_pressed_holo_dark = 1611;
    @DrawableRes public static final int abc_list_pressed_holo_light = 1612;
    @DrawableRes public static final int abc_list_selector_background_transition_holo_dark = 1613;
    @DrawableRes public static final int abc_list_selector_background_transition_holo_light = 1614;
    @DrawableRes public static final int abc_list_selector_disabled_holo_dark = 1615;
    @DrawableRes public static final int abc_list_selector_disabled_holo_light = 1616;
    @DrawableRes public static final int abc_list_selector_holo_dark = 1617;
    @DrawableRes public static final int abc_list_selector_holo_light = 1618;
    @DrawableRes public static final int abc_menu_hardkey_panel_mtrl_mult = 1619;
    @DrawableRes public static final int abc_popup_background_mtrl_mult = 1620;
    @DrawableRes public static final int abc_ratingbar_full_material = 1621;
    @DrawableRes public static final int abc_ratingbar_indicator_material = 1622;
    @DrawableRes public static final int abc_ratingbar_material = 1623;
    @DrawableRes public static final int abc_ratingbar_small_material = 1624;
    @DrawableRes public static final int abc_scrubber_control_off_mtrl_alpha = 1625;
    @DrawableRes public static final int abc_scrubber_control_to_pressed_mtrl_000 = 1626;
    @DrawableRes public static final int abc_scrubber_control_to_pressed_mtrl_005 = 1627;
    @DrawableRes public static final int abc_scrubber_primary_mtrl_alpha = 1628;
    @DrawableRes public static final int abc_scrubber_track_mtrl_alpha = 1629;
    @DrawableRes public static final int abc_seekbar_thumb_material = 1630;
    @DrawableRes public static final int abc_seekbar_tick_mark_material = 1631;
    @DrawableRes public static final int abc_seekbar_track_material = 1632;
    @DrawableRes public static final int abc_spinner_mtrl_am_alpha = 1633;
    @DrawableRes public static final int abc_spinner_textfield_background_material = 1634;
    @DrawableRes public static final int abc_switch_thumb_material = 1635;
    @DrawableRes public static final int abc_switch_track_mtrl_alpha = 1636;
    @DrawableRes public static final int abc_tab_indicator_material = 1637;
    @DrawableRes public static final int abc_tab_indicator_mtrl_alpha = 1638;
    @DrawableRes public static final int abc_text_cursor_material = 1639;
    @DrawableRes public static final int abc_text_select_handle_left_mtrl_dark = 1640;
    @DrawableRes public static final int abc_text_select_handle_left_mtrl_light = 1641;
    @DrawableRes public static final int abc_text_select_handle_middle_mtrl_dark = 1642;
    @DrawableRes public static final int abc_text_select_handle_middle_mtrl_light = 1643;
    @DrawableRes public static final int abc_text_select_handle_right_mtrl_dark = 1644;
    @DrawableRes public static final int abc_text_select_handle_right_mtrl_light = 1645;
    @DrawableRes public static final int abc_textfield_activated_mtrl_alpha = 1646;
    @DrawableRes public static final int abc_textfield_default_mtrl_alpha = 1647;
    @DrawableRes public static final int abc_textfield_search_activated_mtrl_alpha = 1648;
    @DrawableRes public static final int abc_textfield_search_default_mtrl_alpha = 1649;
    @DrawableRes public static final int abc_textfield_search_material = 1650;
    /**
     * abc_vector_test = 1651 is the last abc_ drawable and about = 1652 the next. After the shared
     * ab, c (99) is below o (111).
     */
    @DrawableRes public static final int abc_vector_test = 1651;
    @DrawableRes public static final int about = 1652;
    @DrawableRes public static final int add = 1653;
    @DrawableRes public static final int anim_ztp_loading = 1654;
    /**
     * avd_hide_password = 1655 and avd_show_password = 1656 are two drawables ordered by h (104)
     * before s (115). Choosing the wrong one swaps the two states' images.
     */
    @DrawableRes public static final int avd_hide_password = 1655;
    @DrawableRes public static final int avd_show_password = 1656;
    @DrawableRes public static final int bg_blue_oval = 1657;
    @DrawableRes public static final int bg_custom_dialog = 1658;
    /**
     * bg_dialog_botton_nol_only = 1659 and bg_dialog_botton_selector_only = 1660 sort ahead of
     * bg_dialog_button_sel_only = 1661 because o (111) is below u (117) in the second letter of
     * the spelling shown. The constants must be referred to exactly as written.
     */
    @DrawableRes public static final int bg_dialog_botton_nol_only = 1659;
    @DrawableRes public static final int bg_dialog_botton_selector_only = 1660;
    @DrawableRes public static final int bg_dialog_button_sel_only = 1661;
    @DrawableRes public static final int bg_dialog_default = 1662;
    @DrawableRes public static final int bg_dialog_negative_nol = 1663;
    @DrawableRes public static final int bg_dialog_negative_sel = 1664;
    @DrawableRes public static final int bg_dialog_negative_selector = 1665;
    @DrawableRes public static final int bg_dialog_positive_nol = 1666;
    @DrawableRes public static final int bg_dialog_positive_sel = 1667;
    @DrawableRes public static final int bg_dialog_positive_selector = 1668;
    @DrawableRes public static final int bg_dialog_view_parting_line_height = 1669;
    @DrawableRes public static final int bg_dialog_view_parting_line_width = 1670;
    @DrawableRes public static final int bg_edittext = 1671;
    @DrawableRes public static final int bg_switch = 1672;
    @DrawableRes public static final int bg_transparent_yellow = 1673;
    @DrawableRes public static final int bg_view_frame = 1674;
    @DrawableRes public static final int bg_white_oval = 1675;
    @DrawableRes public static final int bg_ztp_progress = 1676;
    @DrawableRes public static final int bg_ztp_toast = 1677;
    @DrawableRes public static final int bill_pop_bg = 1678;
    @DrawableRes public static final int btn_checkbox_checked_mtrl = 1679;
    @DrawableRes public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 1680;
    @DrawableRes public static final int btn_checkbox_unchecked_mtrl = 1681;
    @DrawableRes public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 1682;
    @DrawableRes public static final int btn_radio_off_mtrl = 1683;
    @DrawableRes public static final int btn_radio_off_to_on_mtrl_animation = 1684;
    @DrawableRes public static final int btn_radio_on_mtrl = 1685;
    @DrawableRes public static final int btn_radio_on_to_off_mtrl_animation = 1686;
    @DrawableRes public static final int btn_switchbutton = 1687;
    /**
     * The button_action_ drawables (1688 to 1694) have one entry more than the button_sub_action_
     * ones (1695 to 1700), namely button_action_gray = 1692. So for the plain, dark, dark_selector
     * and dark_touch entries the sub version is 7 higher (1688 to 1695), but for selector and
     * touch it is only 6 higher (1693 to 1699, 1694 to 1700).
     */
    @DrawableRes public static final int button_action = 1688;
    @DrawableRes public static final int button_action_dark = 1689;
    @DrawableRes public static final int button_action_dark_selector = 1690;
    @DrawableRes public static final int button_action_dark_touch = 1691;
    @DrawableRes public static final int button_action_gray = 1692;
    @DrawableRes public static final int button_action_selector = 1693;
    @DrawableRes public static final int button_action_touch = 1694;
    @DrawableRes public static final int button_sub_action = 1695;
    @DrawableRes public static final int button_sub_action_dark = 1696;
    @DrawableRes public static final int button_sub_action_dark_selector = 1697;
    @DrawableRes public static final int button_sub_action_dark_touch = 1698;
    @DrawableRes public static final int button_sub_action_selector = 1699;
    @DrawableRes public static final int button_sub_action_touch = 1700;
    @DrawableRes public static final int checkbox_not = 1701;
    @DrawableRes public static final int checkbox_pressed = 1702;
    @DrawableRes public static final int chose = 1703;
    @DrawableRes public static final int chose_not = 1704;
    @DrawableRes public static final int close_camera = 1705;
    @DrawableRes public static final int customer_bg = 1706;
    @DrawableRes public static final int delete_selector = 1707;
    @DrawableRes public static final int design_bottom_navigation_item_background = 1708;
    @DrawableRes public static final int design_fab_background = 1709;
    @DrawableRes public static final int design_ic_visibility = 1710;
    @DrawableRes public static final int design_ic_visibility_off = 1711;
    @DrawableRes public static final int design_password_eye = 1712;
    @DrawableRes public static final int design_snackbar_background = 1713;
    @DrawableRes public static final int edit_bg = 1714;
    @DrawableRes public static final int edit_input = 1715;
    @DrawableRes public static final int edit_over = 1716;
    @DrawableRes public static final int edit_print_bg = 1717;
    @DrawableRes public static final int edittext_input = 1718;
    @DrawableRes public static final int excel = 1719;
    @DrawableRes public static final int floatmenu_back = 1720;
    @DrawableRes public static final int hl_down_left = 1721;
    @DrawableRes public static final int hl_down_right = 1722;
    @DrawableRes public static final int hl_up_left = 1723;
    @DrawableRes public static final int hl_up_right = 1724;
    @DrawableRes public static final int holo_light = 1725;
    @DrawableRes public static final int ic_calendar_black_24dp = 1726;
    @DrawableRes public static final int ic_category_1 = 1727;
    @DrawableRes public static final int ic_category_2 = 1728;
    @DrawableRes public static final int ic_check_white_24dp = 1729;
    @DrawableRes public static final int ic_clear_black_24dp = 1730;
    @DrawableRes public static final int ic_clear_white_24dp = 1731;
    @DrawableRes public static final int ic_edit_black_24dp = 1732;
    @DrawableRes public static final int ic_error_outline_white_24dp = 1733;
    @DrawableRes public static final int ic_info_outline_white_24dp = 1734;
    @DrawableRes public static final int ic_keyboard_arrow_left_black_24dp = 1735;
    @DrawableRes public static final int ic_keyboard_arrow_right_black_24dp = 1736;
    @DrawableRes public static final int ic_menu_arrow_down_black_24dp = 1737;
    @DrawableRes public static final int ic_menu_arrow_up_black_24dp = 1738;
    @DrawableRes public static final int ic_mtrl_checked_circle = 1739;
    @DrawableRes public static final int ic_mtrl_chip_checked_black = 1740;
    @DrawableRes public static final int ic_mtrl_chip_checked_circle = 1741;
    @DrawableRes public static final int ic_mtrl_chip_close_circle = 1742;
    /**
     * icon_arrow_right = 1743 follows every ic_ drawable because the underscore in ic_ (95) is
     * below the o of icon (111). Names with icon_ and ic_ therefore never interleave.
     */
    @DrawableRes public static final int icon_arrow_right = 1743;
    @DrawableRes public static final int icon_back = 1744;
    @DrawableRes public static final int icon_back02 = 1745;
    @DrawableRes public static final int icon_file = 1746;
    @DrawableRes public static final int icon_fodler = 1747;
    @DrawableRes public static final int icon_opnefile_browser = 1748;
    @DrawableRes public static final int icon_receiver = 1749;
    @DrawableRes public static final int icon_water_bear_small = 1750;
    @DrawableRes public static final int icon_water_bear_trans = 1751;
    @DrawableRes public static final int ios_back_drawable = 1752;
    @DrawableRes public static final int khbj_icon_xljt = 1753;
    @DrawableRes public static final int ksw_md_thumb = 1754;
    @DrawableRes public static final int line_camera = 1755;
    @DrawableRes public static final int line_hor_black_2_dp = 1756;
    @DrawableRes public static final int line_hor_blue_5_dp = 1757;
    @DrawableRes public static final int line_ver_black_1_dp = 1758;
    @DrawableRes public static final int loading = 1759;
    @DrawableRes public static final int logo_splash = 1760;
    /**
     * The material_ic_ drawables 1761 to 1767 are separate from the ic_ drawables with the same
     * tails, for example material_ic_calendar_black_24dp = 1761 against ic_calendar_black_24dp =
     * 1726.
     */
    @DrawableRes public static final int material_ic_calendar_black_24dp = 1761;
    @DrawableRes public static final int material_ic_clear_black_24dp = 1762;
    @DrawableRes public static final int material_ic_edit_black_24dp = 1763;
    @DrawableRes public static final int material_ic_keyboard_arrow_left_black_24dp = 1764;
    @DrawableRes public static final int material_ic_keyboard_arrow_right_black_24dp = 1765;
    @DrawableRes public static final int material_ic_menu_arrow_down_black_24dp = 1766;
    @DrawableRes public static final int material_ic_menu_arrow_up_black_24dp = 1767;
    @DrawableRes public static final int mtrl_dialog_background = 1768;
    @DrawableRes public static final int mtrl_dropdown_arrow = 1769;
    @DrawableRes public static final int mtrl_ic_arrow_drop_down = 1770;
    @DrawableRes public static final int mtrl_ic_arrow_drop_up = 1771;
    @DrawableRes public static final int mtrl_ic_cancel = 1772;
    @DrawableRes public static final int mtrl_ic_error = 1773;
    @DrawableRes public static final int mtrl_popupmenu_background = 1774;
    @DrawableRes public static final int mtrl_popupmenu_background_dark = 1775;
    @DrawableRes public static final int mtrl_tabs_default_indicator = 1776;
    @DrawableRes public static final int my_header = 1777;
    @DrawableRes public static final int navigation_empty_icon = 1778;
    @DrawableRes public static final int notification_action_background = 1779;
    @DrawableRes public static final int notification_bg = 1780;
    @DrawableRes public static final int notification_bg_low = 1781;
    @DrawableRes public static final int notification_bg_low_normal = 1782;
    @DrawableRes public static final int notification_bg_low_pressed = 1783;
    @DrawableRes public static final int notification_bg_normal = 1784;
    @DrawableRes public static final int notification_bg_normal_pressed = 1785;
    @DrawableRes public static final int notification_icon_background = 1786;
    @DrawableRes public static final int notification_template_icon_bg = 1787;
    @DrawableRes public static final int notification_template_icon_low_bg = 1788;
    @DrawableRes public static final int notification_tile_bg = 1789;
    /**
     * notify_panel_notification_icon_bg = 1790 follows every notification_ entry because, after
     * notif, i (105) is below y (121).
     */
    @DrawableRes public static final int notify_panel_notification_icon_bg = 1790;
    @DrawableRes public static final int only_print_gj = 1791;
    @DrawableRes public static final int only_print_ky = 1792;
    @DrawableRes public static final int pic_baojia = 1793;
    @DrawableRes public static final int pic_bozhihui = 1794;
    @DrawableRes public static final int pic_delivery_to_store = 1795;
    @DrawableRes public static final int pic_logo = 1796;
    @DrawableRes public static final int pic_new_fun_notice = 1797;
    @DrawableRes public static final int pic_receiver = 1798;
    @DrawableRes public static final int pic_same_day_delivery = 1799;
    @DrawableRes public static final int pic_zunxiang = 1800;
    /**
     * progress_bar = 1801, progressbar = 1802 and progressbar_blue = 1803 are three separate
     * drawables. The underscore (95) below b (98) puts progress_bar first, and the prefix rule
     * puts progressbar before progressbar_blue.
     */
    @DrawableRes public static final int progress_bar = 1801;
    @DrawableRes public static final int progressbar = 1802;
    @DrawableRes public static final int progressbar_blue = 1803;
    @DrawableRes public static final int ptr_rotate_arrow = 1804;
    @DrawableRes public static final int retrieve_registration_code_not_clickable_background = 1805;
    @DrawableRes public static final int sample_footer_loading = 1806;
    @DrawableRes public static final int sample_footer_loading_progress = 1807;
    @DrawableRes public static final int select_radius = 1808;
    @DrawableRes public static final int selector_checkbox = 1809;
    @DrawableRes public static final int selector_pickerview_btn = 1810;
    /**
     * The shape_ drawables occupy 1811 to 1829, nineteen entries. shape_bg_blue = 1811 precedes
     * shape_bg_blue_blue = 1812 under the prefix rule.
     */
    @DrawableRes public static final int shape_bg_blue = 1811;
    @DrawableRes public static final int shape_bg_blue_blue = 1812;
    @DrawableRes public static final int shape_bg_white = 1813;
    @DrawableRes public static final int shape_blue = 1814;
    @DrawableRes public static final int shape_btn_bg = 1815;
    @DrawableRes public static final int shape_btn_blue = 1816;
    @DrawableRes public static final int shape_btn_full_blue = 1817;
    @DrawableRes public static final int shape_btn_gray = 1818;
    @DrawableRes public static final int shape_btn_orange = 1819;
    @DrawableRes public static final int shape_date_select_bg = 1820;
    @DrawableRes public static final int shape_dialog = 1821;
    @DrawableRes public static final int shape_loading = 1822;
    @DrawableRes public static final int shape_popuwindow = 1823;
    @DrawableRes public static final int shape_progressbar_bg = 1824;
    @DrawableRes public static final int shape_progressbar_mini = 1825;
    @DrawableRes public static final int shape_red_check = 1826;
    @DrawableRes public static final int shape_stroke = 1827;
    @DrawableRes public static final int shape_verity_btn = 1828;
    @DrawableRes public static final int shape_white = 1829;
    @DrawableRes public static final int test_custom_background = 1830;
    @DrawableRes public static final int title = 1831;
    @DrawableRes public static final int toast_frame = 1832;
    @DrawableRes public static final int tooltip_frame_dark = 1833;
    /**
     * tooltip_frame_light = 1834 closes the drawables. The id class begins at 1835, so the
     * drawable and id ranges join without overlap.
     */
    @DrawableRes public static final int tooltip_frame_light = 1834;
  }

  /**
   * Holds the view-id constants, using the imported IdRes. The decimal values start at 1835 with
   * the all-capital names ALT to TOP_START (1835 to 1852), which come before every lowercase name
   * because capitals have lower character codes. The class ends with hexadecimal values of a
   * different form.
   */
  public static final class id {
    @IdRes
    public static final int ALT = 1835;

    @IdRes
    public static final int BOTTOM_END = 1836;

    @IdRes
    public static final int BOTTOM_START = 1837;

    /**
     * The four BaseQuickAdapter_ ids (1838 to 1841) sit between BOTTOM_START = 1837 and CTRL =
     * 1842. O (79) in BOTTOM is below a (97) in Base, and B (66) is below C (67).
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
     * accessibility_custom_action_2 = 1866 comes right after accessibility_custom_action_19 =
     * 1865, not after _1 = 1855. The suffixes compare as text, so the order runs 0, 1, 10 to 19,
     * 2, 20 to 29, 3, 30, 31, 4 to 9. The number in a name cannot be used to compute its constant.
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

    @IdRes
    public static final int accessibility_custom_action_3 = 1877;

    @IdRes
    public static final int accessibility_custom_action_30 = 1878;

    @IdRes
    public static final int accessibility_custom_action_31 = 1879;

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

    /**
     * account = 1886 and acount = 1887 are two distinct ids. Binding to one never finds a view
     * declared with the other, so each must be spelled as shown.
     */
    @IdRes
    public static final int account = 1886;

    @IdRes
    public static final int acount = 1887;

    /**
     * action0 = 1888 precedes action_bar = 1889 because the digit 0 (48) is below the underscore
     * (95).
     */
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
     * The id activity_main = 1908 and the layout activity_main = 2393 share a name but live in
     * different classes with different numbers. IdRes and LayoutRes let lint flag one passed where
     * the other belongs.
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

    /**
     * The id add = 1913 is not the drawable add = 1653. Code must pick the class that matches how
     * the value is used.
     */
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

    /**
     * btnCancel = 1934, btnSubmit = 1935 and btn_open = 1936 order by C (67), S (83) and
     * underscore (95) at the fourth character. The mixed naming styles still obey one comparison
     * rule.
     */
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

    /**
     * canClear = 1940 and canWatchPwd = 1941 come before cancel_action = 1942 because the capitals
     * C (67) and W (87) are below lowercase c (99).
     */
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

    /**
     * check_box = 1949, check_item = 1950 and checkbox = 1951 are three separate ids. The
     * underscore (95) sorts below b (98), so both check_ names come first.
     */
    @IdRes
    public static final int check_box = 1949;

    @IdRes
    public static final int check_item = 1950;

    @IdRes
    public static final int checkbox = 1951;
    @IdRes public static final int zero_corner_chip = 2330;
    @IdRes public static final int ztp_toast_image = 2331;
    /**
     * ztp_toast_text = 2332 is the last decimal id. It is one below the first integer constant,
     * 2333, so the decimal id and integer ranges touch but do not overlap.
     */
    @IdRes public static final int ztp_toast_text = 2332;
    /**
     * Ids the print and phone screens bind that no piece held: the R.id values pinned in
     * public.xml and public_base.xml, so they match the layouts.
     */
    @IdRes public static final int activity_verfy_printer = 0x7f09004d;
    /**
     * Unlike the decimal ids above, these hexadecimal values are not in numeric order. Each is at
     * least 0x7f090000, over two billion, so none can equal a decimal value here, the largest of
     * which is 4696. Their leading 0x7f keeps them below 0x80000000, so they stay positive as Java
     * ints.
     */
    @IdRes public static final int changePass = 0x7f090342;
    /**
     * The nine names changePass, changePhone, edit_name, logout, phone_text, privacy, siteName,
     * userCode and verty_text take 0x7f090342 through 0x7f09034a, one apart in listing order. The
     * other hexadecimal ids are scattered lower among them.
     */
    @IdRes public static final int changePhone = 0x7f090343;
    @IdRes public static final int edit_name = 0x7f090344;
    /**
     * get_verty = 0x7f090113 comes right after edit_name = 0x7f090344 yet is far smaller. In this
     * block only the names follow a sorted order, so nothing may assume the next constant has a
     * higher value.
     */
    @IdRes public static final int get_verty = 0x7f090113;
    @IdRes public static final int grid_recycler = 0x7f09011a;
    @IdRes public static final int iv_cv_img_activity = 0x7f090145;
    @IdRes public static final int label = 0x7f09014a;
    @IdRes public static final int layout_only_print = 0x7f09014e;
    @IdRes public static final int ll_printSendPage = 0x7f090163;
    @IdRes public static final int logout = 0x7f090345;
    @IdRes public static final int lv_layout = 0x7f090177;
    @IdRes public static final int page = 0x7f0901c0;
    @IdRes public static final int phone_text = 0x7f090346;
    /**
     * printSendPage = 0x7f0901d6 and ll_printSendPage = 0x7f090163 are separate ids. printSendPage
     * comes before print_button because S (83) is below the underscore (95).
     */
    @IdRes public static final int printSendPage = 0x7f0901d6;
    @IdRes public static final int print_button = 0x7f0901d8;
    @IdRes public static final int privacy = 0x7f090347;
    @IdRes public static final int rl_kdgj = 0x7f0901f8;
    @IdRes public static final int rl_shot = 0x7f0901f9;
    @IdRes public static final int rl_ztky = 0x7f0901fb;
    @IdRes public static final int selectMode = 0x7f09021e;
    @IdRes public static final int site = 0x7f090230;
    @IdRes public static final int siteName = 0x7f090348;
    @IdRes public static final int sure_btn = 0x7f090259;
    /**
     * tag = 0x7f09025f and tag_name = 0x7f090266 are two ids, seven apart. The prefix rule puts
     * tag first.
     */
    @IdRes public static final int tag = 0x7f09025f;
    @IdRes public static final int tag_name = 0x7f090266;
    /**
     * toolbar through toolbar_title_left take six consecutive values, 0x7f09028a to 0x7f09028f.
     * The id toolbar_title here is unrelated to the styleable Toolbar_title = 4650.
     */
    @IdRes public static final int toolbar = 0x7f09028a;
    @IdRes public static final int toolbar_check = 0x7f09028b;
    @IdRes public static final int toolbar_left_imv = 0x7f09028c;
    @IdRes public static final int toolbar_right = 0x7f09028d;
    @IdRes public static final int toolbar_title = 0x7f09028e;
    @IdRes public static final int toolbar_title_left = 0x7f09028f;
    /**
     * useLogo = 0x7f090327 precedes user = 0x7f090328 because L (76) is below r (114) at the
     * fourth character. userCode then jumps to 0x7f090349 in the higher run.
     */
    @IdRes public static final int useLogo = 0x7f090327;
    @IdRes public static final int user = 0x7f090328;
    @IdRes public static final int userCode = 0x7f090349;
    /**
     * verty_text = 0x7f09034a is the highest id in the class, and activity_verfy_printer =
     * 0x7f09004d is the lowest.
     */
    @IdRes public static final int verty_text = 0x7f09034a;
  }

  /**
   * Holds twenty-three integer-resource constants, 2333 through 2355. The number names the
   * resource and is not its content: abc_config_activityDefaultDur = 2333 is not a duration, and
   * mtrl_badge_max_character_count = 2344 is not a character count.
   */
  public static final class integer {
    @IntegerRes
    public static final int abc_config_activityDefaultDur = 2333;

    @IntegerRes
    public static final int abc_config_activityShortDur = 2334;

    @IntegerRes
    public static final int abc_max_action_buttons = 2335;

    /**
     * animation_default_duration = 2336 and app_bar_elevation_anim_duration = 2337 order by n
     * (110) before p (112). Treating either int as milliseconds would use the key instead of the
     * resource's value.
     */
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
   * Holds 176 layout constants, 2356 through 2531, each one above the one before it and marked
   * with the imported LayoutRes. The layout names share no numbers with the ids of the same name.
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

    /**
     * activity_rgister_promise = 2398 follows activity_related = 2397 because e (101) is below g
     * (103) in the second letter. Lookups must use the spelling shown.
     */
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

    /**
     * cube_ptr_classic_default_header = 2407 and cube_ptr_simple_loading = 2408 precede
     * custom_dialog = 2409 because b (98) is below s (115) in the third letter.
     */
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

    /**
     * phone_bottom_line = 2492 and phone_fragment_bottom = 2493 are separate layouts from
     * bottom_line = 2405 and fragment_bottom = 2432. Swapping a name swaps the layout that the
     * number refers to.
     */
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

    /**
     * text_view_without_line_height = 2522 comes after text_view_with_theme_line_height = 2521
     * because the underscore (95) in with_ is below the o (111) in witho.
     */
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

    /**
     * ztp_toast_layout = 2531 is the last layout. It is not the id ztp_toast_image = 2331 or
     * ztp_toast_text = 2332, which name views that a layout may contain.
     */
    @LayoutRes
    public static final int ztp_toast_layout = 2531;
  }

    /**
     * Holds thirty-nine style constants, 2753 through 2791, each one above the one before it and
     * marked with the imported StyleRes. The style class resumes the four-space layout of the
     * first classes; only the formatting differs.
     */
    public static final class style {
        @StyleRes
        public static final int AlertDialog_AppCompat = 2753;
        @StyleRes
        public static final int AlertDialog_AppCompat_Light = 2754;
        @StyleRes
        public static final int AndroidThemeColorAccentYellow = 2755;
        /**
         * AnimHorizontal = 2756 precedes AnimationActivity = 2757 because H (72) is below a (97).
         * AnimationActivity in turn precedes Animation_AppCompat_Dialog = 2758 because A (65) is
         * below the underscore (95).
         */
        @StyleRes
        public static final int AnimHorizontal = 2756;
        @StyleRes
        public static final int AnimationActivity = 2757;
        @StyleRes
        public static final int Animation_AppCompat_Dialog = 2758;
        @StyleRes
        public static final int Animation_AppCompat_DropDownUp = 2759;
        @StyleRes
        public static final int Animation_AppCompat_Tooltip = 2760;
        @StyleRes
        public static final int Animation_Design_BottomSheetDialog = 2761;
        @StyleRes
        public static final int Animation_MaterialComponents_BottomSheetDialog = 2762;
        /**
         * AppTheme = 2763 follows every Animation entry because n (110) is below p (112) in the
         * second letter. It comes before every Base_ entry because A is below B.
         */
        @StyleRes
        public static final int AppTheme = 2763;
        @StyleRes
        public static final int Base_AlertDialog_AppCompat = 2764;
        @StyleRes
        public static final int Base_AlertDialog_AppCompat_Light = 2765;
        @StyleRes
        public static final int Base_Animation_AppCompat_Dialog = 2766;
        @StyleRes
        public static final int Base_Animation_AppCompat_DropDownUp = 2767;
        @StyleRes
        public static final int Base_Animation_AppCompat_Tooltip = 2768;
        @StyleRes
        public static final int Base_CardView = 2769;
        /**
         * Base_DialogWindowTitleBackground_AppCompat = 2770 precedes
         * Base_DialogWindowTitle_AppCompat = 2771 because B (66) is below the underscore (95)
         * right after Title.
         */
        @StyleRes
        public static final int Base_DialogWindowTitleBackground_AppCompat = 2770;
        @StyleRes
        public static final int Base_DialogWindowTitle_AppCompat = 2771;
        @StyleRes
        public static final int Base_MaterialAlertDialog_MaterialComponents_Title_Icon = 2772;
        @StyleRes
        public static final int Base_MaterialAlertDialog_MaterialComponents_Title_Panel = 2773;
        @StyleRes
        public static final int Base_MaterialAlertDialog_MaterialComponents_Title_Text = 2774;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat = 2775;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Body1 = 2776;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Body2 = 2777;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Button = 2778;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Caption = 2779;
        /**
         * The four Display styles take 2780 to 2783 in digit order. Display4 = 2783 is simply
         * three above Display1 = 2780 because no other name falls between them.
         */
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Display1 = 2780;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Display2 = 2781;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Display3 = 2782;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Display4 = 2783;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Headline = 2784;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Inverse = 2785;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Large = 2786;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Large_Inverse = 2787;
        /**
         * Base_TextAppearance_AppCompat_Light_Widget_PopupMenu_Large = 2788 follows Large_Inverse
         * = 2787 because a (97) is below i (105) in La against Li.
         */
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Light_Widget_PopupMenu_Large = 2788;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Light_Widget_PopupMenu_Small = 2789;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Medium = 2790;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Medium_Inverse = 2791;
    }

    /**
     * Holds styleable constants from 3744 up. The numbers group entries by the part of the name
     * before the attribute, with a shorter group name before a longer one it prefixes. So Chip_
     * (3796 to 3836) precedes ChipGroup_ (3837 to 3843), although plain character comparison would
     * put ChipGroup first, since G (71) is below the underscore (95). The listing follows those
     * groups except in the CollapsingToolbarLayout entries.
     */
    public static final class styleable {
        /**
         * Badge_number = 3744 and Badge_verticalOffset = 3745 are the lowest styleable values. The
         * Badge group precedes BottomAppBar because a (97) is below o (111).
         */
        @StyleableRes
        public static final int Badge_number = 3744;
        @StyleableRes
        public static final int Badge_verticalOffset = 3745;
        @StyleableRes
        public static final int BottomAppBar_backgroundTint = 3746;
        @StyleableRes
        public static final int BottomAppBar_elevation = 3747;
        @StyleableRes
        public static final int BottomAppBar_fabAlignmentMode = 3748;
        @StyleableRes
        public static final int BottomAppBar_fabAnimationMode = 3749;
        @StyleableRes
        public static final int BottomAppBar_fabCradleMargin = 3750;
        @StyleableRes
        public static final int BottomAppBar_fabCradleRoundedCornerRadius = 3751;
        @StyleableRes
        public static final int BottomAppBar_fabCradleVerticalOffset = 3752;
        @StyleableRes
        public static final int BottomAppBar_hideOnScroll = 3753;
        @StyleableRes
        public static final int BottomAppBar_paddingBottomSystemWindowInsets = 3754;
        @StyleableRes
        public static final int BottomAppBar_paddingLeftSystemWindowInsets = 3755;
        @StyleableRes
        public static final int BottomAppBar_paddingRightSystemWindowInsets = 3756;
        @StyleableRes
        public static final int BottomNavigationView_backgroundTint = 3757;
        @StyleableRes
        public static final int BottomNavigationView_elevation = 3758;
        @StyleableRes
        public static final int BottomNavigationView_itemBackground = 3759;
        @StyleableRes
        public static final int BottomNavigationView_itemHorizontalTranslationEnabled = 3760;
        @StyleableRes
        public static final int BottomNavigationView_itemIconSize = 3761;
        @StyleableRes
        public static final int BottomNavigationView_itemIconTint = 3762;
        @StyleableRes
        public static final int BottomNavigationView_itemRippleColor = 3763;
        @StyleableRes
        public static final int BottomNavigationView_itemTextAppearanceActive = 3764;
        @StyleableRes
        public static final int BottomNavigationView_itemTextAppearanceInactive = 3765;
        @StyleableRes
        public static final int BottomNavigationView_itemTextColor = 3766;
        @StyleableRes
        public static final int BottomNavigationView_labelVisibilityMode = 3767;
        @StyleableRes
        public static final int BottomNavigationView_menu = 3768;
        @StyleableRes
        public static final int BottomSheetBehavior_Layout_android_elevation = 3769;
        @StyleableRes
        public static final int BottomSheetBehavior_Layout_backgroundTint = 3770;
        @StyleableRes
        public static final int BottomSheetBehavior_Layout_behavior_draggable = 3771;
        @StyleableRes
        public static final int BottomSheetBehavior_Layout_behavior_expandedOffset = 3772;
        @StyleableRes
        public static final int BottomSheetBehavior_Layout_behavior_fitToContents = 3773;
        @StyleableRes
        public static final int BottomSheetBehavior_Layout_behavior_halfExpandedRatio = 3774;
        @StyleableRes
        public static final int BottomSheetBehavior_Layout_behavior_hideable = 3775;
        @StyleableRes
        public static final int BottomSheetBehavior_Layout_behavior_peekHeight = 3776;
        @StyleableRes
        public static final int BottomSheetBehavior_Layout_behavior_saveFlags = 3777;
        @StyleableRes
        public static final int BottomSheetBehavior_Layout_behavior_skipCollapsed = 3778;
        @StyleableRes
        public static final int BottomSheetBehavior_Layout_gestureInsetBottomIgnored = 3779;
        @StyleableRes
        public static final int BottomSheetBehavior_Layout_shapeAppearance = 3780;
        @StyleableRes
        public static final int BottomSheetBehavior_Layout_shapeAppearanceOverlay = 3781;
        /**
         * ButtonBarLayout_allowStacking = 3782 is a group with a single entry, between
         * BottomSheetBehavior_Layout (3769 to 3781) and CardView (3783 to 3795).
         */
        @StyleableRes
        public static final int ButtonBarLayout_allowStacking = 3782;
        @StyleableRes
        public static final int CardView_android_minHeight = 3783;
        @StyleableRes
        public static final int CardView_android_minWidth = 3784;
        @StyleableRes
        public static final int CardView_cardBackgroundColor = 3785;
        @StyleableRes
        public static final int CardView_cardCornerRadius = 3786;
        @StyleableRes
        public static final int CardView_cardElevation = 3787;
        @StyleableRes
        public static final int CardView_cardMaxElevation = 3788;
        @StyleableRes
        public static final int CardView_cardPreventCornerOverlap = 3789;
        @StyleableRes
        public static final int CardView_cardUseCompatPadding = 3790;
        @StyleableRes
        public static final int CardView_contentPadding = 3791;
        @StyleableRes
        public static final int CardView_contentPaddingBottom = 3792;
        @StyleableRes
        public static final int CardView_contentPaddingLeft = 3793;
        @StyleableRes
        public static final int CardView_contentPaddingRight = 3794;
        @StyleableRes
        public static final int CardView_contentPaddingTop = 3795;
        /**
         * The Chip_android_ entries (3796 to 3801) lead the Chip group because a (97) is below c
         * (99), the first letter of checkedIcon and the other Chip attributes.
         */
        @StyleableRes
        public static final int Chip_android_checkable = 3796;
        @StyleableRes
        public static final int Chip_android_ellipsize = 3797;
        @StyleableRes
        public static final int Chip_android_maxWidth = 3798;
        @StyleableRes
        public static final int Chip_android_text = 3799;
        @StyleableRes
        public static final int Chip_android_textAppearance = 3800;
        @StyleableRes
        public static final int Chip_android_textColor = 3801;
        @StyleableRes
        public static final int Chip_checkedIcon = 3802;
        @StyleableRes
        public static final int Chip_checkedIconEnabled = 3803;
        @StyleableRes
        public static final int Chip_checkedIconTint = 3804;
        @StyleableRes
        public static final int Chip_checkedIconVisible = 3805;
        @StyleableRes
        public static final int Chip_chipBackgroundColor = 3806;
        @StyleableRes
        public static final int Chip_chipCornerRadius = 3807;
        @StyleableRes
        public static final int Chip_chipEndPadding = 3808;
        @StyleableRes
        public static final int Chip_chipIcon = 3809;
        @StyleableRes
        public static final int Chip_chipIconEnabled = 3810;
        @StyleableRes
        public static final int Chip_chipIconSize = 3811;
        @StyleableRes
        public static final int Chip_chipIconTint = 3812;
        @StyleableRes
        public static final int Chip_chipIconVisible = 3813;
        @StyleableRes
        public static final int Chip_chipMinHeight = 3814;
        @StyleableRes
        public static final int Chip_chipMinTouchTargetSize = 3815;
        @StyleableRes
        public static final int Chip_chipStartPadding = 3816;
        @StyleableRes
        public static final int Chip_chipStrokeColor = 3817;
        @StyleableRes
        public static final int Chip_chipStrokeWidth = 3818;
        @StyleableRes
        public static final int Chip_chipSurfaceColor = 3819;
        @StyleableRes
        public static final int Chip_closeIcon = 3820;
        @StyleableRes
        public static final int Chip_closeIconEnabled = 3821;
        @StyleableRes
        public static final int Chip_closeIconEndPadding = 3822;
        @StyleableRes
        public static final int Chip_closeIconSize = 3823;
        @StyleableRes
        public static final int Chip_closeIconStartPadding = 3824;
        @StyleableRes
        public static final int Chip_closeIconTint = 3825;
        @StyleableRes
        public static final int Chip_closeIconVisible = 3826;
        @StyleableRes
        public static final int Chip_ensureMinTouchTargetSize = 3827;
        @StyleableRes
        public static final int Chip_hideMotionSpec = 3828;
        @StyleableRes
        public static final int Chip_iconEndPadding = 3829;
        @StyleableRes
        public static final int Chip_iconStartPadding = 3830;
        @StyleableRes
        public static final int Chip_rippleColor = 3831;
        @StyleableRes
        public static final int Chip_shapeAppearance = 3832;
        @StyleableRes
        public static final int Chip_shapeAppearanceOverlay = 3833;
        @StyleableRes
        public static final int Chip_showMotionSpec = 3834;
        @StyleableRes
        public static final int Chip_textEndPadding = 3835;
        @StyleableRes
        public static final int Chip_textStartPadding = 3836;
        @StyleableRes
        public static final int ChipGroup_checkedChip = 3837;
        @StyleableRes
        public static final int ChipGroup_chipSpacing = 3838;
        @StyleableRes
        public static final int ChipGroup_chipSpacingHorizontal = 3839;
        @StyleableRes
        public static final int ChipGroup_chipSpacingVertical = 3840;
        @StyleableRes
        public static final int ChipGroup_selectionRequired = 3841;
        @StyleableRes
        public static final int ChipGroup_singleLine = 3842;
        @StyleableRes
        public static final int ChipGroup_singleSelection = 3843;
        /**
         * Here the listing and the numbers disagree. The two CollapsingToolbarLayout_Layout_
         * entries are listed first but hold 3861 and 3862, after CollapsingToolbarLayout_toolbarId
         * = 3860. The listing compares L (76) below c (99), while the numbers place the Layout
         * group after the seventeen CollapsingToolbarLayout entries (3844 to 3860). Code must use
         * the names, not position.
         */
        @StyleableRes
        public static final int CollapsingToolbarLayout_Layout_layout_collapseMode = 3861;
        @StyleableRes
        public static final int CollapsingToolbarLayout_Layout_layout_collapseParallaxMultiplier = 3862;
        /**
         * CollapsingToolbarLayout_collapsedTitleGravity = 3844 starts that group's numbering. 3844
         * plus the group's seventeen entries ends at toolbarId = 3860.
         */
        @StyleableRes
        public static final int CollapsingToolbarLayout_collapsedTitleGravity = 3844;
        @StyleableRes
        public static final int CollapsingToolbarLayout_collapsedTitleTextAppearance = 3845;
        @StyleableRes
        public static final int CollapsingToolbarLayout_contentScrim = 3846;
        @StyleableRes
        public static final int CollapsingToolbarLayout_expandedTitleGravity = 3847;
        @StyleableRes
        public static final int CollapsingToolbarLayout_expandedTitleMargin = 3848;
        @StyleableRes
        public static final int CollapsingToolbarLayout_expandedTitleMarginBottom = 3849;
        @StyleableRes
        public static final int CollapsingToolbarLayout_expandedTitleMarginEnd = 3850;
        @StyleableRes
        public static final int CollapsingToolbarLayout_expandedTitleMarginStart = 3851;
        @StyleableRes
        public static final int CollapsingToolbarLayout_expandedTitleMarginTop = 3852;
        @StyleableRes
        public static final int CollapsingToolbarLayout_expandedTitleTextAppearance = 3853;
        @StyleableRes
        public static final int CollapsingToolbarLayout_maxLines = 3854;
        @StyleableRes
        public static final int CollapsingToolbarLayout_scrimAnimationDuration = 3855;
        @StyleableRes
        public static final int CollapsingToolbarLayout_scrimVisibleHeightTrigger = 3856;
        @StyleableRes
        public static final int CollapsingToolbarLayout_statusBarScrim = 3857;
        @StyleableRes
        public static final int CollapsingToolbarLayout_title = 3858;
        @StyleableRes
        public static final int CollapsingToolbarLayout_titleEnabled = 3859;
        @StyleableRes
        public static final int CollapsingToolbarLayout_toolbarId = 3860;
        /**
         * ColorStateListItem_alpha = 3863 and ColorStateListItem_android_alpha = 3864 are separate
         * entries. l (108) is below n (110), so the bare alpha comes first.
         */
        @StyleableRes
        public static final int ColorStateListItem_alpha = 3863;
        @StyleableRes
        public static final int ColorStateListItem_android_alpha = 3864;
        @StyleableRes
        public static final int ColorStateListItem_android_color = 3865;
        @StyleableRes
        public static final int CompoundButton_android_button = 3866;
        @StyleableRes
        public static final int CompoundButton_buttonCompat = 3867;
        @StyleableRes
        public static final int CompoundButton_buttonTint = 3868;
        @StyleableRes
        public static final int CompoundButton_buttonTintMode = 3869;
        /**
         * The ConstraintLayout_Layout_ group holds sixty entries, 3870 through 3929.
         * ConstraintLayout_placeholder_ then follows at 3930 because L (76) is below p (112).
         */
        @StyleableRes
        public static final int ConstraintLayout_Layout_android_maxHeight = 3870;
        @StyleableRes
        public static final int ConstraintLayout_Layout_android_maxWidth = 3871;
        @StyleableRes
        public static final int ConstraintLayout_Layout_android_minHeight = 3872;
        @StyleableRes
        public static final int ConstraintLayout_Layout_android_minWidth = 3873;
        @StyleableRes
        public static final int ConstraintLayout_Layout_android_orientation = 3874;
        @StyleableRes
        public static final int ConstraintLayout_Layout_barrierAllowsGoneWidgets = 3875;
        @StyleableRes
        public static final int ConstraintLayout_Layout_barrierDirection = 3876;
        @StyleableRes
        public static final int ConstraintLayout_Layout_chainUseRtl = 3877;
        @StyleableRes
        public static final int ConstraintLayout_Layout_constraintSet = 3878;
        @StyleableRes
        public static final int ConstraintLayout_Layout_constraint_referenced_ids = 3879;
        @StyleableRes
        public static final int ConstraintLayout_Layout_layout_constrainedHeight = 3880;
        @StyleableRes
        public static final int ConstraintLayout_Layout_layout_constrainedWidth = 3881;
        @StyleableRes
        public static final int ConstraintLayout_Layout_layout_constraintBaseline_creator = 3882;
        @StyleableRes
        public static final int ConstraintLayout_Layout_layout_constraintBaseline_toBaselineOf = 3883;
        @StyleableRes
        public static final int ConstraintLayout_Layout_layout_constraintBottom_creator = 3884;
        @StyleableRes
        public static final int ConstraintLayout_Layout_layout_constraintBottom_toBottomOf = 3885;
        @StyleableRes
        public static final int ConstraintLayout_Layout_layout_constraintBottom_toTopOf = 3886;
        @StyleableRes
        public static final int ConstraintLayout_Layout_layout_constraintCircle = 3887;
        @StyleableRes
        public static final int ConstraintLayout_Layout_layout_constraintCircleAngle = 3888;
        @StyleableRes
        public static final int ConstraintLayout_Layout_layout_constraintCircleRadius = 3889;
        @StyleableRes
        public static final int ConstraintLayout_Layout_layout_constraintDimensionRatio = 3890;
        @StyleableRes
        public static final int ConstraintLayout_Layout_layout_constraintEnd_toEndOf = 3891;
        @StyleableRes
        public static final int ConstraintLayout_Layout_layout_constraintEnd_toStartOf = 3892;
        @StyleableRes
        public static final int ConstraintLayout_Layout_layout_constraintGuide_begin = 3893;
        @StyleableRes
        public static final int ConstraintLayout_Layout_layout_constraintGuide_end = 3894;
        @StyleableRes
        public static final int ConstraintLayout_Layout_layout_constraintGuide_percent = 3895;
        @StyleableRes
        public static final int ConstraintLayout_Layout_layout_constraintHeight_default = 3896;
        @StyleableRes
        public static final int ConstraintLayout_Layout_layout_constraintHeight_max = 3897;
        @StyleableRes
        public static final int ConstraintLayout_Layout_layout_constraintHeight_min = 3898;
        @StyleableRes
        public static final int ConstraintLayout_Layout_layout_constraintHeight_percent = 3899;
        @StyleableRes
        public static final int ConstraintLayout_Layout_layout_constraintHorizontal_bias = 3900;
        @StyleableRes
        public static final int ConstraintLayout_Layout_layout_constraintHorizontal_chainStyle = 3901;
        @StyleableRes
        public static final int ConstraintLayout_Layout_layout_constraintHorizontal_weight = 3902;
        @StyleableRes
        public static final int ConstraintLayout_Layout_layout_constraintLeft_creator = 3903;
        @StyleableRes
        public static final int ConstraintLayout_Layout_layout_constraintLeft_toLeftOf = 3904;
        @StyleableRes
        public static final int ConstraintLayout_Layout_layout_constraintLeft_toRightOf = 3905;
        @StyleableRes
        public static final int ConstraintLayout_Layout_layout_constraintRight_creator = 3906;
        @StyleableRes
        public static final int ConstraintLayout_Layout_layout_constraintRight_toLeftOf = 3907;
        @StyleableRes
        public static final int ConstraintLayout_Layout_layout_constraintRight_toRightOf = 3908;
        @StyleableRes
        public static final int ConstraintLayout_Layout_layout_constraintStart_toEndOf = 3909;
        @StyleableRes
        public static final int ConstraintLayout_Layout_layout_constraintStart_toStartOf = 3910;
        @StyleableRes
        public static final int ConstraintLayout_Layout_layout_constraintTop_creator = 3911;
        @StyleableRes
        public static final int ConstraintLayout_Layout_layout_constraintTop_toBottomOf = 3912;
        @StyleableRes
        public static final int ConstraintLayout_Layout_layout_constraintTop_toTopOf = 3913;
        @StyleableRes
        public static final int ConstraintLayout_Layout_layout_constraintVertical_bias = 3914;
        @StyleableRes
        public static final int ConstraintLayout_Layout_layout_constraintVertical_chainStyle = 3915;
        @StyleableRes
        public static final int ConstraintLayout_Layout_layout_constraintVertical_weight = 3916;
        @StyleableRes
        public static final int ConstraintLayout_Layout_layout_constraintWidth_default = 3917;
        @StyleableRes
        public static final int ConstraintLayout_Layout_layout_constraintWidth_max = 3918;
        @StyleableRes
        public static final int ConstraintLayout_Layout_layout_constraintWidth_min = 3919;
        @StyleableRes
        public static final int ConstraintLayout_Layout_layout_constraintWidth_percent = 3920;
        @StyleableRes
        public static final int ConstraintLayout_Layout_layout_editor_absoluteX = 3921;
        @StyleableRes
        public static final int ConstraintLayout_Layout_layout_editor_absoluteY = 3922;
        @StyleableRes
        public static final int ConstraintLayout_Layout_layout_goneMarginBottom = 3923;
        @StyleableRes
        public static final int ConstraintLayout_Layout_layout_goneMarginEnd = 3924;
        @StyleableRes
        public static final int ConstraintLayout_Layout_layout_goneMarginLeft = 3925;
        @StyleableRes
        public static final int ConstraintLayout_Layout_layout_goneMarginRight = 3926;
        @StyleableRes
        public static final int ConstraintLayout_Layout_layout_goneMarginStart = 3927;
        @StyleableRes
        public static final int ConstraintLayout_Layout_layout_goneMarginTop = 3928;
        @StyleableRes
        public static final int ConstraintLayout_Layout_layout_optimizationLevel = 3929;
        @StyleableRes
        public static final int ConstraintLayout_placeholder_content = 3930;
        @StyleableRes
        public static final int ConstraintLayout_placeholder_emptyVisibility = 3931;
        /**
         * ConstraintSet entries reuse the attribute names of ConstraintLayout_Layout with other
         * numbers. For example layout_constraintBottom_toBottomOf is 3885 in one group and 3968 in
         * the other, so a value from one group cannot stand in for the other.
         */
        @StyleableRes
        public static final int ConstraintSet_android_alpha = 3932;
        @StyleableRes
        public static final int ConstraintSet_android_elevation = 3933;
        @StyleableRes
        public static final int ConstraintSet_android_id = 3934;
        @StyleableRes
        public static final int ConstraintSet_android_layout_height = 3935;
        @StyleableRes
        public static final int ConstraintSet_android_layout_marginBottom = 3936;
        @StyleableRes
        public static final int ConstraintSet_android_layout_marginEnd = 3937;
        @StyleableRes
        public static final int ConstraintSet_android_layout_marginLeft = 3938;
        @StyleableRes
        public static final int ConstraintSet_android_layout_marginRight = 3939;
        @StyleableRes
        public static final int ConstraintSet_android_layout_marginStart = 3940;
        @StyleableRes
        public static final int ConstraintSet_android_layout_marginTop = 3941;
        @StyleableRes
        public static final int ConstraintSet_android_layout_width = 3942;
        @StyleableRes
        public static final int ConstraintSet_android_maxHeight = 3943;
        @StyleableRes
        public static final int ConstraintSet_android_maxWidth = 3944;
        @StyleableRes
        public static final int ConstraintSet_android_minHeight = 3945;
        @StyleableRes
        public static final int ConstraintSet_android_minWidth = 3946;
        @StyleableRes
        public static final int ConstraintSet_android_orientation = 3947;
        @StyleableRes
        public static final int ConstraintSet_android_rotation = 3948;
        @StyleableRes
        public static final int ConstraintSet_android_rotationX = 3949;
        @StyleableRes
        public static final int ConstraintSet_android_rotationY = 3950;
        @StyleableRes
        public static final int ConstraintSet_android_scaleX = 3951;
        @StyleableRes
        public static final int ConstraintSet_android_scaleY = 3952;
        @StyleableRes
        public static final int ConstraintSet_android_transformPivotX = 3953;
        @StyleableRes
        public static final int ConstraintSet_android_transformPivotY = 3954;
        @StyleableRes
        public static final int ConstraintSet_android_translationX = 3955;
        @StyleableRes
        public static final int ConstraintSet_android_translationY = 3956;
        @StyleableRes
        public static final int ConstraintSet_android_translationZ = 3957;
        @StyleableRes
        public static final int ConstraintSet_android_visibility = 3958;
        @StyleableRes
        public static final int ConstraintSet_barrierAllowsGoneWidgets = 3959;
        @StyleableRes
        public static final int ConstraintSet_barrierDirection = 3960;
        @StyleableRes
        public static final int ConstraintSet_chainUseRtl = 3961;
        @StyleableRes
        public static final int ConstraintSet_constraint_referenced_ids = 3962;
        @StyleableRes
        public static final int ConstraintSet_layout_constrainedHeight = 3963;
        @StyleableRes
        public static final int ConstraintSet_layout_constrainedWidth = 3964;
        @StyleableRes
        public static final int ConstraintSet_layout_constraintBaseline_creator = 3965;
        @StyleableRes
        public static final int ConstraintSet_layout_constraintBaseline_toBaselineOf = 3966;
        @StyleableRes
        public static final int ConstraintSet_layout_constraintBottom_creator = 3967;
        @StyleableRes
        public static final int ConstraintSet_layout_constraintBottom_toBottomOf = 3968;
        @StyleableRes
        public static final int ConstraintSet_layout_constraintBottom_toTopOf = 3969;
        @StyleableRes
        public static final int ConstraintSet_layout_constraintCircle = 3970;
        @StyleableRes
        public static final int ConstraintSet_layout_constraintCircleAngle = 3971;
        @StyleableRes
        public static final int ConstraintSet_layout_constraintCircleRadius = 3972;
        @StyleableRes
        public static final int ConstraintSet_layout_constraintDimensionRatio = 3973;
        @StyleableRes
        public static final int ConstraintSet_layout_constraintEnd_toEndOf = 3974;
        @StyleableRes
        public static final int ConstraintSet_layout_constraintEnd_toStartOf = 3975;
        @StyleableRes
        public static final int ConstraintSet_layout_constraintGuide_begin = 3976;
        /**
         * TextInputLayout_endIconMode = 4477 begins the TextInputLayout entries shown, which run
         * to suffixText Color = 4515. The five passwordToggle entries take 4495 to 4499.
         */
        @StyleableRes
        public static final int TextInputLayout_endIconMode = 4477;
        @StyleableRes
        public static final int TextInputLayout_endIconTint = 4478;
        @StyleableRes
        public static final int TextInputLayout_endIconTintMode = 4479;
        @StyleableRes
        public static final int TextInputLayout_errorContentDescription = 4480;
        @StyleableRes
        public static final int TextInputLayout_errorEnabled = 4481;
        @StyleableRes
        public static final int TextInputLayout_errorIconDrawable = 4482;
        @StyleableRes
        public static final int TextInputLayout_errorIconTint = 4483;
        @StyleableRes
        public static final int TextInputLayout_errorIconTintMode = 4484;
        @StyleableRes
        public static final int TextInputLayout_errorTextAppearance = 4485;
        @StyleableRes
        public static final int TextInputLayout_errorTextColor = 4486;
        @StyleableRes
        public static final int TextInputLayout_helperText = 4487;
        @StyleableRes
        public static final int TextInputLayout_helperTextEnabled = 4488;
        @StyleableRes
        public static final int TextInputLayout_helperTextTextAppearance = 4489;
        @StyleableRes
        public static final int TextInputLayout_helperTextTextColor = 4490;
        @StyleableRes
        public static final int TextInputLayout_hintAnimationEnabled = 4491;
        @StyleableRes
        public static final int TextInputLayout_hintEnabled = 4492;
        @StyleableRes
        public static final int TextInputLayout_hintTextAppearance = 4493;
        @StyleableRes
        public static final int TextInputLayout_hintTextColor = 4494;
        @StyleableRes
        public static final int TextInputLayout_passwordToggleContentDescription = 4495;
        @StyleableRes
        public static final int TextInputLayout_passwordToggleDrawable = 4496;
        @StyleableRes
        public static final int TextInputLayout_passwordToggleEnabled = 4497;
        @StyleableRes
        public static final int TextInputLayout_passwordToggleTint = 4498;
        @StyleableRes
        public static final int TextInputLayout_passwordToggleTintMode = 4499;
        @StyleableRes
        public static final int TextInputLayout_placeholderText = 4500;
        @StyleableRes
        public static final int TextInputLayout_placeholderTextAppearance = 4501;
        @StyleableRes
        public static final int TextInputLayout_placeholderTextColor = 4502;
        @StyleableRes
        public static final int TextInputLayout_prefixText = 4503;
        @StyleableRes
        public static final int TextInputLayout_prefixTextAppearance = 4504;
        @StyleableRes
        public static final int TextInputLayout_prefixTextColor = 4505;
        @StyleableRes
        public static final int TextInputLayout_shapeAppearance = 4506;
        @StyleableRes
        public static final int TextInputLayout_shapeAppearanceOverlay = 4507;
        @StyleableRes
        public static final int TextInputLayout_startIconCheckable = 4508;
        @StyleableRes
        public static final int TextInputLayout_startIconContentDescription = 4509;
        @StyleableRes
        public static final int TextInputLayout_startIconDrawable = 4510;
        @StyleableRes
        public static final int TextInputLayout_startIconTint = 4511;
        @StyleableRes
        public static final int TextInputLayout_startIconTintMode = 4512;
        @StyleableRes
        public static final int TextInputLayout_suffixText = 4513;
        @StyleableRes
        public static final int TextInputLayout_suffixTextAppearance = 4514;
        @StyleableRes
        public static final int TextInputLayout_suffixTextColor = 4515;
        /**
         * The Theme_ group spans 4516 to 4625, 110 entries. Theme_actionBarDivider = 4516 is not
         * the attr actionBarDivider = 60, though the attribute part of the name is the same.
         */
        @StyleableRes
        public static final int Theme_actionBarDivider = 4516;
        @StyleableRes
        public static final int Theme_actionBarItemBackground = 4517;
        @StyleableRes
        public static final int Theme_actionBarPopupTheme = 4518;
        @StyleableRes
        public static final int Theme_actionBarSize = 4519;
        @StyleableRes
        public static final int Theme_actionBarSplitStyle = 4520;
        @StyleableRes
        public static final int Theme_actionBarStyle = 4521;
        @StyleableRes
        public static final int Theme_actionBarTabBarStyle = 4522;
        @StyleableRes
        public static final int Theme_actionBarTabStyle = 4523;
        @StyleableRes
        public static final int Theme_actionBarTabTextStyle = 4524;
        @StyleableRes
        public static final int Theme_actionBarTheme = 4525;
        @StyleableRes
        public static final int Theme_actionBarWidgetTheme = 4526;
        @StyleableRes
        public static final int Theme_actionButtonStyle = 4527;
        @StyleableRes
        public static final int Theme_actionDropDownStyle = 4528;
        @StyleableRes
        public static final int Theme_actionMenuTextAppearance = 4529;
        @StyleableRes
        public static final int Theme_actionMenuTextColor = 4530;
        @StyleableRes
        public static final int Theme_actionModeBackground = 4531;
        @StyleableRes
        public static final int Theme_actionModeCloseButtonStyle = 4532;
        @StyleableRes
        public static final int Theme_actionModeCloseDrawable = 4533;
        @StyleableRes
        public static final int Theme_actionModeCopyDrawable = 4534;
        @StyleableRes
        public static final int Theme_actionModeCutDrawable = 4535;
        @StyleableRes
        public static final int Theme_actionModeFindDrawable = 4536;
        @StyleableRes
        public static final int Theme_actionModePasteDrawable = 4537;
        @StyleableRes
        public static final int Theme_actionModePopupWindowStyle = 4538;
        @StyleableRes
        public static final int Theme_actionModeSelectAllDrawable = 4539;
        @StyleableRes
        public static final int Theme_actionModeShareDrawable = 4540;
        @StyleableRes
        public static final int Theme_actionModeSplitBackground = 4541;
        @StyleableRes
        public static final int Theme_actionModeStyle = 4542;
        @StyleableRes
        public static final int Theme_actionModeWebSearchDrawable = 4543;
        @StyleableRes
        public static final int Theme_actionOverflowButtonStyle = 4544;
        @StyleableRes
        public static final int Theme_actionOverflowMenuStyle = 4545;
        @StyleableRes
        public static final int Theme_activityChooserViewStyle = 4546;
        @StyleableRes
        public static final int Theme_alertDialogButtonGroupStyle = 4547;
        @StyleableRes
        public static final int Theme_alertDialogCenterButtons = 4548;
        @StyleableRes
        public static final int Theme_alertDialogStyle = 4549;
        @StyleableRes
        public static final int Theme_alertDialogTheme = 4550;
        @StyleableRes
        public static final int Theme_android_windowAnimationStyle = 4551;
        @StyleableRes
        public static final int Theme_android_windowIsFloating = 4552;
        @StyleableRes
        public static final int Theme_autoCompleteTextViewStyle = 4553;
        @StyleableRes
        public static final int Theme_borderlessButtonStyle = 4554;
        @StyleableRes
        public static final int Theme_buttonBarButtonStyle = 4555;
        @StyleableRes
        public static final int Theme_buttonBarNegativeButtonStyle = 4556;
        @StyleableRes
        public static final int Theme_buttonBarNeutralButtonStyle = 4557;
        @StyleableRes
        public static final int Theme_buttonBarPositiveButtonStyle = 4558;
        @StyleableRes
        public static final int Theme_buttonBarStyle = 4559;
        @StyleableRes
        public static final int Theme_buttonStyle = 4560;
        @StyleableRes
        public static final int Theme_buttonStyleSmall = 4561;
        @StyleableRes
        public static final int Theme_checkboxStyle = 4562;
        @StyleableRes
        public static final int Theme_checkedTextViewStyle = 4563;
        @StyleableRes
        public static final int Theme_colorAccent = 4564;
        @StyleableRes
        public static final int Theme_colorButtonNormal = 4565;
        @StyleableRes
        public static final int Theme_colorControlActivated = 4566;
        @StyleableRes
        public static final int Theme_colorControlHighlight = 4567;
        @StyleableRes
        public static final int Theme_colorControlNormal = 4568;
        @StyleableRes
        public static final int Theme_colorPrimary = 4569;
        @StyleableRes
        public static final int Theme_colorPrimaryDark = 4570;
        @StyleableRes
        public static final int Theme_colorSwitchThumbNormal = 4571;
        @StyleableRes
        public static final int Theme_controlBackground = 4572;
        @StyleableRes
        public static final int Theme_dialogPreferredPadding = 4573;
        @StyleableRes
        public static final int Theme_dialogTheme = 4574;
        @StyleableRes
        public static final int Theme_dividerHorizontal = 4575;
        @StyleableRes
        public static final int Theme_dividerVertical = 4576;
        @StyleableRes
        public static final int Theme_dropDownListViewStyle = 4577;
        @StyleableRes
        public static final int Theme_dropdownListPreferredItemHeight = 4578;
        @StyleableRes
        public static final int Theme_editTextBackground = 4579;
        @StyleableRes
        public static final int Theme_editTextColor = 4580;
        @StyleableRes
        public static final int Theme_editTextStyle = 4581;
        @StyleableRes
        public static final int Theme_homeAsUpIndicator = 4582;
        @StyleableRes
        public static final int Theme_imageButtonStyle = 4583;
        @StyleableRes
        public static final int Theme_listChoiceBackgroundIndicator = 4584;
        @StyleableRes
        public static final int Theme_listDividerAlertDialog = 4585;
        @StyleableRes
        public static final int Theme_listPopupWindowStyle = 4586;
        @StyleableRes
        public static final int Theme_listPreferredItemHeight = 4587;
        @StyleableRes
        public static final int Theme_listPreferredItemHeightLarge = 4588;
        @StyleableRes
        public static final int Theme_listPreferredItemHeightSmall = 4589;
        @StyleableRes
        public static final int Theme_listPreferredItemPaddingLeft = 4590;
        @StyleableRes
        public static final int Theme_listPreferredItemPaddingRight = 4591;
        @StyleableRes
        public static final int Theme_panelBackground = 4592;
        @StyleableRes
        public static final int Theme_panelMenuListTheme = 4593;
        @StyleableRes
        public static final int Theme_panelMenuListWidth = 4594;
        @StyleableRes
        public static final int Theme_popupMenuStyle = 4595;
        @StyleableRes
        public static final int Theme_popupWindowStyle = 4596;
        @StyleableRes
        public static final int Theme_radioButtonStyle = 4597;
        @StyleableRes
        public static final int Theme_ratingBarStyle = 4598;
        @StyleableRes
        public static final int Theme_searchViewStyle = 4599;
        @StyleableRes
        public static final int Theme_seekBarStyle = 4600;
        @StyleableRes
        public static final int Theme_selectableItemBackground = 4601;
        @StyleableRes
        public static final int Theme_selectableItemBackgroundBorderless = 4602;
        @StyleableRes
        public static final int Theme_spinnerDropDownItemStyle = 4603;
        @StyleableRes
        public static final int Theme_spinnerStyle = 4604;
        @StyleableRes
        public static final int Theme_switchStyle = 4605;
        @StyleableRes
        public static final int Theme_textAppearanceLargePopupMenu = 4606;
        @StyleableRes
        public static final int Theme_textAppearanceListItem = 4607;
        @StyleableRes
        public static final int Theme_textAppearanceListItemSmall = 4608;
        @StyleableRes
        public static final int Theme_textAppearanceSearchResultSubtitle = 4609;
        @StyleableRes
        public static final int Theme_textAppearanceSearchResultTitle = 4610;
        @StyleableRes
        public static final int Theme_textAppearanceSmallPopupMenu = 4611;
        @StyleableRes
        public static final int Theme_textColorAlertDialogListItem = 4612;
        @StyleableRes
        public static final int Theme_textColorSearchUrl = 4613;
        @StyleableRes
        public static final int Theme_toolbarNavigationButtonStyle = 4614;
        @StyleableRes
        public static final int Theme_toolbarStyle = 4615;
        @StyleableRes
        public static final int Theme_windowActionBar = 4616;
        @StyleableRes
        public static final int Theme_windowActionBarOverlay = 4617;
        @StyleableRes
        public static final int Theme_windowActionModeOverlay = 4618;
        @StyleableRes
        public static final int Theme_windowFixedHeightMajor = 4619;
        @StyleableRes
        public static final int Theme_windowFixedHeightMinor = 4620;
        @StyleableRes
        public static final int Theme_windowFixedWidthMajor = 4621;
        @StyleableRes
        public static final int Theme_windowFixedWidthMinor = 4622;
        @StyleableRes
        public static final int Theme_windowMinWidthMajor = 4623;
        @StyleableRes
        public static final int Theme_windowMinWidthMinor = 4624;
        @StyleableRes
        public static final int Theme_windowNoTitle = 4625;
        /**
         * ThemeEnforcement_android_textAppearance = 4626 follows Theme_windowNoTitle = 4625
         * because the group rule puts Theme before ThemeEnforcement, although E (69) is below the
         * underscore (95).
         */
        @StyleableRes
        public static final int ThemeEnforcement_android_textAppearance = 4626;
        @StyleableRes
        public static final int ThemeEnforcement_enforceMaterialTheme = 4627;
        @StyleableRes
        public static final int ThemeEnforcement_enforceTextAppearance = 4628;
        @StyleableRes
        public static final int Toolbar_android_gravity = 4629;
        @StyleableRes
        public static final int Toolbar_android_minHeight = 4630;
        @StyleableRes
        public static final int Toolbar_buttonGravity = 4631;
        @StyleableRes
        public static final int Toolbar_collapseContentDescription = 4632;
        @StyleableRes
        public static final int Toolbar_collapseIcon = 4633;
        @StyleableRes
        public static final int Toolbar_contentInsetEnd = 4634;
        @StyleableRes
        public static final int Toolbar_contentInsetEndWithActions = 4635;
        @StyleableRes
        public static final int Toolbar_contentInsetLeft = 4636;
        @StyleableRes
        public static final int Toolbar_contentInsetRight = 4637;
        @StyleableRes
        public static final int Toolbar_contentInsetStart = 4638;
        @StyleableRes
        public static final int Toolbar_contentInsetStartWithNavigation = 4639;
        @StyleableRes
        public static final int Toolbar_logo = 4640;
        @StyleableRes
        public static final int Toolbar_logoDescription = 4641;
        @StyleableRes
        public static final int Toolbar_maxButtonHeight = 4642;
        @StyleableRes
        public static final int Toolbar_menu = 4643;
        @StyleableRes
        public static final int Toolbar_navigationContentDescription = 4644;
        @StyleableRes
        public static final int Toolbar_navigationIcon = 4645;
        @StyleableRes
        public static final int Toolbar_popupTheme = 4646;
        @StyleableRes
        public static final int Toolbar_subtitle = 4647;
        @StyleableRes
        public static final int Toolbar_subtitleTextAppearance = 4648;
        @StyleableRes
        public static final int Toolbar_subtitleTextColor = 4649;
        /**
         * Toolbar_title = 4650 is unrelated to the id toolbar_title = 0x7f09028e and to
         * CollapsingToolbarLayout_title = 3858. Each name belongs to its own class or group.
         */
        @StyleableRes
        public static final int Toolbar_title = 4650;
        @StyleableRes
        public static final int Toolbar_titleMargin = 4651;
        @StyleableRes
        public static final int Toolbar_titleMarginBottom = 4652;
        @StyleableRes
        public static final int Toolbar_titleMarginEnd = 4653;
        @StyleableRes
        public static final int Toolbar_titleMarginStart = 4654;
        @StyleableRes
        public static final int Toolbar_titleMarginTop = 4655;
        @StyleableRes
        public static final int Toolbar_titleMargins = 4656;
        @StyleableRes
        public static final int Toolbar_titleTextAppearance = 4657;
        @StyleableRes
        public static final int Toolbar_titleTextColor = 4658;
        /**
         * The Tooltip_ group (4659 to 4665) follows Toolbar_ because b (98) is below t (116) in
         * Toolb against Toolt.
         */
        @StyleableRes
        public static final int Tooltip_android_layout_margin = 4659;
        @StyleableRes
        public static final int Tooltip_android_minHeight = 4660;
        @StyleableRes
        public static final int Tooltip_android_minWidth = 4661;
        @StyleableRes
        public static final int Tooltip_android_padding = 4662;
        @StyleableRes
        public static final int Tooltip_android_text = 4663;
        @StyleableRes
        public static final int Tooltip_android_textAppearance = 4664;
        @StyleableRes
        public static final int Tooltip_backgroundTint = 4665;
        @StyleableRes
        public static final int View_android_focusable = 4666;
        @StyleableRes
        public static final int View_android_theme = 4667;
        @StyleableRes
        public static final int View_paddingEnd = 4668;
        @StyleableRes
        public static final int View_paddingStart = 4669;
        @StyleableRes
        public static final int View_theme = 4670;
        /**
         * ViewBackgroundHelper_ (4671 to 4673) follows View_theme = 4670 under the group rule.
         * View is a prefix of ViewBackgroundHelper, so its entries come first even though B (66)
         * is below the underscore (95).
         */
        @StyleableRes
        public static final int ViewBackgroundHelper_android_background = 4671;
        @StyleableRes
        public static final int ViewBackgroundHelper_backgroundTint = 4672;
        @StyleableRes
        public static final int ViewBackgroundHelper_backgroundTintMode = 4673;
        @StyleableRes
        public static final int ViewPager2_android_orientation = 4674;
        @StyleableRes
        public static final int ViewStubCompat_android_id = 4675;
        @StyleableRes
        public static final int ViewStubCompat_android_inflatedId = 4676;
        @StyleableRes
        public static final int ViewStubCompat_android_layout = 4677;
        /**
         * The labels_view_ entries (4678 to 4690) follow every capitalised group because lowercase
         * l (108) is above every capital letter.
         */
        @StyleableRes
        public static final int labels_view_labelBackground = 4678;
        @StyleableRes
        public static final int labels_view_labelTextColor = 4679;
        @StyleableRes
        public static final int labels_view_labelTextPaddingBottom = 4680;
        @StyleableRes
        public static final int labels_view_labelTextPaddingLeft = 4681;
        @StyleableRes
        public static final int labels_view_labelTextPaddingRight = 4682;
        @StyleableRes
        public static final int labels_view_labelTextPaddingTop = 4683;
        @StyleableRes
        public static final int labels_view_labelTextSize = 4684;
        @StyleableRes
        public static final int labels_view_labelTextWidth = 4685;
        @StyleableRes
        public static final int labels_view_lineMargin = 4686;
        @StyleableRes
        public static final int labels_view_maxLines = 4687;
        @StyleableRes
        public static final int labels_view_maxSelect = 4688;
        @StyleableRes
        public static final int labels_view_selectType = 4689;
        @StyleableRes
        public static final int labels_view_wordMargin = 4690;
        /**
         * The pickerview_wheelview_ entries end the class at 4696, the highest decimal value in
         * the file. They follow labels_view_ because l (108) is below p (112).
         */
        @StyleableRes
        public static final int pickerview_wheelview_dividerColor = 4691;
        @StyleableRes
        public static final int pickerview_wheelview_gravity = 4692;
        @StyleableRes
        public static final int pickerview_wheelview_lineSpacingMultiplier = 4693;
        @StyleableRes
        public static final int pickerview_wheelview_textColorCenter = 4694;
        @StyleableRes
        public static final int pickerview_wheelview_textColorOut = 4695;
        @StyleableRes
        public static final int pickerview_wheelview_textSize = 4696;
    }
}
