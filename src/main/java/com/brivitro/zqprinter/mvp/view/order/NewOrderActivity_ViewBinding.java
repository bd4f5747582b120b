/*
 * Wires a NewOrderActivity to its inflated layout. The constructor looks up each required view by
 * id, casts it to the declared widget type and stores it in the activity's field. Each clickable
 * view also gets a debouncing click listener that forwards to target.onViewClicked. A lookup
 * throws, with a message naming the field or method, if an id is missing or the view has another
 * type. Each view given a listener is kept in a private field here so unbind can later clear the
 * activity's fields, detach every listener and drop those references, and unbind can run only once
 * per instance.
 */
package com.brivitro.zqprinter.mvp.view.order;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivitro.print.middle.R;

public class NewOrderActivity_ViewBinding implements Unbinder {
  /**
   * The activity that receives the views. It is set in the constructor and nulled by unbind, which
   * uses null to detect a second call.
   */
  private NewOrderActivity target;

  /**
   * This field and the other View fields below hold the views that got click listeners, only so
   * unbind can remove those listeners. The activity never sees them.
   */
  private View tvSenderChoiceView;

  private View cvSenderView;

  private View tvReceiverChoiceView;

  private View tvGoodsNameView;

  private View cvReceiverView;

  private View tvAddReceiverView;

  private View tvPromiseView;

  private View cvRealNameView;

  private View tvSureView;

  private View tvReceiverChoiceAddView;

  private View adressDemoView;

  private View llCheckedView;

  private View tvDescriptionView;

  private View unboundView;

  private View llSenderEditView;

  private View llReceiverEditView;

  private View llDescriptionView;

  private View tvReceiverChoiceAddressBookView;

  private View tvReceiverChoiceAddBatchView;

  @UiThread
  public NewOrderActivity_ViewBinding(final NewOrderActivity target, View source) {
    this.target = target;

    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbarTitleLeft = Utils.findRequiredViewAsType(source, R.id.toolbar_title_left, "field 'toolbarTitleLeft'", TextView.class);
    target.toolbarLeftImv = Utils.findRequiredViewAsType(source, R.id.toolbar_left_imv, "field 'toolbarLeftImv'", ImageView.class);
    target.toolbarRight = Utils.findRequiredViewAsType(source, R.id.toolbar_right, "field 'toolbarRight'", TextView.class);
    target.toolbarCheck = Utils.findRequiredViewAsType(source, R.id.toolbar_check, "field 'toolbarCheck'", AppCompatCheckBox.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // Ids written as integer literals are used as they stand. They must equal the ids the layout's
    // views actually carry, or findRequiredViewAsType throws with this field's description.
    target.tvSenderName = Utils.findRequiredViewAsType(source, 2131297013, "field 'tvSenderName'", TextView.class);
    target.tvSenderPhone = Utils.findRequiredViewAsType(source, 2131297014, "field 'tvSenderPhone'", TextView.class);
    target.tvSenderAdress = Utils.findRequiredViewAsType(source, 2131297011, "field 'tvSenderAdress'", TextView.class);
    target.llSenderEdit = Utils.findRequiredViewAsType(source, 2131296617, "field 'llSenderEdit'", LinearLayout.class);
    // One local is reused for each clickable view. The view is found as a plain View, cast for the
    // activity field, stored for unbind, and then given its listener.
    View view;
    // The description names both the field and the method, so an error message points at every
    // binding that needs this view.
    view = Utils.findRequiredView(source, 2131297012, "field 'tvSenderChoice' and method 'onViewClicked'");
    target.tvSenderChoice = Utils.castView(view, 2131297012, "field 'tvSenderChoice'", TextView.class);
    tvSenderChoiceView = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier one is still pending,
    // then calls doClick. All listeners here forward to the same onViewClicked, which has to tell
    // views apart by v.getId().
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, 2131296451, "field 'cvSender' and method 'onViewClicked'");
    target.cvSender = Utils.castView(view, 2131296451, "field 'cvSender'", CardView.class);
    cvSenderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvReceiverName = Utils.findRequiredViewAsType(source, 2131297002, "field 'tvReceiverName'", TextView.class);
    target.tvReceiverPhone = Utils.findRequiredViewAsType(source, 2131297004, "field 'tvReceiverPhone'", TextView.class);
    target.tvReceiverAdress = Utils.findRequiredViewAsType(source, 2131296999, "field 'tvReceiverAdress'", TextView.class);
    target.llReceiverEdit = Utils.findRequiredViewAsType(source, 2131296615, "field 'llReceiverEdit'", LinearLayout.class);
    view = Utils.findRequiredView(source, 2131297000, "field 'tvReceiverChoice' and method 'onViewClicked'");
    target.tvReceiverChoice = Utils.castView(view, 2131297000, "field 'tvReceiverChoice'", TextView.class);
    tvReceiverChoiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, 2131296962, "field 'tvGoodsName' and method 'onViewClicked'");
    target.tvGoodsName = Utils.castView(view, 2131296962, "field 'tvGoodsName'", TextView.class);
    tvGoodsNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvGoodsNum = Utils.findRequiredViewAsType(source, 2131296963, "field 'tvGoodsNum'", EditText.class);
    // The field name and the id use different prefixes, and only the id matters here. The view
    // under R.id.tv_remark must be an EditText or the cast throws.
    target.etRemark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'etRemark'", EditText.class);
    target.etAnalysis = Utils.findRequiredViewAsType(source, 2131296496, "field 'etAnalysis'", EditText.class);
    view = Utils.findRequiredView(source, 2131296450, "field 'cvReceiver' and method 'onViewClicked'");
    target.cvReceiver = Utils.castView(view, 2131296450, "field 'cvReceiver'", CardView.class);
    cvReceiverView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The field tvReceiverNum is filled from R.id.tv_receiver_count, and that view must be a
    // TextView.
    target.tvReceiverNum = Utils.findRequiredViewAsType(source, R.id.tv_receiver_count, "field 'tvReceiverNum'", TextView.class);
    target.cvReceiveCount = Utils.findRequiredViewAsType(source, 2131296449, "field 'cvReceiveCount'", CardView.class);
    view = Utils.findRequiredView(source, 2131296927, "field 'tvAddReceiver' and method 'onViewClicked'");
    target.tvAddReceiver = Utils.castView(view, 2131296927, "field 'tvAddReceiver'", TextView.class);
    tvAddReceiverView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.cvReceiveAnalytic = Utils.findRequiredViewAsType(source, 2131296448, "field 'cvReceiveAnalytic'", CardView.class);
    // This id comes from com.brivitro.print.R rather than the imported R. Either way it must resolve to
    // a view in the inflated layout.
    view = Utils.findRequiredView(source, com.brivitro.print.R.id.tv_promise, "field 'tvPromise' and method 'onViewClicked'");
    target.tvPromise = Utils.castView(view, com.brivitro.print.R.id.tv_promise, "field 'tvPromise'", TextView.class);
    tvPromiseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cv_realName, "field 'cvRealName' and method 'onViewClicked'");
    target.cvRealName = Utils.castView(view, R.id.cv_realName, "field 'cvRealName'", CardView.class);
    cvRealNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ivRealName = Utils.findRequiredViewAsType(source, R.id.ivRealName, "field 'ivRealName'", ImageView.class);
    // ckChecked gets no listener, so taps on the box itself are not routed to onViewClicked. The
    // llChecked container below does get one.
    target.ckChecked = Utils.findRequiredViewAsType(source, com.brivitro.print.R.id.ck_checked, "field 'ckChecked'", CheckBox.class);
    view = Utils.findRequiredView(source, com.brivitro.print.R.id.tv_sure, "field 'tvSure' and method 'onViewClicked'");
    target.tvSure = Utils.castView(view, com.brivitro.print.R.id.tv_sure, "field 'tvSure'", TextView.class);
    tvSureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, 2131297001, "field 'tvReceiverChoiceAdd' and method 'onViewClicked'");
    target.tvReceiverChoiceAdd = Utils.castView(view, 2131297001, "field 'tvReceiverChoiceAdd'", TextView.class);
    tvReceiverChoiceAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_adress_demo, "field 'adressDemo' and method 'onViewClicked'");
    target.adressDemo = Utils.castView(view, R.id.tv_adress_demo, "field 'adressDemo'", TextView.class);
    adressDemoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, com.brivitro.print.R.id.ll_checked, "field 'llChecked' and method 'onViewClicked'");
    target.llChecked = Utils.castView(view, com.brivitro.print.R.id.ll_checked, "field 'llChecked'", LinearLayout.class);
    llCheckedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The field is recycle but the id is R.id.recyle; both are used as written, and the id must
    // exist in the layout.
    target.recycle = Utils.findRequiredViewAsType(source, R.id.recyle, "field 'recycle'", RecyclerView.class);
    target.llDescription = Utils.findRequiredViewAsType(source, 2131296608, "field 'llDescription'", LinearLayout.class);
    view = Utils.findRequiredView(source, 2131296951, "field 'tvDescription' and method 'onViewClicked'");
    target.tvDescription = Utils.castView(view, 2131296951, "field 'tvDescription'", TextView.class);
    tvDescriptionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // This view has no field in the activity. It is looked up only to receive a click listener,
    // and unboundView keeps it so unbind can detach that listener.
    view = Utils.findRequiredView(source, 2131296580, "method 'onViewClicked'");
    unboundView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The activity also handles clicks on these, as its @OnClick list names them.
    view = Utils.findRequiredView(source, R.id.ll_sender_edit, "method 'onViewClicked'");
    llSenderEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_receiver_edit, "method 'onViewClicked'");
    llReceiverEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_description, "method 'onViewClicked'");
    llDescriptionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_receiver_choice_address_book, "method 'onViewClicked'");
    tvReceiverChoiceAddressBookView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_receiver_choice_add_batch, "method 'onViewClicked'");
    tvReceiverChoiceAddBatchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Releases what the constructor set up, and any overriding version must call this one. A second
   * call throws IllegalStateException because target is already null.
   */
  @Override
  @CallSuper
  public void unbind() {
    // A local copy lets the method keep using the activity after the field has been cleared.
    NewOrderActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The field is cleared before anything else, so a later call fails the null check even if a
    // step below throws.
    this.target = null;

    // Nulling the activity's fields stops it holding views of a layout that may be discarded.
    // Activity code that reads these fields after unbind gets null.
    target.toolbarTitle = null;
    target.toolbarTitleLeft = null;
    target.toolbarLeftImv = null;
    target.toolbarRight = null;
    target.toolbarCheck = null;
    target.toolbar = null;
    target.tvSenderName = null;
    target.tvSenderPhone = null;
    target.tvSenderAdress = null;
    target.llSenderEdit = null;
    target.tvSenderChoice = null;
    target.cvSender = null;
    target.tvReceiverName = null;
    target.tvReceiverPhone = null;
    target.tvReceiverAdress = null;
    target.llReceiverEdit = null;
    target.tvReceiverChoice = null;
    target.tvGoodsName = null;
    target.tvGoodsNum = null;
    target.etRemark = null;
    target.etAnalysis = null;
    target.cvReceiver = null;
    target.tvReceiverNum = null;
    target.cvReceiveCount = null;
    target.tvAddReceiver = null;
    target.cvReceiveAnalytic = null;
    target.tvPromise = null;
    target.cvRealName = null;
    target.ivRealName = null;
    target.ckChecked = null;
    target.tvSure = null;
    target.tvReceiverChoiceAdd = null;
    target.adressDemo = null;
    target.llChecked = null;
    target.recycle = null;
    target.llDescription = null;
    target.tvDescription = null;

    // Each stored view has its listener removed before the reference is dropped, because the
    // listener captures target and would otherwise keep the activity reachable and keep calling
    // onViewClicked on it.
    tvSenderChoiceView.setOnClickListener(null);
    tvSenderChoiceView = null;
    cvSenderView.setOnClickListener(null);
    cvSenderView = null;
    tvReceiverChoiceView.setOnClickListener(null);
    tvReceiverChoiceView = null;
    tvGoodsNameView.setOnClickListener(null);
    tvGoodsNameView = null;
    cvReceiverView.setOnClickListener(null);
    cvReceiverView = null;
    tvAddReceiverView.setOnClickListener(null);
    tvAddReceiverView = null;
    tvPromiseView.setOnClickListener(null);
    tvPromiseView = null;
    cvRealNameView.setOnClickListener(null);
    cvRealNameView = null;
    tvSureView.setOnClickListener(null);
    tvSureView = null;
    tvReceiverChoiceAddView.setOnClickListener(null);
    tvReceiverChoiceAddView = null;
    adressDemoView.setOnClickListener(null);
    adressDemoView = null;
    llCheckedView.setOnClickListener(null);
    llCheckedView = null;
    tvDescriptionView.setOnClickListener(null);
    tvDescriptionView = null;
    // The view with no activity field is released the same way, which is why the constructor
    // stored it.
    unboundView.setOnClickListener(null);
    unboundView = null;
    llSenderEditView.setOnClickListener(null);
    llSenderEditView = null;
    llReceiverEditView.setOnClickListener(null);
    llReceiverEditView = null;
    llDescriptionView.setOnClickListener(null);
    llDescriptionView = null;
    tvReceiverChoiceAddressBookView.setOnClickListener(null);
    tvReceiverChoiceAddressBookView = null;
    tvReceiverChoiceAddBatchView.setOnClickListener(null);
    tvReceiverChoiceAddBatchView = null;
  }
}
