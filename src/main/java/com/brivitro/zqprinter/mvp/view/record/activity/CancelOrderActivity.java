/*
 * Screen that collects a cancel reason for a batch of orders received in the intent and submits
 * one cancel request for all of them. initView binds the toolbar and reason list, creates the
 * presenter, then gathers order ids from the "cancel" extra. A click on the sure view builds a
 * CancelOrderRequest from those ids and the adapter's selection and input text. Of the RecordView
 * callbacks, only showCancelOrders and showMessage act, and both can close the screen.
 */
package com.brivitro.zqprinter.mvp.view.record.activity;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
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
import com.brivitro.print.middle.R;
import com.brivitro.zqprinter.api.entity.request.CancelOrderRequest;
import com.brivitro.zqprinter.api.entity.response.CancelOrderResponse;
import com.brivitro.zqprinter.api.entity.response.GetPrintInfoByOrderResponse;
import com.brivitro.zqprinter.api.entity.response.QueryDeviceListResponse;
import com.brivitro.zqprinter.api.entity.response.ReCreateOrderResponse;
import com.brivitro.zqprinter.api.entity.response.RecordOrderInfoResponse;
import com.brivitro.zqprinter.contract.RecordActions;
import com.brivitro.zqprinter.contract.RecordView;
import com.brivitro.zqprinter.presenter.PrintPresenterImpl;
import com.brivitro.zqprinter.mvp.view.record.adapter.CancelOrderRecyclerAdapter;

import java.util.ArrayList;
import java.util.List;

public class CancelOrderActivity extends BaseBizActivity implements RecordView {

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
    @BindView(R.id.sure)
    TextView sure;
    private CancelOrderRecyclerAdapter recyclerAdapter;
    private RecordActions presenter;
    private List<String> cancelReasons = new ArrayList<>();
    /**
     * Filled once in initView, one id per passed item, and sent unchanged with every submit.
     */
    private List<String> orderIds = new ArrayList<>();
    private List<RecordOrderInfoResponse.ItemsBean> items;


    private void initTitle() {
        toolbarTitle.setText("取消订单");
        // Blanks the toolbar's built-in title so only the custom title view shows text.
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        toolbarLeftImv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The soft keyboard is hidden before the screen closes, because the reason list
                // can take typed input (see getInputText).
                hideSoftWindow(recycle);
                finish();
            }
        });
    }

    /**
     * The reasons are appended to the field on every call, so calling this twice would list each
     * reason twice.
     */
    public void initAdapter() {
        cancelReasons.add("重复订单");
        cancelReasons.add("客户取消");
        cancelReasons.add("下错单");
        cancelReasons.add("运费贵");
        cancelReasons.add("客户联系不上");
        cancelReasons.add("不符合示例快递寄递标准");
        cancelReasons.add("揽收时间无法达成一致");
        cancelReasons.add("丰巢转单");
        recyclerAdapter = new CancelOrderRecyclerAdapter(R.layout.item_recycler_cancel_orders, cancelReasons, sure, CancelOrderActivity.this);
        recyclerAdapter.openLoadAnimation(BaseQuickAdapter.SLIDEIN_LEFT);
        recyclerAdapter.setEnableLoadMore(false);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        recycle.setLayoutManager(manager);
        // Vertical is already the default for this LinearLayoutManager constructor.
        manager.setOrientation(manager.VERTICAL);
        recycle.setAdapter(recyclerAdapter);

        recyclerAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                recyclerAdapter.selectPosition(false, position);
                // The whole list is redrawn, not only the clicked row, so a row selected earlier
                // also refreshes its look.
                recyclerAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void showRecordInfo(RecordOrderInfoResponse info) {

    }

    @Override
    public void showDeviceList(List<QueryDeviceListResponse> list) {

    }

    @Override
    public void showCancelOrders(List<CancelOrderResponse> list) {
        // A null or empty result means no order was reported as failing. The screen shows a
        // warning and closes.
        if (list == null || list.size() == 0) {
            ToastUtil.showWarning(this, "订单已取消");
            finish();
        } else {
            // Otherwise the message carries the failure count; for example, a list of 2 puts 2
            // into the text. Only sureButton closes the screen, and the other two callbacks leave
            // it open.
            CommonDialogs.showConfirmDialog("异常提示", "有" + list.size() + "个订单无法取消,是否返回订单列表", "取消", "确认",
                    this, new DialogCallback() {
                        @Override
                        public void cancelButton() {

                        }

                        @Override
                        public void forgetButton() {

                        }

                        @Override
                        public void sureButton(String[] values, DialogInterface dialog) {
                            finish();
                        }
                    });
        }
    }

    @Override
    public void showReCreateOrder(ReCreateOrderResponse order) {

    }

    @Override
    public void showPrintInfo(GetPrintInfoByOrderResponse orderInfo) {

    }

    @Override
    public void showVerifyResult(String verify, String orderId) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_cancel_orders;
    }

    @Override
    public void showRecordError(String msg) {

    }

    @Override
    public void showRecordNotice(String msg) {

    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // The title and adapter are set up first because they use the bound views.
        initTitle();
        initAdapter();
        presenter = new PrintPresenterImpl(this);
        // Unchecked cast of the serialized extra. If it is missing or empty, the method returns
        // and orderIds stays empty, so a later submit sends no orders.
        items = (List<RecordOrderInfoResponse.ItemsBean>) getIntent().getSerializableExtra("cancel");
        if (items == null || items.size() == 0) return;
        for (RecordOrderInfoResponse.ItemsBean item : items) {
            // Each item must carry a print response, or this dereference throws.
            orderIds.add(item.getPrintResponse().getOrderId());
        }

    }


    @OnClick(R.id.sure)
    public void onViewClicked() {
        // The request is sent with whatever the adapter holds; there is no check that a reason was
        // chosen.
        CancelOrderRequest request = new CancelOrderRequest();
        request.setOrders(orderIds);
        request.setCancelType(recyclerAdapter.getSelectedOrder());
        request.setReason(recyclerAdapter.getInputText());
        presenter.requestCancelOrder(request);
    }

    @Override
    public void showMessage(String message) {
        super.showMessage(message);
        // Any message routed here closes the screen after the base class shows it.
        finish();
    }
}
