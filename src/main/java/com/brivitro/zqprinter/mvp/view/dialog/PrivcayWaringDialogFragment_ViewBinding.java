/*
 * Assigns the six views of PrivcayWaringDialogFragment from its inflated layout by id, and unbind
 * sets those fields back to null. Each lookup throws when the id is missing or, for the TextViews,
 * when the view is of another type. A second unbind throws IllegalStateException.
 */
package com.brivitro.zqprinter.mvp.view.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivitro.print.R;

public class PrivcayWaringDialogFragment_ViewBinding implements Unbinder {
  private PrivcayWaringDialogFragment target;

  @UiThread
  public PrivcayWaringDialogFragment_ViewBinding(PrivcayWaringDialogFragment target,
      View source) {
    this.target = target;

    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
    target.mTvCancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'mTvCancel'", TextView.class);
    target.mTvSubmit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'mTvSubmit'", TextView.class);
    // The divider lines are looked up as plain Views, so any view type is accepted.
    target.mLineVertical = Utils.findRequiredView(source, R.id.lineVertical, "field 'mLineVertical'");
    target.mLineHorizontal = Utils.findRequiredView(source, R.id.lineHorizontal, "field 'mLineHorizontal'");
  }

  @Override
  @CallSuper
  public void unbind() {
    PrivcayWaringDialogFragment target = this.target;
    // target serves as the bound flag, so the fields are cleared once only.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mTvContent = null;
    target.mTvCancel = null;
    target.mTvSubmit = null;
    target.mLineVertical = null;
    target.mLineHorizontal = null;
  }
}
