/*
 * Shows the stored orders with print state "0" as a checkable list, filters them by sender name or
 * mail number as the user types, and prints or cancels the checked rows. onResume reloads the list
 * through dbPresenter and builds a new adapter, as does every search keystroke and every finished
 * print. Print hands the checked rows to PrintManager and reloads on the UI thread when its
 * callback fires. Cancel may first go through a login dialog; loginSuccess sends the checked order
 * ids to printPresenter, and cancelPrintedSuccess deletes rows locally, updates the task count,
 * broadcasts the paper count and reloads.
 */
package com.brivitro.print.mvp.view;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.brivitro.base.component.PowerfulEditText;
import com.brivitro.base.BroadcastSender;
import com.brivitro.base.PrinterTypes;
import com.brivitro.base.ToastUtil;
import com.brivitro.basebiz.activity.BaseBizActivity;
import com.brivitro.basebiz.component.CommonDialogs;
import com.brivitro.basebiz.component.DialogCallback;
import com.brivitro.basebiz.sp.AppSettings;
import com.brivitro.db.bean.PrintInfoResponse;
import com.brivitro.login.api.entity.response.UserLoginResponse;
import com.brivitro.login.contract.LoginFlowPresenter;
import com.brivitro.login.contract.LoginView;
import com.brivitro.login.mvp.view.login.ForgetPasswordActivity;
import com.brivitro.login.presenter.LoginPresenter;
import com.brivitro.print.R;
import com.brivitro.print.api.entity.request.CancelPrintedOrderRequest;
import com.brivitro.print.api.entity.response.CancelPrintedOrderResponse;
import com.brivitro.print.mvp.contract.DbContract;
import com.brivitro.print.mvp.contract.PrintContract;
import com.brivitro.print.mvp.presenter.DbPresenter;
import com.brivitro.print.mvp.presenter.PrintPresenter;
import com.brivitro.print.mvp.view.adapter.WaitForPrintAdapter;
import com.brivitro.print.serial.inter.printCallBack;
import com.brivitro.print.serial.manager.PrintManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 待打印页面
 */
public class WaitForPrintBusinessActivity extends BaseBizActivity implements LoginView, PrintContract.View {
    @BindView(R.id.all_cancel)
    TextView allCancel;
    @BindView(R.id.all_print)
    TextView allPrint;
    @BindView(R.id.check_box)
    CheckBox checkBox;
    @BindView(R.id.all_select)
    CheckBox allSelect;
    @BindView(R.id.toolbar_left_imv)
    ImageView toolbarLeftImv;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar_right)
    TextView toolbarRight;
    @BindView(R.id.toolbar_check)
    AppCompatCheckBox toolbarCheck;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_title_left)
    TextView toolbarTitleLeft;
    @BindView(R.id.editName)
    PowerfulEditText editName;
    @BindView(R.id.grid_recycler)
    RecyclerView gridRecycler;
    @BindView(R.id.lv_layout)
    RelativeLayout lvLayout;
    @BindView(R.id.activity_print)
    LinearLayout activityPrint;
    /**
     * Last list loaded by refresh and the source that the search filters; a non-null load replaces
     * it outright rather than changing it in place.
     */
    private List<PrintInfoResponse> printList = new ArrayList<>();
    /**
     * Rows that were checked when all_print or all_cancel was pressed; the login dialog,
     * loginSuccess and cancelPrintedSuccess all read it, so it must still hold the cancel
     * selection when the server replies.
     */
    private List<PrintInfoResponse> selectedPrintList = new ArrayList<>();

    private LoginFlowPresenter loginPresenter;
    private DbContract.Presenter dbPresenter;
    private PrintContract.Presenter printPresenter;
    private WaitForPrintAdapter waitAdapter;
    /**
     * Search results, cleared and refilled on each keystroke and given to the adapter as its data,
     * so while a filter is active the adapter's positions index into this list.
     */
    private List<PrintInfoResponse> editSearchList = new ArrayList<>();


    private Context context;

    @Override
    public int getLayoutId() {
        return R.layout.activity_wait_print;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        context = this;
        // Only the presenters and the title and search wiring are set up here; the list is first
        // built in onResume through refresh.
        loginPresenter = new LoginPresenter(this);
        dbPresenter = new DbPresenter();
        printPresenter = new PrintPresenter(this);
        initTitle();
        initSearch();
    }

    /**
     * Builds a new adapter on every call, so all check states are lost whenever the list is
     * rebuilt; a null list is shown as an empty one.
     */
    private void initListView(List<PrintInfoResponse> cancelList) {
        if (cancelList == null) {
            cancelList = new ArrayList<>();
        }
        waitAdapter = new WaitForPrintAdapter(R.layout.wait_print_item, cancelList, checkBox);
        waitAdapter.setEnableLoadMore(false);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        gridRecycler.setLayoutManager(linearLayoutManager);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        gridRecycler.setAdapter(waitAdapter);

        waitAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A tap anywhere on a row flips that row's check_item box; unchecking a row clears
                // allSelect, while checking one never sets it.
                final CheckBox box = view.findViewById(R.id.check_item);
                box.toggle();
                if (!box.isChecked()) {
                    allSelect.setChecked(false);
                }
            }
        });
    }

    private void initSearch() {
        editName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // 根据EditText中的文字来动态更新列表中的内容
                if (editSearchList != null && editSearchList.size() != 0) {
                    // Old results are dropped and the full list is shown before filtering again,
                    // so results never pile up across keystrokes.
                    editSearchList.clear();
                    initListView(printList);
                }
                String temp = s.toString();
                // Empty text shows the full list without filtering.
                if (TextUtils.isEmpty(temp)) {
                    initListView(printList);
                    return;
                }
                if (printList == null || printList.size() == 0) {
                    return;
                }
                for (int i = 0; i < printList.size(); i++) {
                    // A case-sensitive substring test on either field, joined by a single or, so
                    // each row is added at most once; e.g. typing "12" keeps a row whose mail
                    // number is "A1234".
                    if (printList.get(i).getSendName().contains(temp) || printList.get(i).getMailno().contains(temp)) {
                        PrintInfoResponse cancelInfo = printList.get(i);
                        editSearchList.add(cancelInfo);
                    }
                }
                initListView(editSearchList);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

    }


    private void initTitle() {

        toolbarTitle.setText("待打印");
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        toolbarLeftImv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideSoftWindow(editName);
                finish();
            }
        });
    }

    /**
     * A null result leaves printList and the current adapter as they are. Any non-null result,
     * even an empty one, replaces printList and rebuilds the full list, which drops the search
     * filter and all checks.
     */
    private void refresh() {
        List<PrintInfoResponse> loaded = dbPresenter.getPrinterListByPrintStates("0");
        if (loaded == null) {
            return;
        }
        printList = loaded;
        initListView(printList);
    }

    @Override
    protected void onPause() {
        super.onPause();

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, including the first, which is when the list is first built.
        refresh();
    }

    /**
     * One handler for four views, chosen by id; check_box and all_select both set every row's
     * check state through initCheckBox and then redraw.
     */
    @OnClick({R.id.check_box, R.id.all_select, R.id.all_print, R.id.all_cancel})
    void click(View v) {
        if (v.getId() == R.id.check_box) {
            if (checkBox.isChecked()) {
                waitAdapter.initCheckBox(true);
                waitAdapter.notifyDataSetChanged();
            } else {
                waitAdapter.initCheckBox(false);
                waitAdapter.notifyDataSetChanged();
            }
        } else if (v.getId() == R.id.all_select) {
            if (allSelect.isChecked()) {
                waitAdapter.initCheckBox(true);
                waitAdapter.notifyDataSetChanged();
            } else {
                waitAdapter.initCheckBox(false);
                waitAdapter.notifyDataSetChanged();
            }
        } else if (v.getId() == R.id.all_cancel) {
            // Rows are picked by position: each index from 0 to map.size()-1 whose value is true
            // selects the same index in the adapter's current data, which is the filtered list
            // while a search is active.
            Map<Integer, Boolean> map = waitAdapter.getCheckedMap();
            selectedPrintList.clear();
            for (int i = 0; i < map.size(); i++) {
                if (map.get(i)) {
                    PrintInfoResponse cancelInfo = waitAdapter.getData().get(i);
                    selectedPrintList.add(cancelInfo);
                }
            }
            if (selectedPrintList.size() == 0) {
                ToastUtil.showInfo(context, "请选择需要取消的任务");
                return;
            }
            // When isNotSpecialPrinter() returns false, the cancel waits for a login through the
            // dialog; otherwise loginSuccess(null) sends it at once.
            if (!PrinterTypes.isNotSpecialPrinter()) {
                cancelSelectTask("管理员登录", this);
            } else {
                loginSuccess(null);
            }

        } else if (v.getId() == R.id.all_print) {
            Map<Integer, Boolean> map = waitAdapter.getCheckedMap();
            selectedPrintList.clear();
            for (int i = 0; i < map.size(); i++) {
                if (map.get(i)) {
                    PrintInfoResponse cancelInfo = waitAdapter.getData().get(i);
                    selectedPrintList.add(cancelInfo);
                }
            }
            if (selectedPrintList.size() == 0) {
                ToastUtil.showError(context, "请选择需要打印的任务");
                return;
            }
            // Without a remote device, printing is refused when the stored print count is 1 or
            // less, or is not larger than the number of selected rows; e.g. with a count of 5,
            // four rows pass (4 > 4 is false) and five are refused. With a remote device set, this
            // check is skipped.
            if ((selectedPrintList.size() > AppSettings.getInstance().getPrintCount() - 1 || AppSettings.getInstance().getPrintCount() <= 1) && AppSettings.getInstance().getRemoteDevice() == null) {
                ToastUtil.showError(context, "打印纸不足，请换纸");
                return;
            }
            CommonDialogs.showWaiting(context);
            PrintManager.getInstance().print(selectedPrintList, new printCallBack() {
                @Override
                public void result(boolean result) {
                    // The reload is posted with runOnUiThread because it touches views, and it
                    // runs whatever value the result flag has.
                    WaitForPrintBusinessActivity.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            refresh();
                        }
                    });
                }
            });


        }

    }

    /**
     * 通过弹出框登录，进行取消操作
     */
    public void cancelSelectTask(String title, final Context context) {
        CommonDialogs.showLoginDialog(context, "取消任务", new DialogCallback() {
            @Override
            public void sureButton(String[] input, DialogInterface dialog) {
                String iptNum = input[0];
                // An account containing "****" is taken as the masked stored phone and replaced
                // with the full phone from AppSettings before verifying; input[1] is the code or
                // password.
                if (input[0].contains("****")) {
                    iptNum = AppSettings.getInstance().getUserPhone();
                }
                String iptCode = input[1];
                // The presenter was built with this activity as its LoginView, so the outcome
                // arrives in loginSuccess or loginFail.
                loginPresenter.onVerifyRequested(iptNum, iptCode, null, 2);
            }

            @Override
            public void cancelButton() {

            }

            @Override
            public void forgetButton() {
                //跳转到忘记密码页面
                Intent intent = new Intent(context, ForgetPasswordActivity.class);
                intent.putExtra("dailog", true);
                // Request code 1 is checked in onActivityResult, where a result code of 2 counts
                // as a finished login.
                startActivityForResult(intent, 1);

            }
        });
    }

    @Override
    public void getVerifySuccess(String st) {

    }


    @Override
    public void loginSuccess(UserLoginResponse loginResponse) {
        // The login response is not used; the request takes its order ids from selectedPrintList,
        // so that list must still hold the selection made at all_cancel. Reached from
        // verification, directly for printers that need no login, and from onActivityResult.
        CancelPrintedOrderRequest cancelRequest = new CancelPrintedOrderRequest();
        List<String> ids = new ArrayList<>();
        for (PrintInfoResponse orderId : selectedPrintList) {
            ids.add(orderId.getOrderId());
        }
        cancelRequest.setOrderCodes(ids);
        printPresenter.cancelPrintedOrder(cancelRequest);
    }

    @Override
    public void billAccountChoiceSuccess(String accountId) {

    }

    @Override
    public void loginFail(String message, String code) {
        showMessage(message);
    }

    @Override
    public void cancelPrintedSuccess(List<CancelPrintedOrderResponse> list) {
        // Iterates over a copy so rows can be removed from selectedPrintList inside the loop
        // without a ConcurrentModificationException.
        List<PrintInfoResponse> selectedPrintListTemp = new ArrayList<>();
        selectedPrintListTemp.addAll(selectedPrintList);
        if (list != null && list.size() > 0) {
            for (CancelPrintedOrderResponse rep : list) {
                for (PrintInfoResponse info : selectedPrintListTemp) {
                    // Each selected row whose order id comes back as an order code is taken out of
                    // selectedPrintList, and only the rows left after that are deleted locally; a
                    // null or empty response leaves the whole selection to be deleted.
                    if (info.getOrderId().equals(rep.getOrderCode())) {
                        selectedPrintList.remove(info);
                    }
                }
            }
        }
        dbPresenter.deleteCancel(selectedPrintList);
        int total = AppSettings.getInstance().getPrintCount();
        // Remaining count is the loaded list size minus the rows just deleted; e.g. 10 loaded and
        // 3 deleted gives 7. printList still holds the list from before the delete here, so
        // refresh has to come after this step.
        AppSettings.getInstance().setTaskState(printList.size() - selectedPrintList.size());
        BroadcastSender.sendPaperCount(getApplicationContext(), total, printList.size() - selectedPrintList.size());

        refresh();


    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Code 1 is the forgot-password screen started from the login dialog; a result of 2 closes
        // the dialog and sends the cancel as if login had succeeded.
        if (requestCode == 1 && resultCode == 2) {
            CommonDialogs.dismissLogin();
            loginSuccess(null);
        }
    }
}
