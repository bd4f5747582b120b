/*
 * Connects SearchAdressActivity to its layout. The constructor looks up the name field and the
 * list and stores them in the activity's fields, then routes taps on the back view to
 * onViewClicked through a debouncing listener. unbind clears those fields and the listener. It
 * throws if called a second time, because target is set to null on the first call.
 */
package com.brivitro.zqprinter.mvp.view.order.adress;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.brivitro.print.R;

public class SearchAdressActivity_ViewBinding implements Unbinder {
  private SearchAdressActivity target;

  /**
   * The back view is kept so unbind can detach its listener.
   */
  private View view2131296397;

  @UiThread
  public SearchAdressActivity_ViewBinding(final SearchAdressActivity target, View source) {
    this.target = target;

    View view;
    target.editName = Utils.findRequiredViewAsType(source, R.id.edit_name, "field 'editName'", EditText.class);
    target.recycle = Utils.findRequiredViewAsType(source, 2131296751, "field 'recycle'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    view2131296397 = view;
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
    SearchAdressActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editName = null;
    target.recycle = null;

    // Detaching the listener drops the reference to the activity that the listener holds.
    view2131296397.setOnClickListener(null);
    view2131296397 = null;
  }
}
