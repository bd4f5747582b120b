/*
 * Shows the sender address book and hands a chosen address back to the caller. initView asks the
 * presenter for page 1. showAddressInfo then builds a sectioned list: a top entry from the
 * "sender" extra and/or the "default" group, then a header and rows for each other group. Later
 * pages are appended when the adapter asks for more. Presenter results come back through the
 * PrintView callbacks: pages, a finished delete (showMessage2), the captcha image, the start of
 * the SMS countdown (showEmpty) and the sync count (showProgress). The shared fields pageIndex,
 * request, clickedPosition, dialog, verifyImage and sendCodeButton link each request to the
 * callback that answers it.
 */
package com.brivitro.zqprinter.mvp.view.order.adress;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jaydenxiao.guider.HighLightGuideView;
import com.brivitro.base.ToastUtil;
import com.brivitro.basebiz.activity.BaseBizActivity;
import com.brivitro.basebiz.component.AddressCallback;
import com.brivitro.basebiz.component.CommonDialogs;
import com.brivitro.basebiz.component.DialogCallback;
import com.brivitro.basebiz.sp.AppSettings;
import com.brivitro.print.R;
import com.brivitro.utils.timer.CountDownListener;
import com.brivitro.utils.timer.VerifyCountDownTimer;
import com.brivitro.zqprinter.api.entity.request.AdressInfoRequest;
import com.brivitro.zqprinter.api.entity.request.DeleteAdressRequest;
import com.brivitro.zqprinter.api.entity.request.GetMemberTokenRequest;
import com.brivitro.zqprinter.api.entity.request.SendSmsForTokenRequest;
import com.brivitro.zqprinter.api.entity.response.AddOrderResponse;
import com.brivitro.zqprinter.api.entity.response.AdressInfoResponse;
import com.brivitro.zqprinter.api.entity.response.AnalysisResponse;
import com.brivitro.zqprinter.api.entity.response.GetDefaultAddressResponse;
import com.brivitro.zqprinter.api.entity.response.GetPrintInfoByOrderResponse;
import com.brivitro.zqprinter.api.entity.response.SearchOrderDetailResponse;
import com.brivitro.zqprinter.contract.PrintActions;
import com.brivitro.zqprinter.contract.PrintView;
import com.brivitro.zqprinter.presenter.AddressPresenterImpl;
import com.brivitro.zqprinter.mvp.view.order.adapter.AddressBookSectionEntity;
import com.brivitro.zqprinter.mvp.view.order.adapter.SenderAdressBookRecyclerAdapter;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Desc :寄件人地址簿页面
 */
public class SenderAdressBookActivity extends BaseBizActivity implements PrintView {
    /**
     * These toolbar ids come from the middle module's R, while editName, recycle and add use
     * com.brivitro.print.R; SenderAdressBookActivity_ViewBinding fills all of these fields.
     */
    @BindView(com.brivitro.print.middle.R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(com.brivitro.print.middle.R.id.toolbar_title_left)
    TextView toolbarTitleLeft;
    @BindView(com.brivitro.print.middle.R.id.toolbar_left_imv)
    ImageView toolbarLeftImv;
    @BindView(com.brivitro.print.middle.R.id.toolbar_right)
    TextView toolbarRight;
    @BindView(com.brivitro.print.middle.R.id.toolbar_check)
    AppCompatCheckBox toolbarCheck;
    @BindView(com.brivitro.print.middle.R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.editName)
    EditText editName;

    @BindView(R.id.recycle)
    RecyclerView recycle;

    /**
     * Only one timer is kept; startCountDown stops and replaces it, and onDestroy stops it.
     */
    private VerifyCountDownTimer countDown;

    /**
     * Null-safe, because no timer exists until the first SMS code request succeeds.
     */
    public void cancelCountDown() {
        if (countDown != null) {
            countDown.stop();
        }
    }

    /**
     * Captured from the sync dialog's requestVerifyCode callback; the countdown started later
     * drives this button.
     */
    private Button sendCodeButton;

    /**
     * Stopping the previous timer first keeps two timers from ticking on the same button; 60 *
     * 1000 ms in 1000 ms steps gives 60 ticks.
     */
    public void startCountDown() {
        cancelCountDown();
        countDown = new VerifyCountDownTimer(this, 60 * 1000, 1000, sendCodeButton, getResources().getString(R.string.get_verify_text), new CountDownListener() {
            @Override
            public void onFinish() {

            }

            @Override
            public void start() {

            }
        });
        countDown.start();
    }

    /**
     * Rebuilt by setupRecycler on every first-page load, so a reload replaces both the data and
     * all listeners.
     */
    private SenderAdressBookRecyclerAdapter adapter;
    // 地址列表项数据
    private List<AddressBookSectionEntity> items = new ArrayList<>();
    /**
     * Created in requestFirstPage with mode 1 and reused by load-more, which only changes its page
     * index.
     */
    private AdressInfoRequest request;
    // 当前页号
    private int pageIndex = 1;
    /**
     * Captcha id from the last showPrintImage; requestVerifyCode sends it back together with the
     * typed image text.
     */
    private String imageId;
    /**
     * Created first in initView; requestFirstPage and every dialog callback depend on it.
     */
    PrintActions presenter;

    // 请求首页
    private void requestFirstPage() {
        // Resetting to 1 makes showAddressInfo rebuild the list instead of appending.
        pageIndex = 1;
        request = new AdressInfoRequest();
        request.setMode(1);
        request.setPageIndex(pageIndex);
        presenter.requestAddressInfo(request);
    }

    /**
     * Only the first bean of the "default" group is used. Example: if default holds X and sender
     * equals X, one entry for X is added. If sender differs, sender comes first and X second. If
     * default is empty, sender alone is added when present. Every other group then adds a header
     * entry followed by its beans, in the map's iteration order.
     */
    private void buildAddressList(AdressInfoResponse response) {
        items.clear();
        List<AdressInfoResponse.AddressBookBean> defaultSender = response.getAddressBook().get("default");

        // 默认地址为空
        if (defaultSender == null || defaultSender.size() == 0) {
            // 上一页面传入的地址簿用户
            if (sender != null) {
                items.add(new AddressBookSectionEntity(sender, false, true));
            }
            // 添加其他分组的地址
            for (Map.Entry<String, List<AdressInfoResponse.AddressBookBean>> entry : response.getAddressBook().entrySet()) {
                // The default group was already handled (it is empty in this branch), so it gets
                // no header.
                if ("default".equals(entry.getKey())) {
                    continue;
                }
                items.add(new AddressBookSectionEntity(true, entry.getKey()));
                for (AdressInfoResponse.AddressBookBean bean : entry.getValue()) {
                    items.add(new AddressBookSectionEntity(bean));
                }
            }
            // Returning here keeps the loop below from adding the other groups a second time.
            setupRecycler();
            return;
        }

        // 如果sender为空,只展示默认地址
        if (sender == null) {
            items.add(new AddressBookSectionEntity(defaultSender.get(0), true, true));
        } else {
            // 如果sender与默认地址不同,分别展示sender和默认地址
            if (!sender.isSame(defaultSender.get(0))) {
                items.add(new AddressBookSectionEntity(sender, false, true));
                items.add(new AddressBookSectionEntity(defaultSender.get(0), true, false));
            }

            // 如果sender与默认地址相同,只展示默认地址
            if (sender.isSame(defaultSender.get(0))) {
                items.add(new AddressBookSectionEntity(defaultSender.get(0), true, true));
            }
        }

        // 再循环遍历其他用户
        for (Map.Entry<String, List<AdressInfoResponse.AddressBookBean>> entry : response.getAddressBook().entrySet()) {
            if ("default".equals(entry.getKey())) {
                continue;
            }
            items.add(new AddressBookSectionEntity(true, entry.getKey()));
            for (AdressInfoResponse.AddressBookBean bean : entry.getValue()) {
                items.add(new AddressBookSectionEntity(bean));
            }
        }

        setupRecycler();
    }

    /**
     * All listeners are attached to the new adapter here, and the empty view is shown whenever
     * items is empty.
     */
    private void setupRecycler() {
        // 初始化adapter
        adapter = new SenderAdressBookRecyclerAdapter(R.layout.def_item_adress_book, R.layout.def_section_adress_book, items);
        adapter.openLoadAnimation(3);
        adapter.setEnableLoadMore(true);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(RecyclerView.VERTICAL);
        recycle.setLayoutManager(manager);
        recycle.setAdapter(adapter);
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // showAddressInfo has already moved pageIndex forward. Example: with 3 pages, page
                // 1 sets it to 2, so this call asks for page 2.
                request.setPageIndex(pageIndex);
                presenter.requestAddressInfo(request);
            }
        }, recycle);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Stored before the null check. showMessage2 and onActivityResult later act on
                // this position.
                clickedPosition = position;
                final AddressBookSectionEntity section = (AddressBookSectionEntity) adapter.getData().get(position);
                // Header entries have no bean and offer no delete or edit.
                if (section == null || section.t == null) {
                    return;
                }
                switch (view.getId()) {
                    case R.id.cl_item:
                        // A non-editable, checkable entry with id 0 is removed only from the list.
                        // Its confirm removes the first list item and sends no delete request.
                        if (!section.isEditable() && section.isCheckable() && section.t.getId() == 0) {
                            CommonDialogs.showConfirmDialog("提示", "确定删除本条地址信息?", "取消", "确认", context, new DialogCallback() {
                                @Override
                                public void forgetButton() {
                                }

                                @Override
                                public void sureButton(String[] strings, DialogInterface dialog) {
                                    SenderAdressBookActivity.this.adapter.remove(0);
                                    // items is pointed at the adapter's list so later reads see
                                    // the removal.
                                    items = SenderAdressBookActivity.this.adapter.getData();
                                }

                                @Override
                                public void cancelButton() {
                                }
                            });
                            return;
                        }
                        CommonDialogs.showConfirmDialog("提示", "确定删除本条地址信息?", "取消", "确认", context, new DialogCallback() {
                            @Override
                            public void forgetButton() {
                            }

                            @Override
                            public void sureButton(String[] strings, DialogInterface dialog) {
                                // The list changes only when the presenter calls showMessage2,
                                // which removes the row at clickedPosition.
                                DeleteAdressRequest request = new DeleteAdressRequest();
                                request.setId(section.t.getId());
                                presenter.requestDeleteAddress(request);
                            }

                            @Override
                            public void cancelButton() {
                            }
                        });
                        break;
                    case R.id.tv_edit:
                        // Both editors use request code 2, so onActivityResult writes the returned
                        // bean into the row at clickedPosition.
                        if (!section.isEditable() && section.isCheckable() && section.t.getId() == 0) {
                            Intent intent = new Intent(context, EditAdressActivity.class);
                            intent.putExtra("title", "编辑寄件人");
                            intent.putExtra("data", section.t);
                            startActivityForResult(intent, 2);
                            break;
                        }
                        Intent intent = new Intent(context, UpdateAdressActivity.class);
                        intent.putExtra("title", "编辑寄件人");
                        intent.putExtra("data", section.t);
                        startActivityForResult(intent, 2);
                        break;
                }
            }
        });

        // 设置点击事件
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                AddressBookSectionEntity entity = (AddressBookSectionEntity) adapter.getData().get(position);
                // A tapped address is returned with result code 1 and the book closes; header taps
                // do nothing.
                if (entity.isHeader) {
                    return;
                }
                Intent intent = new Intent();
                intent.putExtra("adress", (Serializable) entity.t);
                setResult(1, intent);
                finish();
            }
        });
        adapter.setEmptyView(getLayoutInflater().inflate(R.layout.def_empty_adress, null));
    }

    /**
     * Set to this in initTitle and used for dialogs, toasts and intents.
     */
    private Context context;

    // 追加下一页地址
    private void appendAddressList(AdressInfoResponse response) {
        // This local list shadows the field; only the new page's entries are built and appended
        // through adapter.addData.
        List<AddressBookSectionEntity> items = new ArrayList<>();

        for (Map.Entry<String, List<AdressInfoResponse.AddressBookBean>> entry : response.getAddressBook().entrySet()) {
            // A group whose key equals adapter.getCurrentHeader() gets no new header, so its rows
            // continue under the header already shown. Example: page 1 ends in group "A" and page
            // 2 starts with "A".
            if (!adapter.getCurrentHeader().equals(entry.getKey())) {
                items.add(new AddressBookSectionEntity(true, entry.getKey()));
            }
            for (AdressInfoResponse.AddressBookBean bean : entry.getValue()) {
                items.add(new AddressBookSectionEntity(bean));
            }
        }
        adapter.addData(items);
    }

    /**
     * PrintView callbacks with empty bodies are ones this screen does not act on.
     */
    @Override
    public void showOrderCreated(AddOrderResponse response) {

    }

    @Override
    public void showDefaultAddress(GetDefaultAddressResponse defaultAddress) {

    }

    /**
     * Example with totalPage 3: page 1 is built and pageIndex becomes 2; page 2 is appended and
     * pageIndex becomes 3; page 3 is appended and loadMoreEnd is called. With totalPage of 1 or
     * less, load-more is ended and switched off.
     */
    @Override
    public void showAddressInfo(AdressInfoResponse response, String errorMsg) {
        if (response == null) {
            if (pageIndex > 1) {
                // The adapter is touched only after page 1, because setupRecycler has not created
                // it when the first load fails. pageIndex is unchanged, so a retry asks for the
                // same page.
                adapter.loadMoreFail();
            }
            showMessage(errorMsg);
            return;
        }
        if (pageIndex == 1) {
            buildAddressList(response);
        } else {
            appendAddressList(response);
        }
        if (response.getTotalPage() <= 1) {
            adapter.loadMoreEnd();
            adapter.setEnableLoadMore(false);
            return;
        }
        if (pageIndex == response.getTotalPage()) {
            adapter.loadMoreEnd();
        } else {
            adapter.loadMoreComplete();
            pageIndex++;
        }
    }

    /**
     * Read from the "sender" extra in initTitle and may be null; buildAddressList compares it with
     * the default address.
     */
    private AdressInfoResponse.AddressBookBean sender;

    // 显示引导页
    private void showGuide() {
        // The flag is set right after the guide is shown, so it appears only once.
        if (AppSettings.getInstance().isSysAddress()) {
            return;
        }
        HighLightGuideView helper = HighLightGuideView.builder(this);
        helper.addHighLightGuidView(toolbarRight, R.mipmap.guide_sender_adress);
        helper.setHighLightStyle(2);
        helper.show();
        // 引导页只显示一次
        AppSettings.getInstance().setSysAddress(true);
    }

    // 初始化标题栏
    private void initTitle() {
        context = this;
        // Read before requestFirstPage runs in initView, so buildAddressList sees it.
        sender = (AdressInfoResponse.AddressBookBean) getIntent().getSerializableExtra("sender");
        toolbarTitle.setText("寄件人地址簿");
        toolbarRight.setText("同步地址簿");

        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        toolbarLeftImv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // The search field works as a button: focus opens SearchAdressActivity with code 3.
        // Clearing focus lets the next tap fire again, and the result passes through
        // onActivityResult's final branch.
        editName.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    editName.clearFocus();
                    Intent intent = new Intent(context, SearchAdressActivity.class);
                    intent.putExtra("title", "编辑寄件人");
                    startActivityForResult(intent, 3);
                }
            }
        });
    }

    @Override
    public void initView(Bundle state) {
        // Order matters: the presenter must exist and initTitle must set context and sender before
        // the first request.
        presenter = new AddressPresenterImpl(this);
        // 初始化标题栏
        initTitle();
        // 请求首页
        requestFirstPage();
        // 显示引导页
        showGuide();
    }

    /**
     * The sync dialog captured in submitPhoneVerify; showProgress dismisses it.
     */
    private DialogInterface dialog;

    /**
     * Add opens AddAdressActivity with code 1, whose result onActivityResult forwards to this
     * screen's caller before finishing.
     */
    @OnClick({com.brivitro.print.middle.R.id.toolbar_right, R.id.add})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id != R.id.add) {
            if (id == com.brivitro.print.middle.R.id.toolbar_right) {//同步地址簿
                CommonDialogs.showAddressDialog(context, new AddressCallback() {
                    @Override
                    public void cancelButton() {

                    }

                    @Override
                    public void requestVerifyCode(String phone, String imgCode, Button button) {
                        sendCodeButton = button;
                        SendSmsForTokenRequest request = new SendSmsForTokenRequest();
                        request.setMobile(phone);
                        request.setImageId(imageId);
                        request.setImageText(imgCode);
                        presenter.requestSmsToken(request);
                    }

                    @Override
                    public void submitPhoneVerify(String phone, String verifyCode, DialogInterface dialog) {
                        SenderAdressBookActivity.this.dialog = dialog;
                        GetMemberTokenRequest request = new GetMemberTokenRequest();
                        request.setMobile(phone);
                        request.setVerifyCode(verifyCode);
                        presenter.requestMemberToken(request);
                    }

                    @Override
                    public void refreshImageVerify(ImageView verityImage) {
                        SenderAdressBookActivity.this.verifyImage = verityImage;
                        presenter.requestVerifyImage();
                    }
                });
            }
        } else {
            Intent intent = new Intent(context, AddAdressActivity.class);
            intent.putExtra("title", "新建寄件人");
            startActivityForResult(intent, 1);
        }
    }

    // 展示同步地址簿的结果
    @Override
    public void showProgress(int progress) {
        // progress is the number of synced addresses; after the toast, page 1 is reloaded so they
        // appear.
        if (dialog != null) {
            dialog.dismiss();
        }
        ToastUtil.showWarning(context, "已同步" + progress + "条地址信息");
        requestFirstPage();
    }

    @Override
    public void showAddress(String senderAdress, String senderPerson, String senderPhone) {

    }

    @Override
    public void showNotice(String message) {

    }

    @Override
    public void showEmpty() {
        // The presenter's showEmpty call is what starts the 60-second countdown on sendCodeButton.
        startCountDown();
    }

    /**
     * Captured by refreshImageVerify; showPrintImage draws the captcha into it.
     */
    ImageView verifyImage;

    @Override
    public void showPrintImage(Bitmap bitmap, byte[] gifData, boolean requestLogo, String imageId) {
        // imageId is stored even when the image failed. On success Glide loads gifData, not the
        // bitmap.
        this.imageId = imageId;
        if (bitmap == null) {
            // 获取失败显示默认图片
            verifyImage.setImageResource(R.mipmap.error_image);
            return;
        }
        Glide.with(verifyImage).load(gifData).into(verifyImage);
    }

    @Override
    public void showWarning(String wainMsg) {
    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void setLoading(boolean active) {

    }

    /**
     * Only child clicks set this; plain row taps leave it unchanged.
     */
    private int clickedPosition;

    @Override
    public void showPrintInfo(GetPrintInfoByOrderResponse printInfo) {

    }

    @Override
    public void showAnalysis(AnalysisResponse result) {

    }

    @Override
    public void showOrderDetails(List<SearchOrderDetailResponse> searchOrderDetail) {

    }

    /**
     * Removes the deleted row, together with its header if that would leave an empty section.
     * Example: for [H A, r1, H B, r2], deleting r2 at index 3 finds a header at 2, so indexes 3
     * then 2 are removed, leaving [H A, r1].
     */
    @Override
    public void showMessage2(String msg) {
        // 首条删除
        if (clickedPosition == 0) {
            adapter.remove(clickedPosition);
            items = adapter.getData();
            return;
        }
        //末条删除
        if (clickedPosition == adapter.getData().size() - 1 && ((AddressBookSectionEntity) adapter.getData().get(clickedPosition - 1)).isHeader) {
            // The higher index is removed first so clickedPosition - 1 still points at the header.
            adapter.remove(clickedPosition);
            adapter.remove(clickedPosition - 1);
            items = adapter.getData();
            return;
        }
        //中间删除
        if (clickedPosition != adapter.getData().size() - 1 && ((AddressBookSectionEntity) adapter.getData().get(clickedPosition - 1)).isHeader && ((AddressBookSectionEntity) adapter.getData().get(clickedPosition + 1)).isHeader) {
            adapter.remove(clickedPosition);
            adapter.remove(clickedPosition - 1);
            items = adapter.getData();
            return;
        }
        // 删除本地数据
        adapter.remove(clickedPosition);
        items = adapter.getData();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_sender_adress_book;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 0 is Activity.RESULT_CANCELED, so a cancelled child changes nothing.
        if (resultCode == 0) {
            return;
        }

        // 编辑地址后返回,更新对应的数据项
        if ((requestCode == 2 && resultCode == 5) || (requestCode == 2 && resultCode == 1)) {
            AdressInfoResponse.AddressBookBean adressInfo = (AdressInfoResponse.AddressBookBean) data.getSerializableExtra("adress");
            AddressBookSectionEntity item = (AddressBookSectionEntity) adapter.getData().get(clickedPosition);
            item.t = adressInfo;
            adapter.notifyItemChanged(clickedPosition, item);
            return;
        }
        // Every other result, including add, search and edit codes other than 5 or 1, is passed to
        // this screen's caller with the same code.
        setResult(resultCode, data);
        finish();
    }

    @Override
    protected void onDestroy() {
        // Stopping the timer keeps it from running after the activity is gone.
        cancelCountDown();
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }
}
