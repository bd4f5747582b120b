package com.brivitro.print;
import androidx.annotation.StyleRes;
import androidx.annotation.StyleableRes;

/**
 * Holds resource identifiers as static final int fields, so each value is a compile-time constant.
 * That lets it appear in annotation arguments and switch case labels, where a plain static int
 * cannot.
 */
public final class R2 {
    /**
     * Named after the resource type it mirrors, as in an Android R class. Underscores stand where
     * the XML style name has dots: AlertDialog_AppCompat is the style written
     * AlertDialog.AppCompat.
     */
    public static final class style {
        @StyleRes
        public static final int AlertDialog_AppCompat = 2753;
        @StyleRes
        public static final int AlertDialog_AppCompat_Light = 2754;
        /**
         * Like the other entries, this name has no dots, so it maps to a single-segment style
         * name.
         */
        @StyleRes
        public static final int AndroidThemeColorAccentYellow = 2755;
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
         * A single-segment style name with no parent encoded in the field name. Any parent is
         * declared in the XML, not here.
         */
        @StyleRes
        public static final int AppTheme = 2763;
        /**
         * Base_ entries carry the same underscore-for-dot mapping as the rest. The leading segment
         * is part of the style name, not a separate namespace.
         */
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
     * Follows the R naming pattern <declare-styleable name>_<attribute name>.
     * TextInputLayout_errorEnabled is the errorEnabled attribute of the TextInputLayout group.
     */
    public static final class styleable {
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
         * The Theme group spans 4516 to 4625. Its members are attributes read from a theme, not
         * styles, so they belong in styleable rather than in the style class above.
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
        /**
         * An android_ prefix marks an attribute from the platform android: namespace rather than
         * one declared by the app or a library. Theme_android_windowAnimationStyle refers to
         * android:windowAnimationStyle inside the Theme group.
         */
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
         * A separate styleable group that only shares a prefix with Theme. Its three entries, 4626
         * to 4628, follow straight after Theme_windowNoTitle (4625).
         */
        @StyleableRes
        public static final int ThemeEnforcement_android_textAppearance = 4626;
        @StyleableRes
        public static final int ThemeEnforcement_enforceMaterialTheme = 4627;
        @StyleableRes
        public static final int ThemeEnforcement_enforceTextAppearance = 4628;
        /**
         * Toolbar mixes platform attributes (android_gravity, android_minHeight) and non-platform
         * ones in one group. Both kinds are numbered in the same run, 4629 to 4658.
         */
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
         * Tooltip_android_layout_margin keeps the underscore inside layout_margin from the
         * attribute name itself. Only the first underscore after the group name separates group
         * from attribute.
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
        /**
         * View_android_theme and View_theme are distinct entries, 4667 and 4670. The first is the
         * platform android:theme attribute; the second has no namespace prefix. Code must pick the
         * one matching the attribute it reads.
         */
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
        @StyleableRes
        public static final int ViewBackgroundHelper_android_background = 4671;
        @StyleableRes
        public static final int ViewBackgroundHelper_backgroundTint = 4672;
        @StyleableRes
        public static final int ViewBackgroundHelper_backgroundTintMode = 4673;
        /**
         * A one-entry group. Adding more attributes to it would renumber every entry below,
         * starting at ViewStubCompat_android_id (4675).
         */
        @StyleableRes
        public static final int ViewPager2_android_orientation = 4674;
        @StyleableRes
        public static final int ViewStubCompat_android_id = 4675;
        @StyleableRes
        public static final int ViewStubCompat_android_inflatedId = 4676;
        @StyleableRes
        public static final int ViewStubCompat_android_layout = 4677;
        /**
         * A lowercase group name is kept as written. The group is labels_view and the attribute
         * follows the next underscore, so labels_view_labelTextSize is labelTextSize of
         * labels_view.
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
         * The last group ends at 4696, the highest value in this class. Any new entry appended
         * after it would take 4697 without disturbing earlier numbers, unlike an insertion higher
         * up.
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
