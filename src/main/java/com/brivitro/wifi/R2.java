package com.brivitro.wifi;

/**
 * The ButterKnife R2 ids of this package. aapt gives R constant ids here, so each R2 id is the R
 * id of the same name.
 */
public final class R2 {
    public static final class id {
        public static final int toolbar_title = R.id.toolbar_title;
        public static final int toolbar_left_imv = R.id.toolbar_left_imv;
        public static final int toolbar_right = R.id.toolbar_right;
        public static final int toolbar_check = R.id.toolbar_check;
        public static final int toolbar = R.id.toolbar;
        public static final int toolbar_title_left = R.id.toolbar_title_left;
        public static final int textView1 = R.id.textView1;
        public static final int sb_wifi = R.id.sb_wifi;
        public static final int freelook_listview = R.id.freelook_listview;
    }
}
