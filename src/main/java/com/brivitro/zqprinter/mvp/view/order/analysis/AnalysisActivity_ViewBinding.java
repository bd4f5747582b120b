/*
 * Wires AnalysisActivity to its layout: it looks up each view by id, stores it in the activity's
 * fields, and routes clicks on cancel, analysis and clear to onViewClicked through debounced
 * listeners. The constructor does all the binding at once. unbind reverses it by clearing the
 * fields and detaching the listeners, and it may run only once.
 */
package com.brivitro.zqprinter.mvp.view.order.analysis;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivitro.print.R;

public class AnalysisActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private AnalysisActivity target;

  /**
   * The clickable views are kept here so that unbind can still detach their listeners after it has
   * cleared the target's fields.
   */
  private View viewTvCancel;

  private View viewTvAnalysis;

  private View viewTvClear;

  @UiThread
  public AnalysisActivity_ViewBinding(final AnalysisActivity target, View source) {
    this.target = target;

    View view;
    // Butter Knife's findRequiredView fails with a message naming the field and method if the
    // layout lacks this id.
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onViewClicked'");
    target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    viewTvCancel = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks before forwarding the view to
    // onViewClicked, which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_analysis, "field 'tvAnalysis' and method 'onViewClicked'");
    target.tvAnalysis = Utils.castView(view, R.id.tv_analysis, "field 'tvAnalysis'", TextView.class);
    viewTvAnalysis = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These views get no click listener here; the activity attaches the text watcher to etInfo
    // itself.
    target.etInfo = Utils.findRequiredViewAsType(source, R.id.et_info, "field 'etInfo'", EditText.class);
    target.check = Utils.findRequiredViewAsType(source, R.id.check, "field 'check'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.tv_clear, "field 'tvClear' and method 'onViewClicked'");
    target.tvClear = Utils.castView(view, R.id.tv_clear, "field 'tvClear'", TextView.class);
    viewTvClear = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    target.llClear = Utils.findRequiredViewAsType(source, R.id.ll_clear, "field 'llClear'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AnalysisActivity target = this.target;
    // A second call throws instead of dereferencing already-cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCancel = null;
    target.tvAnalysis = null;
    target.etInfo = null;
    target.check = null;
    target.tvClear = null;
    target.tvCount = null;
    target.llClear = null;

    // Detaching the listeners stops the views from calling into the activity after unbinding.
    viewTvCancel.setOnClickListener(null);
    viewTvCancel = null;
    viewTvAnalysis.setOnClickListener(null);
    viewTvAnalysis = null;
    viewTvClear.setOnClickListener(null);
    viewTvClear = null;
  }
}
