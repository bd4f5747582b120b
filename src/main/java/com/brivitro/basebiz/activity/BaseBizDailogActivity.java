package com.brivitro.basebiz.activity;

import com.brivitro.base.BaseDailogActivity;

/**
 * Base of the business screens shown as dialogs: base.BaseDailogActivity as it stands.
 */
public abstract class BaseBizDailogActivity extends BaseDailogActivity {
}
