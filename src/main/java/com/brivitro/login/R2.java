/*
 * Holds only the nested id class; it aliases no layouts, strings or other kinds of resource.
 */
package com.brivitro.login;

/**
 * The ButterKnife R2 ids of this package. aapt gives R constant ids here, so each R2 id is the R
 * id of the same name and the annotations and the R.id comparisons in the screens agree.
 */
public final class R2 {
    /**
     * The entries are alphabetical. A ButterKnife binding that uses a new view id needs a matching
     * line here, or the R2 reference will not compile. The name must also exist as an android:id
     * in this module's layouts, or the R.id on the right side fails.
     */
    public static final class id {
        /**
         * This value works as an annotation argument or a switch case only because R.id.account is
         * itself a constant. If R ids stopped being final, none of these lines would be constant
         * expressions.
         */
        public static final int account = R.id.account;
        public static final int address_tv = R.id.address_tv;
        public static final int admin_count_tv = R.id.admin_count_tv;
        public static final int admin_tv = R.id.admin_tv;
        public static final int banben_tv = R.id.banben_tv;
        public static final int bill_tip = R.id.bill_tip;
        public static final int bt_forget = R.id.bt_forget;
        public static final int business_tv = R.id.business_tv;
        public static final int ck_checked = R.id.ck_checked;
        public static final int customer_account = R.id.customer_account;
        public static final int customer_pass = R.id.customer_pass;
        public static final int device_id = R.id.device_id;
        public static final int edittext = R.id.edittext;
        public static final int forget = R.id.forget;
        public static final int get_verty = R.id.get_verty;
        public static final int ll_checked = R.id.ll_checked;
        public static final int location = R.id.location;
        public static final int login = R.id.login;
        public static final int next = R.id.next;
        public static final int password = R.id.password;
        public static final int phone = R.id.phone;
        public static final int print_mode = R.id.print_mode;
        public static final int register = R.id.register;
        public static final int shebei_id = R.id.shebei_id;
        public static final int shebei_tag = R.id.shebei_tag;
        public static final int shebei_tv = R.id.shebei_tv;
        public static final int site = R.id.site;
        public static final int site_tv = R.id.site_tv;
        public static final int star_amount = R.id.star_amount;
        public static final int sure_btn = R.id.sure_btn;
        public static final int sw_login = R.id.sw_login;
        public static final int tab = R.id.tab;
        public static final int toolbar = R.id.toolbar;
        public static final int toolbar_left_imv = R.id.toolbar_left_imv;
        public static final int toolbar_right = R.id.toolbar_right;
        public static final int toolbar_title = R.id.toolbar_title;
        public static final int toolbar_title_left = R.id.toolbar_title_left;
        public static final int tv_internal = R.id.tv_internal;
        public static final int tv_mode = R.id.tv_mode;
        public static final int tv_promise = R.id.tv_promise;
        public static final int tv_usercode = R.id.tv_usercode;
        public static final int update_btn = R.id.update_btn;
        public static final int verify = R.id.verify;
        /**
         * The last of the 44 aliases; the order carries no meaning beyond making names easy to
         * find.
         */
        public static final int viewPager = R.id.viewPager;
    }
}
