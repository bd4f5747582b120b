package com.brivitro.print;
import androidx.annotation.StyleableRes;

// Styleable index constants for the Badge through ConstraintSet components.
public final class R2 {

    /**
     * Nested as "styleable" so references read R2.styleable.Name. Every field is a compile-time
     * constant, so it can appear in annotation arguments and switch case labels. Each one is
     * copied into every class that reads it, so an edited value reaches callers only when they are
     * recompiled.
     */
    public static final class styleable {
        /**
         * The 233 fields below use every value from 3744 to 3976 exactly once (3976 - 3744 + 1 =
         * 233), with no gaps and no repeats. Keep new values unique too: two equal values in one
         * switch are a compile error, and in an if-chain they silently send one attribute down
         * another's branch.
         */
        @StyleableRes
        public static final int Badge_number = 3744;
        @StyleableRes
        public static final int Badge_verticalOffset = 3745;
        /**
         * BottomAppBar takes the next block, 3746 to 3756 (11 entries). Each component gets a
         * contiguous run that starts right after the previous component's last value.
         */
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
        /**
         * BottomNavigationView covers 3757 to 3768 (12 entries).
         */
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
        /**
         * The "_Layout" suffix is part of the styleable name, so these entries form a group of
         * their own, 3769 to 3781 (13 entries). The "android_" entries are attributes from the
         * platform namespace. Within a group they sort and number like any other attribute name.
         */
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
         * ButtonBarLayout has a single entry, so its run is just 3782.
         */
        @StyleableRes
        public static final int ButtonBarLayout_allowStacking = 3782;
        /**
         * CardView covers 3783 to 3795 (13 entries). android_minHeight and android_minWidth come
         * first only because their names sort first.
         */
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
         * Chip is the largest component block before ConstraintLayout, 3796 to 3836 (3836 - 3796 +
         * 1 = 41 entries). Within a group, values rise in the same ASCII order as the attribute
         * names, for example android_textColor 3801 then checkedIcon 3802.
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
        /**
         * ChipGroup covers 3837 to 3843. The next value, 3844, belongs to
         * CollapsingToolbarLayout_collapsedTitleGravity four fields further down, not to the field
         * directly below.
         */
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
         * Here source order and value order split. The fields are sorted by full name, and
         * "_Layout" sorts before "_collapsed..." because 'L' precedes 'c' in ASCII. The values,
         * though, number the whole CollapsingToolbarLayout group first (3844 to 3860) and this
         * "_Layout" group after it (3861 to 3862). Do not infer a value from its neighbour in the
         * file.
         */
        @StyleableRes
        public static final int CollapsingToolbarLayout_Layout_layout_collapseMode = 3861;
        @StyleableRes
        public static final int CollapsingToolbarLayout_Layout_layout_collapseParallaxMultiplier = 3862;
        /**
         * CollapsingToolbarLayout's own attributes run 3844 to 3860 (17 entries), continuing
         * straight from ChipGroup's 3843.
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
         * Numbering resumes at 3863, after CollapsingToolbarLayout_Layout's 3862. alpha (3863) and
         * android_alpha (3864) are separate entries for different namespaces, so reading one never
         * yields the other.
         */
        @StyleableRes
        public static final int ColorStateListItem_alpha = 3863;
        @StyleableRes
        public static final int ColorStateListItem_android_alpha = 3864;
        @StyleableRes
        public static final int ColorStateListItem_android_color = 3865;
        /**
         * CompoundButton covers 3866 to 3869.
         */
        @StyleableRes
        public static final int CompoundButton_android_button = 3866;
        @StyleableRes
        public static final int CompoundButton_buttonCompat = 3867;
        @StyleableRes
        public static final int CompoundButton_buttonTint = 3868;
        @StyleableRes
        public static final int CompoundButton_buttonTintMode = 3869;
        /**
         * ConstraintLayout_Layout is the largest group here, 3870 to 3929 (3929 - 3870 + 1 = 60
         * entries). Its five android_ attributes take the first five values.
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
        /**
         * Each edge has a "_creator" entry next to its anchor entries. They sort together because
         * they share the "layout_constraintXxx_" prefix, and each still has its own value.
         */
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
        /**
         * constraintCircle (3887) precedes constraintCircleAngle (3888) because a name sorts
         * before any longer name it is a prefix of.
         */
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
        /**
         * layout_editor_absoluteX and layout_editor_absoluteY sort after every layout_constraint
         * name because "e" follows "c". That is why they fall between constraintWidth_percent
         * (3920) and the goneMargin entries.
         */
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
        /**
         * placeholder_content and placeholder_emptyVisibility form a separate
         * ConstraintLayout_placeholder group (3930 to 3931). Its numbers continue after all of
         * ConstraintLayout_Layout.
         */
        @StyleableRes
        public static final int ConstraintLayout_placeholder_content = 3930;
        @StyleableRes
        public static final int ConstraintLayout_placeholder_emptyVisibility = 3931;
        /**
         * ConstraintSet repeats many ConstraintLayout_Layout attribute names under its own values.
         * For example, barrierDirection is 3876 in ConstraintLayout_Layout but 3960 here. Always
         * use the constant for the styleable actually being read, because the two are never
         * interchangeable.
         */
        @StyleableRes
        public static final int ConstraintSet_android_alpha = 3932;
        @StyleableRes
        public static final int ConstraintSet_android_elevation = 3933;
        @StyleableRes
        public static final int ConstraintSet_android_id = 3934;
        /**
         * android_layout_height and android_layout_width are 3935 and 3942, not adjacent, because
         * the layout_margin names sort between "height" and "width".
         */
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
        /**
         * The first non-android ConstraintSet attribute, at 3959, follows the last android_ one
         * (android_visibility, 3958). This holds because "android_" sorts before "barrier".
         */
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
        /**
         * 3976 is the highest value in this class. An added field taking 3977 keeps the range
         * dense, but only if no other file already uses that value.
         */
        @StyleableRes
        public static final int ConstraintSet_layout_constraintGuide_begin = 3976;

    }
}
