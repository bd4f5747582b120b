/*
 * Connects FunctionRemindDialogFragment to its inflated layout: it assigns ivRemind and sends
 * btnClose clicks to the fragment's onClick. unbind clears both references. Because target is
 * nulled on the first call, a second unbind throws IllegalStateException.
 */
package com.brivitro.zqprinter.mvp.view.dialog;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivitro.print.R;

public class FunctionRemindDialogFragment_ViewBinding implements Unbinder {
  private FunctionRemindDialogFragment target;

  private View clickView;

  @UiThread
  public FunctionRemindDialogFragment_ViewBinding(FunctionRemindDialogFragment target, View source) {
    this.target = target;

    // Throws when no view with this id exists or it is not an ImageView, so a layout mismatch
    // fails at bind time.
    target.ivRemind = Utils.findRequiredViewAsType(source, R.id.ivRemind, "field 'ivRemind'", ImageView.class);
    clickView = Utils.findRequiredView(source, R.id.btnClose, "method 'onClick'");
    // DebouncingOnClickListener drops clicks that arrive in quick succession before calling
    // doClick.
    clickView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FunctionRemindDialogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivRemind = null;

    // Removing the listener also drops its reference to the fragment captured in the anonymous
    // class.
    clickView.setOnClickListener(null);
    clickView = null;
  }
}
