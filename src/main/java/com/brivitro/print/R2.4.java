package com.brivitro.print;

import androidx.annotation.DrawableRes;
import androidx.annotation.IdRes;

/**
 * Holds only int constants, grouped by resource kind in nested classes. Every field is public
 * static final with a literal initializer, so each one is a compile-time constant. It may be used
 * as an annotation argument or a switch case label, and its number is copied into a caller's class
 * file when that caller compiles. Changing a number here does not reach code compiled against the
 * old number until that code is recompiled.
 */
public final class R2 {

  /**
   * Drawable names are listed in ascending character-code order, and their values rise by exactly
   * one per line. The block runs from 1555 to 1834, which is 1834 - 1555 + 1 = 280 values, one for
   * each of the 280 fields. Keep every value unique within this class. Two fields with the same
   * number could not both be case labels in one switch, and code comparing the numbers could not
   * tell the two names apart.
   */
  public static final class drawable {
    @DrawableRes public static final int abc_ab_share_pack_mtrl_alpha = 1555;
    @DrawableRes public static final int abc_action_bar_item_background_material = 1556;
    @DrawableRes public static final int abc_btn_borderless_material = 1557;
    @DrawableRes public static final int abc_btn_check_material = 1558;
    @DrawableRes public static final int abc_btn_check_material_anim = 1559;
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
    @DrawableRes public static final int abc_vector_test = 1651;
    /**
     * The ordering runs across prefixes rather than grouping them. The abc_ block ends at 1651,
     * and the next name in character order takes 1652.
     */
    @DrawableRes public static final int about = 1652;
    @DrawableRes public static final int add = 1653;
    @DrawableRes public static final int anim_ztp_loading = 1654;
    @DrawableRes public static final int avd_hide_password = 1655;
    @DrawableRes public static final int avd_show_password = 1656;
    @DrawableRes public static final int bg_blue_oval = 1657;
    @DrawableRes public static final int bg_custom_dialog = 1658;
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
    /**
     * Character order puts an underscore before lowercase letters, because '_' is 0x5F and 'a' is
     * 0x61. That is why the ic_ entries (1726 onward) come before the icon_ entries (1743 onward).
     */
    @DrawableRes public static final int loading = 1759;
    @DrawableRes public static final int logo_splash = 1760;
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
     * progress_bar (1801) comes before progressbar (1802) because '_' (0x5F) sorts below 'b'
     * (0x62). Keep that rule if names are added nearby.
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
     * This is the last drawable value, 1834. A new name that sorts after every existing one would
     * take 1835. A name that sorts into the middle would need every later value shifted up by one
     * to keep the step-by-one order.
     */
    @DrawableRes public static final int tooltip_frame_light = 1834;
  }

  /**
   * Id values start at 2330, above the highest drawable value of 1834, so no id shares a number
   * with any drawable. Only three names appear, taking 2330 through 2332 in the same
   * character-code order as the drawables.
   */
  public static final class id {
    @IdRes public static final int zero_corner_chip = 2330;
    @IdRes public static final int ztp_toast_image = 2331;
    @IdRes public static final int ztp_toast_text = 2332;
  }
}
