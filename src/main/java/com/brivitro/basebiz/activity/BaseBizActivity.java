package com.brivitro.basebiz.activity;

import com.brivitro.base.BaseActivity;
import com.brivitro.base.viewmodel.BaseViewModel;

/**
 * Base of the business screens. It is base.BaseActivity as it stands (toActivity, showMessage,
 * bindLifecycle, hideSoftWindow, mViewModel, getLayoutId/initView/dataBindView), so a screen
 * declared as "extends BaseBizActivity<SomeViewModel>" gets that view model.
 */
public abstract class BaseBizActivity<VM extends BaseViewModel> extends BaseActivity<VM> {
}
