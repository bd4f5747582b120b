/*
 * Shows the receiver address book as a paged, sectioned list whose rows can be checked, edited,
 * deleted or synced from the phone, and returns the checked entries to the caller. Requests go out
 * through the PrintActions presenter, and replies come back through the PrintView callbacks.
 * showAddressInfo either rebuilds the list or appends a page, depending on pageIndex. addressItems
 * feeds the main adapter and selectedItems feeds the selection strip; the two are kept in step
 * through the adapter's checked-state map, which is keyed by row position. clickedPosition, set by
 * the last row child click, tells the delete reply and the edit result which row to change.
 */
package com.brivitro.zqprinter.mvp.view.order.adress;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.SectionEntity;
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
import com.brivitro.zqprinter.mvp.view.order.adapter.AddressBookSectionEntity;
import com.brivitro.zqprinter.mvp.view.order.adapter.ReceiverAdressBookRecyclerAdapter;
import com.brivitro.zqprinter.mvp.view.order.adapter.SelectAdressBookRecyclerAdapter;
import com.brivitro.zqprinter.presenter.AddressPresenterImpl;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Implements PrintView so the presenter built in initView can report back to this screen; the
 * callbacks this screen has no use for are left empty.
 */
public class ReceiverAdressBookActivity extends BaseBizActivity implements PrintView {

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
    @BindView(R.id.edit_name)
    EditText editName;
    @BindView(R.id.recycle)
    RecyclerView recycle;
    @BindView(R.id.select_recycle)
    RecyclerView selectRecycle;
    @BindView(R.id.expand)
    ImageView expand;
    @BindView(R.id.ll_select)
    LinearLayout llSelect;
    @BindView(R.id.add)
    TextView add;
    @BindView(R.id.tv_sure)
    TextView tvSure;


    /**
     * Must exist before loadFirstPage runs, which is why initView creates it first.
     */
    PrintActions presenter;
    /**
     * Set in initTitle and used wherever an anonymous listener needs a Context.
     */
    private Context activityContext;

    private List<AddressBookSectionEntity> addressItems = new ArrayList<>();
    private List<AddressBookSectionEntity> selectedItems = new ArrayList<>();
    /**
     * Next page to request. It is 1 during the first load, and showAddressInfo advances it only
     * after a page that is not the last. So onLoadMoreRequested asks for the page after the one
     * last shown.
     */
    private int pageIndex = 1;
    private ReceiverAdressBookRecyclerAdapter receiverAdapter;
    private SelectAdressBookRecyclerAdapter selectAdapter;
    /**
     * Row index of the last child click. showMessage2 and onActivityResult read it to find the row
     * they change, so it must still point at that row when they run.
     */
    private int clickedPosition;
    /**
     * Built by loadFirstPage and reused by load-more with only its page index changed, so mode 0
     * carries over to later pages.
     */
    private AdressInfoRequest adressInfoRequest;
    /**
     * The send-code button of the sync dialog, captured in requestVerifyCode so startCountDown can
     * run its countdown on it.
     */
    private Button verifyButton;
    /**
     * Image view of the sync dialog, captured in refreshImageVerify and filled by showPrintImage.
     */
    ImageView verifyImageView;
    private VerifyCountDownTimer countDownTimer;
    /**
     * Id of the last image challenge, sent back with the typed text in the SMS request.
     */
    private String imageId;
    /**
     * Sync dialog captured on submit so showProgress can close it once the sync count arrives.
     */
    private DialogInterface smsDialog;

    /**
     * Restarts paging: pageIndex 1 makes showAddressInfo rebuild the list instead of appending.
     */
    private void loadFirstPage() {
        pageIndex = 1;
        adressInfoRequest = new AdressInfoRequest();
        adressInfoRequest.setMode(0);
        adressInfoRequest.setPageIndex(pageIndex);
        presenter.requestAddressInfo(adressInfoRequest);
    }

    /**
     * Rebuilds the list from a first-page reply. Any previous selection is dropped and the bottom
     * bar is reset to show only the add button.
     */
    private void populateAddressItems(AdressInfoResponse data) {
        addressItems.clear();
        selectedItems.clear();
        selectAdapter.notifyDataSetChanged();
        llSelect.setVisibility(View.GONE);
        add.setVisibility(View.VISIBLE);
        tvSure.setVisibility(View.GONE);
        Map<String, List<AdressInfoResponse.AddressBookBean>> mAddressBook = data.getAddressBook();
        // Flattens the sections in the map's iteration order: a header row for each key, followed
        // by one row for each address under it.
        for (Map.Entry<String, List<AdressInfoResponse.AddressBookBean>> entry : mAddressBook.entrySet()) {
            addressItems.add(new AddressBookSectionEntity(true, entry.getKey()));
            for (AdressInfoResponse.AddressBookBean userInfoDto : entry.getValue()) {
                addressItems.add(new AddressBookSectionEntity(userInfoDto));
            }
        }
        // A new receiver adapter replaces the old one, so checked states are not carried over from
        // before the reload.
        setupReceiverList();
    }

    /**
     * Expanded layout of the selection strip: a vertical grid four columns wide over the same
     * selectedItems list.
     */
    private void setupSelectGrid() {
        selectAdapter = new SelectAdressBookRecyclerAdapter(R.layout.select_adress_middle_item, selectedItems);
        selectAdapter.openLoadAnimation(BaseQuickAdapter.SLIDEIN_LEFT);
        LinearLayoutManager linearLayoutManager = new GridLayoutManager(this, 4);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        selectRecycle.setLayoutManager(linearLayoutManager);
        selectRecycle.setAdapter(selectAdapter);
        selectAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                // Tapping a chip deselects it. The matching row in the main list is found by
                // indexOf, which relies on equals, then its checked flag is cleared and only that
                // row is refreshed. Finally the chip is removed from the strip.
                Map<Integer, Boolean> checkedMap = receiverAdapter.getCheckedMap();
                AddressBookSectionEntity p = (AddressBookSectionEntity) adapter.getItem(position);
                AddressBookSectionEntity adressBookBean = p;
                List<AddressBookSectionEntity> dataList = receiverAdapter.getData();
                int i = dataList.indexOf(adressBookBean);

                checkedMap.put(i, false);
                receiverAdapter.setCheckedMap(checkedMap);
                receiverAdapter.notifyItemChanged(i, adapter.getItem(position));

                adapter.remove(position);
            }
        });
    }

    /**
     * Collapsed layout of the selection strip, a single horizontal row. It is built the same way
     * as the grid and has the same deselect-on-tap handler.
     */
    private void setupSelectList() {
        selectAdapter = new SelectAdressBookRecyclerAdapter(R.layout.select_adress_middle_item, selectedItems);
        selectAdapter.openLoadAnimation(BaseQuickAdapter.SLIDEIN_LEFT);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        selectRecycle.setLayoutManager(linearLayoutManager);
        selectRecycle.setAdapter(selectAdapter);
        selectAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                Map<Integer, Boolean> checkedMap = receiverAdapter.getCheckedMap();
                AddressBookSectionEntity p = (AddressBookSectionEntity) adapter.getItem(position);
                AddressBookSectionEntity adressBookBean = p;
                List<AddressBookSectionEntity> dataList = receiverAdapter.getData();
                int i = dataList.indexOf(adressBookBean);

                checkedMap.put(i, false);
                receiverAdapter.setCheckedMap(checkedMap);
                receiverAdapter.notifyItemChanged(i, adapter.getItem(position));

                adapter.remove(position);
            }
        });
    }

    /**
     * Creates the main adapter and wires its check, load-more, row-click and child-click handlers.
     */
    private void setupReceiverList() {


        receiverAdapter = new ReceiverAdressBookRecyclerAdapter(R.layout.send_adress_list_item, R.layout.header_adress_list_item, addressItems, new ReceiverAdressBookRecyclerAdapter.OnItemCheckedListener() {

            @Override
            public void onItemChecked(int size, AddressBookSectionEntity adressBookBean, boolean checked) {
                // Unchecking removes the entry, and checking adds it only if absent, so
                // selectedItems never holds the same entry twice.
                if (!checked) {
                    selectedItems.remove(adressBookBean);
                } else {
                    if (!selectedItems.contains(adressBookBean)) {
                        selectedItems.add(adressBookBean);
                    }
                }
                selectAdapter.notifyDataSetChanged();

                // The size passed by the adapter drives the bottom bar. At 0, only the add button
                // shows. Otherwise the selection strip and the confirm button show, for example
                // "确认(3)" when three rows are checked.
                if (size == 0) {
                    llSelect.setVisibility(View.GONE);
                    add.setVisibility(View.VISIBLE);
                    tvSure.setVisibility(View.GONE);
                } else {
                    llSelect.setVisibility(View.VISIBLE);
                    add.setVisibility(View.GONE);
                    tvSure.setVisibility(View.VISIBLE);
                    tvSure.setText("确认(" + size + ")");
                }

            }
        });
        receiverAdapter.openLoadAnimation(BaseQuickAdapter.SLIDEIN_BOTTOM);
        receiverAdapter.setEnableLoadMore(true);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recycle.setLayoutManager(linearLayoutManager);
        recycle.setAdapter(receiverAdapter);
        receiverAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // pageIndex has already been advanced by showAddressInfo, so this fetches the next
                // unseen page.
                adressInfoRequest.setPageIndex(pageIndex);
                presenter.requestAddressInfo(adressInfoRequest);
            }
        }, recycle);

        // Shown by the adapter when the list has no rows.
        View rootView = getLayoutInflater().inflate(R.layout.empty_list_layout, null);
        receiverAdapter.setEmptyView(rootView);

        receiverAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(final BaseQuickAdapter adapter, final View view, final int position) {
                // Recorded before the null check so later delete and edit replies can find this
                // row.
                clickedPosition = position;
                final AddressBookSectionEntity p = (AddressBookSectionEntity) adapter.getData().get(position);
                // Header rows carry no address, so child clicks on them are ignored.
                if (p == null || p.t == null) {
                    return;
                }
                switch (view.getId()) {
                    case R.id.tv_edit:
                        // The edit result comes back under request code 2 and is applied to
                        // clickedPosition in onActivityResult.
                        Intent intent = new Intent(activityContext, UpdateAdressActivity.class);
                        AdressInfoResponse.AddressBookBean adressBookBean = p.t;
                        intent.putExtra("title", "编辑收件人");
                        intent.putExtra("data", adressBookBean);
                        startActivityForResult(intent, 2);
                        break;
                    case R.id.cl_item:
                        // A checked row is unchecked through its checkbox before the delete prompt
                        // appears.
                        boolean isCheck = receiverAdapter.getCheckedMap().get(position);
                        if (isCheck) {
                            CheckBox cb = (CheckBox) adapter.getViewByPosition(position, R.id.goodsCheck);
                            cb.toggle();
                        }
                        CommonDialogs.showConfirmDialog("提示", "确定删除本条地址信息?", "取消", "确认", activityContext, new DialogCallback() {
                            @Override
                            public void forgetButton() {

                            }

                            @Override
                            public void cancelButton() {

                            }

                            @Override
                            public void sureButton(String[] btns, DialogInterface dialog) {

                                // Only confirming sends the delete; the row itself is removed
                                // later, in showMessage2.
                                DeleteAdressRequest request = new DeleteAdressRequest();
                                request.setId(p.t.getId());
                                presenter.requestDeleteAddress(request);
                            }
                        });

                        break;
                }
            }
        });

        receiverAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                AddressBookSectionEntity userInfoDto = (AddressBookSectionEntity) adapter.getData().get(position);
                // Headers cannot be checked. For address rows, tapping anywhere toggles the row's
                // checkbox.
                if (userInfoDto.isHeader) {
                    return;
                }
                CheckBox cb = view.findViewById(R.id.goodsCheck);
                cb.toggle();
            }
        });
    }

    /**
     * Appends a later page. A section whose key equals the adapter's current header gets no new
     * header row, so a group that runs across pages keeps a single header.
     */
    private void appendAddressBook(AdressInfoResponse data) {

        List<AddressBookSectionEntity> moreData = new ArrayList<>();
        Map<String, List<AdressInfoResponse.AddressBookBean>> mAddressBook = data.getAddressBook();
        Set<Map.Entry<String, List<AdressInfoResponse.AddressBookBean>>> entries = mAddressBook.entrySet();
        for (Map.Entry<String, List<AdressInfoResponse.AddressBookBean>> entry : entries) {
            if (!receiverAdapter.getHeader().equals(entry.getKey())) {
                moreData.add(new AddressBookSectionEntity(true, entry.getKey()));
            }
            for (AdressInfoResponse.AddressBookBean userInfoDto : entry.getValue()) {
                moreData.add(new AddressBookSectionEntity(userInfoDto));
            }
        }

        // Gives each new row a false checked state at its final position before the rows are
        // added. For example, with 10 rows shown and 5 new ones, keys 10 to 14 are set.
        int startPosition = receiverAdapter.getData().size();
        Map<Integer, Boolean> checkedMap = receiverAdapter.getCheckedMap();
        for (int i = 0; i < moreData.size(); i++) {
            checkedMap.put(i + startPosition, false);
        }
        receiverAdapter.setCheckedMap(checkedMap);
        receiverAdapter.addData(moreData);
    }

    /**
     * The highlight over the sync button shows only until the AppSettings flag is set, which
     * happens right after the first showing.
     */
    private void showGuideOnce() {
        if (AppSettings.getInstance().isSysAddress()) {
            return;
        }
        HighLightGuideView guideView = HighLightGuideView.builder(this);
        guideView.addHighLightGuidView(toolbarRight, R.mipmap.guide_sys_addressbook);
        guideView.setHighLightStyle(2);
        guideView.show();
        AppSettings.getInstance().setSysAddress(true);
    }

    /**
     * 初始化标题
     */
    private void initTitle() {
        // Stored here because initTitle runs before anything else that needs the Context.
        activityContext = this;
        toolbarTitle.setText("收件人地址簿");
        toolbarRight.setText("同步地址簿");
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        setSupportActionBar(toolbar);
        toolbarLeftImv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hides the keyboard before leaving so it does not stay open over the previous
                // screen.
                hideSoftWindow(toolbar);
                finish();
            }
        });

        editName.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // The search box works as a button: gaining focus clears the focus at once and
                // opens the search screen under request code 2. The search result is then handled
                // like an edit in onActivityResult.
                if (hasFocus) {
                    editName.clearFocus();
                    Intent intent = new Intent(activityContext, SearchAdressActivity.class);
                    intent.putExtra("title", "编辑收件人");
                    startActivityForResult(intent, 2);
                }
            }
        });

    }

    /**
     * 取消倒计时
     */
    public void cancelCountDown() {
        if (countDownTimer != null) {
            countDownTimer.stop();
        }
    }

    public void startCountDown() {
        // Stops any running timer first, so two countdowns never drive the same button.
        cancelCountDown();
        // Counts down 60 seconds in one-second steps on verifyButton, using get_verify_text as the
        // button's resting label.
        countDownTimer = new VerifyCountDownTimer(this, 60000, 1000, verifyButton,
                getResources().getString(R.string.get_verify_text), new CountDownListener() {
            @Override
            public void start() {
            }

            @Override
            public void onFinish() {
            }
        });
        countDownTimer.start();
    }


    @Override
    public int getLayoutId() {
        return R.layout.receiver_adress_book_layout;
    }

    @Override
    public void initView(Bundle view) {
        presenter = new AddressPresenterImpl(this);
        initTitle();
        // The first page is requested before the selection strip is set up and before the guide is
        // shown.
        loadFirstPage();
        setupSelectList();
        showGuideOnce();
    }

    /**
     * Removes the row at clickedPosition, and also its header when that header would be left with
     * no rows. It then shifts the checked states to match. addressItems is pointed at the
     * adapter's list afterwards.
     */
    @Override
    public void showMessage2(String msg) {
        if (clickedPosition == 0) {
            receiverAdapter.remove(clickedPosition);
            shiftCheckedMap(clickedPosition, 1);
            addressItems = receiverAdapter.getData();
            return;
        }


        // The last row with a header right before it is the only entry of the final section. For
        // example, with [H0, A1, H2, B3] and a click on 3, rows 3 and 2 are removed, in that
        // order, so the second index is still valid.
        if (clickedPosition == (receiverAdapter.getData().size() - 1) &&
                receiverAdapter.getData().get(clickedPosition - 1).isHeader) {
            receiverAdapter.remove(clickedPosition);
            receiverAdapter.remove(clickedPosition - 1);
            shiftCheckedMap(clickedPosition - 1, 2);
            addressItems = receiverAdapter.getData();
            return;
        }

        // An entry with headers on both sides is the only entry of a middle section. For example,
        // with [H0, A1, H2, B3, H4, C5] and a click on 3, rows 3 and 2 go, and the states for 4
        // and 5 move to 2 and 3.
        if (clickedPosition !=
                (receiverAdapter.getData().size() - 1) &&
                receiverAdapter.getData().get(clickedPosition - 1).isHeader &&
                receiverAdapter.getData().get(clickedPosition + 1).isHeader) {
            receiverAdapter.remove(clickedPosition);
            receiverAdapter.remove(clickedPosition - 1);
            shiftCheckedMap(clickedPosition - 1, 2);
            addressItems = receiverAdapter.getData();
            return;
        }
        // Any other row leaves its section non-empty, so only the row itself is removed.
        receiverAdapter.remove(clickedPosition);
        shiftCheckedMap(clickedPosition, 1);
        addressItems = receiverAdapter.getData();
    }

    /**
     * Moves the checked states of the rows after a removed range up by count, so each state stays
     * with its entry.
     */
    private void shiftCheckedMap(int from, int count) {
        Map<Integer, Boolean> checkedMap = receiverAdapter.getCheckedMap();
        int size = receiverAdapter.getData().size();
        // With 4 rows left after removing 2 from index 2, the states for 4 and 5 move to 2 and 3.
        // The second loop then drops keys 4 and 5.
        for (int i = from; i < size; i++) {
            Boolean checked = checkedMap.get(i + count);
            checkedMap.put(i, checked != null && checked);
        }
        for (int i = size; i < size + count; i++) {
            checkedMap.remove(i);
        }
        receiverAdapter.setCheckedMap(checkedMap);
    }

    /**
     * Receives the number of addresses synced. It closes the sync dialog, reports the count, and
     * reloads from page 1 so the new entries appear.
     */
    @Override
    public void showProgress(int progress) {

        if(smsDialog !=null){
            smsDialog.dismiss();
        }
        ToastUtil.showWarning(activityContext, "已同步" + progress + "条地址信息");
        loadFirstPage();
    }

    @Override
    public void showWarning(String warn) {
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void showAnalysis(AnalysisResponse data) {
    }

    @Override
    public void showAddressInfo(AdressInfoResponse data, String msg) {
        // No data means the request failed. During load-more, the adapter's footer is switched to
        // its failed state before the message shows.
        if (data == null) {
            if (pageIndex > 1) {
                receiverAdapter.loadMoreFail();
            }
            showMessage(msg);
            return;
        }
        if (pageIndex == 1) {
            populateAddressItems(data);
        } else {
            appendAddressBook(data);
        }

        // With totalPage 3, the page 1 reply advances pageIndex to 2, and the page 2 reply
        // advances it to 3. The page 3 reply matches totalPage, so loading ends and pageIndex
        // stays at 3.
        if (data.getTotalPage() <= 1) {
            receiverAdapter.loadMoreEnd();
            receiverAdapter.setEnableLoadMore(false);
        } else {
            if (pageIndex == data.getTotalPage()) {
                receiverAdapter.loadMoreEnd();
            } else {
                receiverAdapter.loadMoreComplete();
                pageIndex++;
            }
        }
    }

    @Override
    public void showAddress(String province, String city, String district) {
    }

    @Override
    public void showNotice(String notice) {
    }

    @Override
    public void showPrintInfo(GetPrintInfoByOrderResponse data) {
    }

    @Override
    public void showOrderDetails(List<SearchOrderDetailResponse> data) {
    }

    @Override
    public void showOrderCreated(AddOrderResponse data) {
    }

    @Override
    public void showDefaultAddress(GetDefaultAddressResponse data) {

    }

    /**
     * Keeps the challenge id for the next SMS request. The image is loaded from its bytes into the
     * view captured by refreshImageVerify, or an error image is shown when there is no bitmap.
     */
    @Override
    public void showPrintImage(Bitmap image, byte[] imageBytes, boolean isGif, String imageId) {
        this.imageId = imageId;
        if (image == null) {
            verifyImageView.setImageResource(R.mipmap.error_image);
        } else {
            Glide.with(verifyImageView).load(imageBytes).into(verifyImageView);
        }
    }

    @Override
    public void setLoading(boolean show) {

    }

    /**
     * This callback is what starts the resend countdown on the button captured in
     * requestVerifyCode.
     */
    @Override
    public void showEmpty() {
        startCountDown();
    }

    @OnClick({R.id.add, R.id.expand, com.brivitro.print.middle.R.id.toolbar_right, R.id.tv_sure})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_sure:
                // Returns the checked addresses to the caller as an ArrayList under "adress", with
                // result code 1.
                List<AdressInfoResponse.AddressBookBean> beans = new ArrayList<>();
                for (AddressBookSectionEntity selectedItem : selectedItems) {
                    beans.add(selectedItem.t);
                }
                Intent data = new Intent();
                data.putExtra("adress", (ArrayList<AdressInfoResponse.AddressBookBean>) beans);
                setResult(1, data);
                finish();
                break;
            case com.brivitro.print.middle.R.id.toolbar_right:
                // Opens the sync dialog. Its three callbacks refresh the image challenge, request
                // an SMS code with that challenge's id and text, and submit the phone and code to
                // get the member token.
                CommonDialogs.showAddressDialog(activityContext, new AddressCallback() {
                    @Override
                    public void cancelButton() {
                    }

                    @Override
                    public void requestVerifyCode(String phoneString, String fromString, Button verify_get) {
                        verifyButton = verify_get;
                        SendSmsForTokenRequest request = new SendSmsForTokenRequest();
                        request.setMobile(phoneString);
                        request.setImageId(imageId);
                        request.setImageText(fromString);
                        presenter.requestSmsToken(request);
                    }

                    @Override
                    public void submitPhoneVerify(String mobile, String verifyCode, DialogInterface dialog) {
                        smsDialog = dialog;
                        GetMemberTokenRequest request = new GetMemberTokenRequest();
                        request.setMobile(mobile);
                        request.setVerifyCode(verifyCode);
                        presenter.requestMemberToken(request);
                    }

                    @Override
                    public void refreshImageVerify(ImageView imageView) {
                        verifyImageView = imageView;
                        presenter.requestVerifyImage();
                    }
                });
                break;
            case R.id.expand:
                // Toggles the selection strip between the horizontal list and the four-column
                // grid, swapping the arrow icon to match.
                if (selectRecycle.getLayoutManager() instanceof GridLayoutManager) {
                    expand.setImageResource(R.mipmap.small_arrow);
                    setupSelectList();
                } else {
                    expand.setImageResource(R.mipmap.big_arrow);
                    setupSelectGrid();
                }
                break;
            case R.id.add:
                // A result for request code 1 falls through to the forwarding branch in
                // onActivityResult.
                Intent intent = new Intent(activityContext, AddAdressActivity.class);
                intent.putExtra("title", "新建收件人");
                startActivityForResult(intent, 1);
                break;
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Nothing changes when the launched screen was cancelled.
        if (resultCode == RESULT_CANCELED) {
            return;
        }
        // Result code 5 from the edit or search screen carries the updated address. It replaces
        // the entry in the row at clickedPosition, and only that row is refreshed.
        if (requestCode == 2 && resultCode == 5) {

            AdressInfoResponse.AddressBookBean adressBookBean = (AdressInfoResponse.AddressBookBean) data.getSerializableExtra("adress");
            SectionEntity item = receiverAdapter.getData().get(clickedPosition);
            AddressBookSectionEntity falodItem = (AddressBookSectionEntity) item;
            falodItem.t = adressBookBean;
            receiverAdapter.notifyItemChanged(clickedPosition, item);
            return;
        }

        // Any other result is passed on to this screen's caller unchanged, and this screen closes.
        setResult(resultCode, data);
        finish();
    }

    @Override
    protected void onDestroy() {
        // Stops the countdown before the activity is torn down, so the timer no longer updates the
        // dialog's button.
        cancelCountDown();
        super.onDestroy();
    }


    @Override
    protected void onResume() {
        super.onResume();
    }
}
