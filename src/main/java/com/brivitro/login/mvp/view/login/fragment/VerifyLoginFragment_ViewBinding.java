/*
 * Wires VerifyLoginFragment to its layout with ButterKnife. The constructor looks up the phone and
 * code fields, the get-code and login buttons and the checkbox, assigns them to the fragment, and
 * forwards text, check and click events to monitorPhone, monitorVerify, monitorChecked and
 * onViewClicked. It also keeps every view and watcher so unbind can remove exactly those listeners
 * and null the fragment's fields. unbind may run once; a second call throws.
 */
package com.brivitro.login.mvp.view.login.fragment;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivitro.base.component.PowerfulEditText;
import com.brivitro.login.R;

public class VerifyLoginFragment_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is how a repeated unbind is detected.
   */
  private VerifyLoginFragment target;

  private View phoneView;
  private TextWatcher phoneWatcher;
  private View verifyView;
  private TextWatcher verifyWatcher;
  private View getVerifyView;
  private View loginView;
  private View checkedView;
  private View promiseView;
  private View checkedLayoutView;

  @UiThread
  public VerifyLoginFragment_ViewBinding(final VerifyLoginFragment target, View source) {
    this.target = target;

    View view;
    // A missing id makes findRequiredView throw with this field-and-method description.
    view = Utils.findRequiredView(source, R.id.phone, "field 'phoneEdit' and method 'monitorPhone'");
    // castView rejects the view if it is not a PowerfulEditText, using the same description.
    target.phoneEdit = Utils.castView(view, R.id.phone, "field 'phoneEdit'", PowerfulEditText.class);
    phoneView = view;
    // Only onTextChanged forwards, matching the TEXT_CHANGED callback named in the fragment's
    // annotation.
    phoneWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.monitorPhone(p0, p1, p2, p3);
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(phoneWatcher);
    // The code field is bound the same way as the phone field, but forwards to monitorVerify.
    view = Utils.findRequiredView(source, R.id.verify, "field 'verifyEdit' and method 'monitorVerify'");
    target.verifyEdit = Utils.castView(view, R.id.verify, "field 'verifyEdit'", PowerfulEditText.class);
    verifyView = view;
    verifyWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.monitorVerify(p0, p1, p2, p3);
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(verifyWatcher);
    // The get-code button is assigned to getVerty and routed to the shared onViewClicked handler,
    // which branches on the view id.
    view = Utils.findRequiredView(source, R.id.get_verty, "field 'getVerty' and method 'onViewClicked'");
    target.getVerty = Utils.castView(view, R.id.get_verty, "field 'getVerty'", Button.class);
    getVerifyView = view;
    // The debouncing listener ignores a repeat click that lands before its re-enable is posted, so
    // one tap sends one code request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.login, "field 'login' and method 'onViewClicked'");
    target.login = Utils.castView(view, R.id.login, "field 'login'", Button.class);
    loginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ck_checked, "field 'ckChecked' and method 'monitorChecked'");
    target.ckChecked = Utils.castView(view, R.id.ck_checked, "field 'ckChecked'", CheckBox.class);
    checkedView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      // Only the boolean state reaches monitorChecked.
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.monitorChecked(p1);
      }
    });
    // tv_promise and ll_checked have no fragment field and are bound for clicks only.
    view = Utils.findRequiredView(source, R.id.tv_promise, "method 'onViewClicked'");
    promiseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_checked, "method 'onViewClicked'");
    checkedLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Taking a local copy and nulling this.target first makes any second unbind hit the exception
    // below.
    VerifyLoginFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the fragment's view fields are null, so its handlers must not run once bindings
    // are cleared.
    target.phoneEdit = null;
    target.verifyEdit = null;
    target.getVerty = null;
    target.login = null;
    target.ckChecked = null;

    ((TextView) phoneView).removeTextChangedListener(phoneWatcher);
    // The watcher was detached above with the same instance that was registered; only then are the
    // references released.
    phoneWatcher = null;
    phoneView = null;
    ((TextView) verifyView).removeTextChangedListener(verifyWatcher);
    verifyWatcher = null;
    verifyView = null;
    // Clearing each click listener releases the anonymous listener objects that capture target.
    getVerifyView.setOnClickListener(null);
    getVerifyView = null;
    loginView.setOnClickListener(null);
    loginView = null;
    ((CompoundButton) checkedView).setOnCheckedChangeListener(null);
    // The checkbox listener was cleared with a null listener above, so toggles no longer reach
    // monitorChecked.
    checkedView = null;
    promiseView.setOnClickListener(null);
    promiseView = null;
    checkedLayoutView.setOnClickListener(null);
    checkedLayoutView = null;
  }
}
