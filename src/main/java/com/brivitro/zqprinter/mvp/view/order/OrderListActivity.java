/*
 * Shows the orders whose codes arrive in the launching Intent and prints the ones the user ticks.
 * initView sets up the toolbar and context, then asks the presenter for order details. The
 * presenter answers through showOrderDetails, which stores the list and builds the adapter, so
 * select-all and printing do nothing useful before that callback. Printing checks the printer
 * connection reported by YunPrintManager, gathers the ticked order codes from the adapter's
 * checked map and asks the presenter for print data. showPrintInfo then prints the orders that
 * succeeded, asking the user first when some failed, and most other PrintView callbacks are left
 * empty.
 */
package com.brivitro.zqprinter.mvp.view.order;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.brivitro.base.ToastUtil;
import com.brivitro.basebiz.activity.BaseBizActivity;
import com.brivitro.basebiz.component.CommonDialogs;
import com.brivitro.basebiz.component.DialogCallback;
import com.brivitro.basebiz.sp.AppSettings;
import com.brivitro.bluetoothlibrary.YunPrintManager;
import com.brivitro.login.api.entity.response.GetRegisterInfoResponse;
import com.brivitro.print.R;
import com.brivitro.print.serial.inter.printCallBack;
import com.brivitro.print.serial.manager.PrintManager;
import com.brivitro.zqprinter.api.entity.request.GetPrintInfoByOrderRequest;
import com.brivitro.zqprinter.api.entity.request.SearchOrderDetailRequest;
import com.brivitro.zqprinter.api.entity.response.AddOrderResponse;
import com.brivitro.zqprinter.api.entity.response.AdressInfoResponse;
import com.brivitro.zqprinter.api.entity.response.AnalysisResponse;
import com.brivitro.zqprinter.api.entity.response.GetDefaultAddressResponse;
import com.brivitro.zqprinter.api.entity.response.GetPrintInfoByOrderResponse;
import com.brivitro.zqprinter.api.entity.response.SearchOrderDetailResponse;
import com.brivitro.zqprinter.contract.PrintActions;
import com.brivitro.zqprinter.contract.PrintView;
import com.brivitro.zqprinter.presenter.AddressPresenterImpl;
import com.brivitro.zqprinter.mvp.view.MenuActivity;
import com.brivitro.zqprinter.mvp.view.order.adapter.OrderListRecyclerAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class OrderListActivity extends BaseBizActivity implements PrintView{
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar_title_left)
    TextView toolbarTitleLeft;
    @BindView(R.id.toolbar_left_imv)
    ImageView toolbarLeftImv;
    @BindView(R.id.toolbar_right)
    TextView toolbarRight;
    @BindView(R.id.toolbar_check)
    AppCompatCheckBox toolbarCheck;
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.recycle)
    RecyclerView recycle;

    @BindView(R.id.allSelect)
    CheckBox allSelect;


    @BindView(R.id.tv_print_list)
    TextView tvPrintList;
    @BindView(R.id.tv_print)
    TextView tvPrint;

    /**
     * Codes sent to the presenter; initData replaces this list with the Intent's list extra.
     */
    private List<String> orderCodes = new ArrayList<>();
    /**
     * Rows shown by the adapter. showOrderDetails replaces this list before the adapter is
     * created, so the adapter works on the presenter's list.
     */
    private List<SearchOrderDetailResponse> orderDetails = new ArrayList<>();
    /**
     * Reused across print attempts. printSelected clears it at the start of each attempt and hands
     * it to the request as is.
     */
    private List<String> selectedCodes = new ArrayList<>();
    private OrderListRecyclerAdapter adapter;

    /**
     * Set in initTitle, which runs first in initView. printSelected and showPrintInfo use it for
     * toasts and dialogs.
     */
    private Context context;

    /**
     * Created in initData with this activity as its view, so results come back through the
     * PrintView methods below.
     */
    private PrintActions presenter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_order_list;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        initTitle();
        initData();

    }

    private void initData() {
        presenter = new AddressPresenterImpl(this);
        // getStringArrayListExtra returns null when the caller put no "list" extra, and that value
        // goes into the request unchanged.
        orderCodes = getIntent().getStringArrayListExtra("list");
        SearchOrderDetailRequest request = new SearchOrderDetailRequest();
        request.setOrders(orderCodes);
        presenter.requestSearchOrderDetail(request);
    }

    /**
     * Called from showOrderDetails each time details arrive. It builds a fresh adapter over
     * orderDetails and also hands it the select-all box.
     */
    private void initRecyclerView(){
        adapter = new OrderListRecyclerAdapter(R.layout.item_orderlist, orderDetails, allSelect);
        // 动画 第三种
        adapter.openLoadAnimation(3);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);

        recycle.setLayoutManager(layoutManager);
        recycle.setAdapter(adapter);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A tap anywhere on a row toggles that row's goodsCheck box.
                CheckBox checkBox = view.findViewById(R.id.goodsCheck);
                checkBox.toggle();
            }
        });
    }

    @OnClick({R.id.allSelect, R.id.tv_print_list, R.id.tv_print})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.allSelect:
                // Before order details arrive there is no adapter, so the select-all box changes
                // only its own state.
                if (adapter == null) {
                    break;
                }
                // Every row is set to the box's new state, then the whole list is redrawn so the
                // row checkboxes show it.
                if (allSelect.isChecked()){
                    adapter.initCheckBox(true);
                    adapter.notifyDataSetChanged();
                }else {
                    adapter.initCheckBox(false);
                    adapter.notifyDataSetChanged();
                }
                break;
            case R.id.tv_print_list://查看已打印订单
                // Opens MenuActivity with isrecord set, then closes this screen so going back does
                // not return here.
                Intent intent = new Intent(this, MenuActivity.class);
                intent.putExtra("isrecord",true);
                startActivity(intent);
                finish();
                break;
            case R.id.tv_print://打印选中
                printSelected();
                break;
        }
    }

    private void printSelected(){
        // The printer connection is checked before anything else, so no request is sent while the
        // printer is disconnected.
        if (!YunPrintManager.getInstance(context).isConnect()) {
            ToastUtil.showError(context, "打印机未连接");
            return;
        }
        // No adapter means no orders have loaded yet. This case shows the same message as an empty
        // selection.
        if (adapter == null) {
            ToastUtil.showError(context, "请选择需要打印的订单");
            return;
        }
        Map<Integer, Boolean> map = adapter.getCheckedMap();
        selectedCodes.clear();
        // Positions 0 to map.size()-1 are read, so the map needs an entry for each of those
        // positions in the adapter's data. For example, {0: true, 1: false, 2: true} collects the
        // codes of rows 0 and 2.
        for (int i = 0; i < map.size(); i++) {
            if (map.get(i)) {
                SearchOrderDetailResponse item = (SearchOrderDetailResponse) adapter.getData().get(i);
                selectedCodes.add(item.getOrderCode());
            }
        }
        if (selectedCodes.size() == 0) {
            ToastUtil.showError(context, "请选择需要打印的订单");
            return;
        }

        // showPrintInfo dismisses this waiting dialog when some orders fail.
        CommonDialogs.showWaiting(context);
        // The device id held in the app settings is sent with the order codes in the print-info
        // request.
        GetRegisterInfoResponse deviceInfo = AppSettings.getInstance().getDeviceInfo(GetRegisterInfoResponse.class);
        GetPrintInfoByOrderRequest request = new GetPrintInfoByOrderRequest();
        request.setOrderCodeList(selectedCodes);
        request.setDeviceId(deviceInfo.getDeviceId());
        presenter.requestPrintInfoByOrder(request);
    }

    private void initTitle() {
        context = this;
        toolbarTitle.setText("新增订单");
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        toolbarLeftImv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                hideSoftWindow(view);
                finish();
            }
        });
    }

    @Override
    public void showEmpty() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showNotice(String notice) {

    }

    @Override
    public void showWarning(String warning) {

    }

    @Override
    public void setLoading(boolean b) {

    }

    @Override
    public void showDefaultAddress(GetDefaultAddressResponse response) {

    }

    @Override
    public void showAddress(String message, String s, String resService) {

    }

    @Override
    public void showOrderDetails(List<SearchOrderDetailResponse> listEntity) {
        orderDetails = listEntity;
        initRecyclerView();
    }

    @Override
    public void showPrintInfo(final GetPrintInfoByOrderResponse response) {
        if (response.getFailList() != null && response.getFailList().size() != 0){
            CommonDialogs.dismissLoading();
            if (response.getSuccessList() != null && response.getSuccessList().size() != 0) {
                // 部分订单获取失败时，询问是否继续打印其余订单
                CommonDialogs.showConfirmDialog("异常提示",
                        "有" + response.getFailList().size() + "个订单无法获取打印信息,是否继续打印剩余订单", "取消", "确认", context, new DialogCallback() {
                            @Override
                            public void sureButton(String[] string, DialogInterface dialogInterface) {
                                CommonDialogs.showWaiting(context);
                                // Only the orders whose print data came back are sent to
                                // PrintManager.
                                PrintManager.getInstance().print(response.getSuccessList(), new printCallBack() {
                                    @Override
                                    public void result(boolean sucess) {
                                        runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {

                                            }
                                        });
                                    }
                                });

                            }

                            @Override
                            public void cancelButton() {

                            }

                            @Override
                            public void forgetButton() {

                            }
                        });
                // Returning here leaves printing to the dialog's confirm button, so cancel prints
                // nothing.
                return;
            } else {
                ToastUtil.showInfo(context, "无法获取打印信息");
            }
        }else {
            // With no failures reported, the success list is sent to the printer without asking.
            PrintManager.getInstance().print(response.getSuccessList(), new printCallBack() {
                @Override
                public void result(boolean sucess) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {

                        }
                    });
                }
            });
        }
    }

    @Override
    public void showMessage2(String err) {

    }

    @Override
    public void showProgress(int progress) {

    }

    @Override
    public void showPrintImage(Bitmap bitmap, byte[] decode, boolean isContainGoodsType, String orderCode) {

    }

    @Override
    public void showAddressInfo(AdressInfoResponse adressInfoResponse, String type) {

    }

    @Override
    public void showAnalysis(AnalysisResponse response) {

    }

    @Override
    public void showOrderCreated(AddOrderResponse result) {

    }
}
