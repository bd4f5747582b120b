/*
 * Lists each parsed address together with its raw text, lets the user delete or edit entries, and
 * on confirm either returns them to the caller or first saves the checked ones through the
 * presenter. loadAddresses pairs the "adress" strings and the "response" items from
 * AnalysisActivity by index into the shared addresses list that backs the adapter. Taps open
 * EditCheckedAdressActivity (request 1), and onActivityResult splices the returned entry or
 * entries in at currentPosition. The caller always gets result 5 with an "adress" list of address
 * book beans, either from the confirm handler or from showAddress. initTitle runs before
 * loadAddresses because the listeners and the confirm handler use the context and presenter set
 * there.
 */
package com.brivitro.zqprinter.mvp.view.order.analysis;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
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
import com.brivitro.print.R;
import com.brivitro.zqprinter.api.entity.request.AddAddressRequest;
import com.brivitro.zqprinter.api.entity.response.AddOrderResponse;
import com.brivitro.zqprinter.api.entity.response.AdressInfoResponse;
import com.brivitro.zqprinter.api.entity.response.AnalysisResponse;
import com.brivitro.zqprinter.api.entity.response.CheckAdressResponse;
import com.brivitro.zqprinter.api.entity.response.GetDefaultAddressResponse;
import com.brivitro.zqprinter.api.entity.response.GetPrintInfoByOrderResponse;
import com.brivitro.zqprinter.api.entity.response.SearchOrderDetailResponse;
import com.brivitro.zqprinter.contract.PrintActions;
import com.brivitro.zqprinter.contract.PrintView;
import com.brivitro.zqprinter.presenter.AddressPresenterImpl;
import com.brivitro.zqprinter.mvp.view.order.adapter.CheckAdressRecyclerAdapter;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class CheckAdressInfoActivity extends BaseBizActivity implements PrintView {


    /**
     * Backs the adapter; every change to it is followed by notifyDataSetChanged.
     */
    private List<CheckAdressResponse> addresses = new ArrayList<>();

    @BindView(R.id.recycle)
    RecyclerView recycle;


    private CheckAdressRecyclerAdapter adapter;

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
    private AnalysisResponse analysisResponse;
    private List<String> addressStrings;
    /**
     * The initial checked flag for every entry, taken from the checkbox on AnalysisActivity.
     */
    private boolean isChecked;

    private PrintActions presenter;
    private Context context;

    /**
     * Index of the last tapped item; set only by the item click handler and read when the edit
     * screen returns.
     */
    private int currentPosition;
    /**
     * Rebuilt on every confirm; holds the entries marked checked, which are the only ones sent to
     * be saved.
     */
    private List<CheckAdressResponse> checkedAddresses = new ArrayList<>();

    private void setupRecycler() {

        adapter = new CheckAdressRecyclerAdapter(R.layout.list_item_check, addresses);
        //开启动画
        adapter.openLoadAnimation(BaseQuickAdapter.SLIDEIN_BOTTOM);
        //打开加载更多
        adapter.setEnableLoadMore(true);

        LinearLayoutManager manager = new LinearLayoutManager(CheckAdressInfoActivity.this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recycle.setLayoutManager(manager);
        recycle.setAdapter(adapter);

        // Tapping a child view inside an item asks for confirmation; confirming removes that entry
        // and refreshes the list.
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {

                CommonDialogs.showConfirmDialog("提示", "确定删除本条地址信息?", "取消", "确认",
                        context, new DialogCallback() {

                            @Override
                            public void sureButton(String[] s, DialogInterface dialogInterface) {


                                // Uses the position captured when the child was tapped, then
                                // redraws the whole list.
                                addresses.remove(position);

                                //更新数据
                                CheckAdressInfoActivity.this.adapter.notifyDataSetChanged();


                            }

                            @Override
                            public void cancelButton() {

                            }

                            @Override
                            public void forgetButton() {

                            }
                        });


            }
        });


        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {

                // Stored so that onActivityResult knows which entry to replace; only this handler
                // writes it.
                currentPosition = i;


                // Reads the entry from the adapter's data at the tapped index and hands it to the
                // edit screen as "data".
                CheckAdressResponse checkAdressResponse = (CheckAdressResponse) baseQuickAdapter.getData().get(i);


                Intent intent = new Intent(context, EditCheckedAdressActivity.class);

                intent.putExtra("title", "核对地址");
                intent.putExtra("data", checkAdressResponse);
                startActivityForResult(intent, 1);

            }
        });

    }

    private void loadAddresses() {


        Intent intent = getIntent();


        // Raw address strings in the order they were sent for parsing.
        addressStrings = (List<String>) intent.getSerializableExtra("adress");
        isChecked = intent.getBooleanExtra("checked", false);
        analysisResponse = (AnalysisResponse) intent.getSerializableExtra("response");

        // The loop runs over the parsed items, so addressStrings needs at least as many entries or
        // get(i) throws; for 3 items, strings 0 to 2 are used.
        for (int i = 0; i < analysisResponse.getItems().size(); i++) {


            CheckAdressResponse checkAdressResponse = new CheckAdressResponse();

            checkAdressResponse.setAdress(addressStrings.get(i));
            checkAdressResponse.setIschecked(isChecked);
            checkAdressResponse.setItems(analysisResponse.getItems().get(i));

            addresses.add(checkAdressResponse);

        }


        // The recycler is set up only after the list is filled, so the adapter starts with every
        // entry.
        setupRecycler();


    }

    private void initTitle() {
        context = this;
        presenter = new AddressPresenterImpl(this);


        toolbarTitle.setText("核对地址");


        toolbar.setTitle("");
        // The toolbar serves as the action bar with an empty title; the visible title is
        // toolbarTitle.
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
    public void initView(Bundle savedInstanceState) {


        initTitle();

        loadAddresses();

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result 4 carries one edited entry under "adress", swapped in place: [A, B, C] with
        // currentPosition 1 becomes [A, B', C]. data must be non-null here.
        if (resultCode == 4) {


            CheckAdressResponse adress = (CheckAdressResponse) data.getSerializableExtra("adress");

            addresses.remove(currentPosition);

            addresses.add(currentPosition, adress);

            //更新数据
            adapter.notifyDataSetChanged();


        } else if (resultCode == 5) {

//应该将解析返回的addresses 重新处理到当前的addresses中
            addressStrings = (List<String>) data.getSerializableExtra("adress");
            // Result 5 carries the same three extras that AnalysisActivity.showAnalysis puts.
            boolean checked = data.getBooleanExtra("checked", false);
            analysisResponse = (AnalysisResponse) data.getSerializableExtra("response");

            List<CheckAdressResponse> datas = new ArrayList<>();
            for (int i = 0; i < analysisResponse.getItems().size(); i++) {


                CheckAdressResponse checkAdressResponse = new CheckAdressResponse();

                checkAdressResponse.setAdress(addressStrings.get(i));
                checkAdressResponse.setIschecked(checked);
                // Entries spliced in here are marked edit; entries built in loadAddresses never
                // set this flag.
                checkAdressResponse.setEdit(true);
                checkAdressResponse.setItems(analysisResponse.getItems().get(i));

                datas.add(checkAdressResponse);

            }


            // One entry is replaced by all new ones: [A, B, C] with currentPosition 1 and new [X,
            // Y] becomes [A, X, Y, C].
            addresses.remove(currentPosition);

            addresses.addAll(currentPosition, datas);

            //更新数据
            adapter.notifyDataSetChanged();

        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_check_adress_info;
    }


    @OnClick(R.id.tv_sure)
    public void onViewClicked() {


        // Takes the adapter's current data so that deletions and edits are included.
        addresses = adapter.getData();

        checkedAddresses.clear();

        List<AdressInfoResponse.AddressBookBean> response = new ArrayList<>();

        for (CheckAdressResponse address : addresses) {

            // Any incomplete entry aborts the whole confirm with a toast, before any result is set
            // or request is sent.
            if (!address.isComplete()) {

                ToastUtil.showError(context, "有地址信息不完整，请核对修改");

                return;

            }

            if (address.isIschecked()) {
                checkedAddresses.add(address);
            }
            // Every entry, checked or not, goes into the list that is returned to the caller.
            AdressInfoResponse.AddressBookBean bean = new AdressInfoResponse.AddressBookBean();

            bean.setName(address.getItems().getName());
            bean.setMobile(address.getItems().getPhone());
            bean.setProvince(address.getItems().getProvince());
            bean.setCity(address.getItems().getCity());
            bean.setDistrict(address.getItems().getCounty());
            bean.setAddress(address.getItems().getDetail());

            response.add(bean);

        }

        // With nothing checked there is nothing to save, so the full list is returned at once as
        // result 5.
        if (checkedAddresses.size() == 0) {


            Intent intent = new Intent();
            intent.putExtra("adress", (Serializable) response);
            setResult(5, intent);
            finish();

        } else {

            // Only checked entries are sent, each with defaultAddress false; for example, 3
            // entries with 1 checked give a request of 1 entry.
            AddAddressRequest request = new AddAddressRequest();

            List<AddAddressRequest.AddressBookListBean> addressBookList = new ArrayList<>();
            for (CheckAdressResponse address : checkedAddresses) {
                AddAddressRequest.AddressBookListBean bean = new AddAddressRequest.AddressBookListBean();
                bean.setMobile(address.getItems().getPhone());
                bean.setName(address.getItems().getName());
                bean.setAddress(address.getItems().getDetail());
                bean.setProvince(address.getItems().getProvince());
                bean.setCity(address.getItems().getCity());
                bean.setDistrict(address.getItems().getCounty());
                bean.setDefaultAddress(false);
                addressBookList.add(bean);
            }

            request.setAddressBookList(addressBookList);

            presenter.requestAddAddress(request);


        }


    }

    /**
     * This and the following PrintView callbacks do nothing here, except showAddress.
     */
    @Override
    public void showAnalysis(AnalysisResponse bean) {

    }

    @Override
    public void showWarning(String message) {

    }

    @Override
    public void showNotice(String message) {

    }

    @Override
    public void showMessage2(String msg2) {

    }

    @Override
    public void showPrintInfo(GetPrintInfoByOrderResponse bean) {

    }

    @Override
    public void showPrintImage(final Bitmap finalBitmap, byte[] printImg, boolean isMobile, String printType) {

    }

    @Override
    public void showEmpty() {

    }

    @Override
    public void showDefaultAddress(GetDefaultAddressResponse address) {

    }

    @Override
    public void showAddressInfo(AdressInfoResponse info, String addressType) {
    }


    @Override
    public void showOrderCreated(AddOrderResponse bean) {

    }


    @Override
    public void showOrderDetails(List<SearchOrderDetailResponse> items) {

    }

    @Override
    public void showProgress(int newProgress) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void setLoading(boolean loading) {

    }


    /**
     * Ignores its arguments and rebuilds the result from all current entries, then returns result
     * 5 exactly as the nothing-checked branch of the confirm handler does.
     */
    @Override
    public void showAddress(String from, String flag, String type) {


        List<AdressInfoResponse.AddressBookBean> response = new ArrayList<>();

        for (CheckAdressResponse address : addresses) {
            AdressInfoResponse.AddressBookBean bean = new AdressInfoResponse.AddressBookBean();

            bean.setName(address.getItems().getName());
            bean.setMobile(address.getItems().getPhone());
            bean.setProvince(address.getItems().getProvince());
            bean.setCity(address.getItems().getCity());
            bean.setDistrict(address.getItems().getCounty());
            bean.setAddress(address.getItems().getDetail());

            response.add(bean);

        }

        Intent intent = new Intent();
        intent.putExtra("adress", (Serializable) response);
        setResult(5, intent);
        finish();

    }


}
