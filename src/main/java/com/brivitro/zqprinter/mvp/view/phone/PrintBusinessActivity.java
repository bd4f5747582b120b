/*
 * Shows the orders received from the phone lookup as a checkable list, loads further pages on
 * scroll, filters by name, and sends the chosen order codes to be printed. initView reads the
 * first page, the phone and the code from the intent extras, then sets up the search watcher and
 * the adapter. Scrolling to the end calls orderPresenter.requestOrderInfo with pageIndex, and
 * showOrderInfo appends each new page together with unchecked entries in the adapter's checked
 * map. The print button collects the checked rows' codes for presenter.getPrinterInfo, and the
 * print callback hands the result to PrintManager. onCreate binds the views with ButterKnife.
 */
package com.brivitro.zqprinter.mvp.view.phone;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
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
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.brivitro.base.component.PowerfulEditText;
import com.brivitro.base.ToastUtil;
import com.brivitro.basebiz.component.CommonDialogs;
import androidx.recyclerview.widget.DividerItemDecoration;
import com.brivitro.db.bean.PrintInfoResponse;
import com.brivitro.print.R;
import com.brivitro.print.R2;
import com.brivitro.print.mvp.contract.MainContract;
import com.brivitro.print.mvp.presenter.MainPresenterImpl;
import com.brivitro.print.serial.manager.PrintManager;
import com.brivitro.zqprinter.api.entity.request.OrderInfoRequest;
import com.brivitro.zqprinter.api.entity.response.OrderInfoResponse;
import com.brivitro.zqprinter.contract.OrderView;
import com.brivitro.zqprinter.contract.OrderActions;
import com.brivitro.zqprinter.presenter.OrderPresenterImpl;
import com.brivitro.zqprinter.mvp.view.BaseBusinessActivity;
import com.brivitro.zqprinter.mvp.view.phone.adapter.PrinterAdapter;
import com.brivitro.zqprinter.mvp.view.phone.adapter.PrinterLoadMoreView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class PrintBusinessActivity extends BaseBusinessActivity implements MainContract.MainView, OrderView {


    @BindView(R2.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R2.id.toolbar_left_imv)
    ImageView toolbarLeftImv;
    @BindView(R2.id.toolbar_right)
    TextView toolbarRight;
    @BindView(R2.id.toolbar_check)
    AppCompatCheckBox toolbarCheck;
    @BindView(R2.id.toolbar)
    Toolbar toolbar;
    @BindView(R2.id.toolbar_title_left)
    TextView toolbarTitleLeft;
    @BindView(R2.id.edit_name)
    PowerfulEditText editName;
    @BindView(R2.id.check_box)
    CheckBox checkBox;
    @BindView(R2.id.grid_recycler)
    RecyclerView gridRecycler;
    @BindView(R2.id.print_button)
    Button printButton;
    @BindView(R2.id.lv_layout)
    RelativeLayout lvLayout;
    @BindView(R2.id.activity_print)
    LinearLayout activityPrint;

    /**
     * The first page from the intent; search always filters this list, and pages loaded later go
     * only into the adapter's data.
     */
    private List<OrderInfoResponse> orders;
    private PrinterAdapter adapter;

    private Context context;
    /**
     * Handles the print request; its results come back through print.
     */
    private MainContract.Presenter presenter;
    /**
     * Handles page requests; its results come back through showOrderInfo and hideLoading.
     */
    private OrderActions orderPresenter;
    /**
     * phone and validCode come from the extras and are resent with every page request.
     */
    private String phone;
    private String validCode;
    /**
     * Next page to request. Page 1 arrived with the intent, and the value rises only after
     * showOrderInfo receives a non-null page.
     */
    private int pageIndex = 2;
    private List<String> selectedOrderCodes = new ArrayList<>();

    private void initTitle() {
        toolbarTitle.setText("打印列表");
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
     * Each call builds a new PrinterAdapter over the given list, so the checked state and any
     * loaded pages live only as long as that adapter.
     */
    private void initListView(final List<OrderInfoResponse> orders) {
        adapter = new PrinterAdapter(2131493051, orders, checkBox);
        adapter.openLoadAnimation(4);

        adapter.setLoadMoreView(new PrinterLoadMoreView());
        LinearLayoutManager layoutGridManager = new LinearLayoutManager(this);
        gridRecycler.setLayoutManager(layoutGridManager);
        // 1 is the vertical orientation constant for both the divider and the layout manager.
        gridRecycler.addItemDecoration(new DividerItemDecoration(context, 1));
        layoutGridManager.setOrientation(1);
        gridRecycler.setAdapter(adapter);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                CheckBox checkBox = view.findViewById(2131296413);
                // Tapping anywhere on a row flips that row's checkbox.
                checkBox.toggle();
            }
        });

        // Fewer than 20 rows counts as the last page: 15 orders turn load-more off, while 20
        // attach the listener.
        if (orders.size() < 20) {
            adapter.setEnableLoadMore(false);
        } else {
            adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener(){
                @Override
                public void onLoadMoreRequested() {
                    OrderInfoRequest request = new OrderInfoRequest();
                    // On the first load-more request this sends "2", because pageIndex starts at
                    // 2.
                    request.setPageIndex(pageIndex + "");
                    request.setPhone(phone);
                    request.setValidCode(validCode);
                    orderPresenter.requestOrderInfo(request);
                }
            }, gridRecycler);
        }
    }

    /**
     * Reused across keystrokes and cleared at the start of each text change.
     */
    private List<OrderInfoResponse> filteredOrders = new ArrayList<>();

    private void initSearch() {
        editName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // filteredOrders is never null, so every change first rebuilds the list from the
                // full orders; an empty query returns here, which shows all orders again.
                if (filteredOrders != null) {
                    filteredOrders.clear();
                    adapter.notifyDataSetChanged();
                    initListView(orders);
                }
                String name = charSequence.toString();
                if (TextUtils.isEmpty(name)) {
                    return;
                }
                if (null == orders) {
                    return;
                }
                for (int j = 0; j < orders.size(); j++) {
                    // The match is exact on the sender or the receiver name: typing part of a name
                    // finds nothing until the whole name is entered.
                    if (orders.get(j).getSendName().equals(name) || orders.get(j).getReceivName().equals(name)) {
                        OrderInfoResponse order = orders.get(j);
                        filteredOrders.add(order);
                    }
                }
                // The matches get a new adapter; with fewer than 20 of them, load-more is switched
                // off for the filtered view.
                initListView(filteredOrders);
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

    }

    /**
     * Holds the most recent page delivered by the presenter.
     */
    private List<OrderInfoResponse> pageOrders = new ArrayList<>();

    @Override
    public void showOrderInfo(List<OrderInfoResponse> orders) {
        pageOrders = orders;
        // A null page ends paging and leaves pageIndex unchanged.
        if (null == pageOrders) {
            adapter.loadMoreEnd();
        } else {

            // The old row count is read before the page is appended, so the new rows' map keys
            // start right after it. For example, 20 shown plus 20 new rows gives keys 20 to 39,
            // all set to false.
            int current = adapter.getData().size();
            adapter.addData(pageOrders);

            Map<Integer, Boolean> map = adapter.getCheckedMap();
            for (int i = 0; i < pageOrders.size(); i++) {
                map.put(current + i, false);
            }
            adapter.setCheckedMap(map);

            pageIndex++;

            // A short page, under 20 rows, stops further loading; a full page only closes the
            // current load so scrolling can trigger the next one.
            if (pageOrders.size() < 20) {
                adapter.setEnableLoadMore(false);
            } else {
                adapter.loadMoreComplete();
            }
        }
    }

    @OnClick(value = {R2.id.check_box, R2.id.print_button})
    void click(View view) {

        int i = view.getId();
        if (i == R.id.check_box) {
            // A CheckBox has already toggled when its click arrives, so isChecked reports the new
            // state, which initCheckBox then applies to every row.
            if (checkBox.isChecked()) {
                adapter.initCheckBox(true);
                adapter.notifyDataSetChanged();
            } else if (!checkBox.isChecked()) {
                adapter.initCheckBox(false);
                adapter.notifyDataSetChanged();
            }
        } else if (i == R.id.print_button) {
            Map<Integer, Boolean> pMap = adapter.getCheckedMap();
            // Cleared first so that codes from an earlier print press are not sent again.
            selectedOrderCodes.clear();
            // Each checked position j is looked up in the adapter's shown rows to collect its order code.
            for (int j = 0; j < pMap.size(); j++) {
                if (pMap.get(j)) {
                    OrderInfoResponse order = adapter.getData().get(j);
                    selectedOrderCodes.add(order.getOrderCode());
                }
            }
            if (selectedOrderCodes.size() == 0) {
                ToastUtil.showError(context, "请选择需要打印的订单");
                ToastUtil.showError(context, "请选择需要打印的订单");
            } else {
                // The waiting dialog is shown before the request; print is the MainView callback
                // that receives the result.
                CommonDialogs.showWaiting(context);
                presenter.getPrinterInfo(selectedOrderCodes);
            }
        }
    }

    @Override
    public void initView(Bundle savedInstanceState) {

        // context and both presenters are set before the extras are read, because the list and
        // search setup use them.
        context = this;
        initTitle();
        presenter = new MainPresenterImpl(this);
        orderPresenter = new OrderPresenterImpl(this);
        orders = (List<OrderInfoResponse>) getIntent().getSerializableExtra("printList");
        if (null == orders) {
            // Without a list, the search watcher and the adapter are not set up at all.
            return;
        }
        phone = getIntent().getStringExtra("phone");
        validCode = getIntent().getStringExtra("verty");
        initSearch();
        initListView(orders);

    }

    @Override
    public void getVerifySuccess(String tip) {

    }

    @Override
    public void hideLoading() {
        // A failed page request puts the adapter's load-more into its failed state instead of
        // leaving it pending.
        adapter.loadMoreFail();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife.bind fills the @BindView fields through PrintBusinessActivity_ViewBinding.
        ButterKnife.bind(this);
    }

    @Override
    public void print(List<PrintInfoResponse> mList) {
        // The whole list returned by the presenter goes to the shared PrintManager in one call.
        PrintManager.getInstance().print(mList, true);
    }

    @Override
    public int getLayoutId() {
        return 2131492917;
    }
}
