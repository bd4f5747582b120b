/*
 * Searches the saved address book as the user types and lets them pick, edit or delete an entry.
 * Each change to the name field sends a keyword query through the presenter, whose showAddressInfo
 * callback rebuilds the list as header rows, each followed by its entries, and installs a fresh
 * adapter. Tapping an entry returns it to the caller with result code 1. The edit button opens
 * UpdateAdressActivity, whose result replaces the row at clickedPosition. The delete button asks
 * for confirmation, records deletedBook and asks the presenter to delete, after which showMessage2
 * removes the row by id.
 */
package com.brivitro.zqprinter.mvp.view.order.adress;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.brivitro.basebiz.activity.BaseBizActivity;
import com.brivitro.basebiz.component.CommonDialogs;
import com.brivitro.basebiz.component.DialogCallback;
import com.brivitro.zqprinter.R;
import com.brivitro.zqprinter.api.entity.request.AdressInfoRequest;
import com.brivitro.zqprinter.api.entity.request.DeleteAdressRequest;
import com.brivitro.zqprinter.api.entity.response.AddOrderResponse;
import com.brivitro.zqprinter.api.entity.response.AdressInfoResponse;
import com.brivitro.zqprinter.api.entity.response.AnalysisResponse;
import com.brivitro.zqprinter.api.entity.response.GetDefaultAddressResponse;
import com.brivitro.zqprinter.api.entity.response.GetPrintInfoByOrderResponse;
import com.brivitro.zqprinter.api.entity.response.SearchOrderDetailResponse;
import com.brivitro.zqprinter.contract.PrintActions;
import com.brivitro.zqprinter.contract.PrintView;
import com.brivitro.zqprinter.presenter.AddressPresenterImpl;
import com.brivitro.zqprinter.mvp.view.order.adapter.SenderAdressBookRecyclerAdapter;
import com.brivitro.zqprinter.mvp.view.order.adapter.AddressBookSectionEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 地址搜索
 */
public class SearchAdressActivity extends BaseBizActivity implements PrintView {

    /**
     * Created in initView with this activity as its view, and used for both the keyword search and
     * the delete request.
     */
    PrintActions presenter;

    @BindView(R.id.edit_name)
    EditText editName;
    @BindView(R.id.recycle)
    RecyclerView recycle;
    private SenderAdressBookRecyclerAdapter adapter;
    /**
     * Flat list behind the adapter, in which each group key becomes a header row followed by that
     * group's entries; it is cleared and refilled on every search result.
     */
    private List<AddressBookSectionEntity> sections = new ArrayList<>();
    /**
     * Always 1 when sent, because each search resets it.
     */
    private int pageIndex = 1;
    /**
     * Row index from the last child click; the edit result is written back to this index.
     */
    private int clickedPosition;
    /**
     * Entry confirmed for deletion, matched by id in showMessage2 rather than by position.
     */
    private AdressInfoResponse.AddressBookBean deletedBook;
    private Context context;
    /**
     * Screen title from the launching intent; it decides the shape of the result on item tap and
     * is passed on to the edit screen.
     */
    private String title = "";

    @Override
    public int getLayoutId() {
        return R.layout.activity_search_adress;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        context = this;
        title = getIntent().getStringExtra("title");
        // The presenter must exist before initSearch, since the first text change sends a request
        // through it.
        presenter = new AddressPresenterImpl(this);
        initSearch();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result code 0 is Android's RESULT_CANCELED, so the row is left as it is.
        if (resultCode == 0) {
            return;
        }
        // Request code 2 matches the edit launch; result code 5 carries the updated entry under
        // "adress", which replaces the tapped row's payload in place.
        if (requestCode == 2 && resultCode == 5) {
            AdressInfoResponse.AddressBookBean addressBookBean = (AdressInfoResponse.AddressBookBean) data.getSerializableExtra("adress");
            AddressBookSectionEntity entity = adapter.getData().get(clickedPosition);
            entity.t = addressBookBean;
            // Rebinds only this row rather than the whole list.
            adapter.notifyItemChanged(clickedPosition, entity);
        }
    }

    @Override
    public void setLoading(boolean loadingFlag) {
    }

    /**
     * Removes the deleted entry and, if its section is left empty, the section header too.
     */
    @Override
    public void showMessage2(String text) {
        // The deleted entry is looked up by id in the current list, which a newer search may have
        // rebuilt since the delete was requested.
        int clickedPosition = indexOfDeletedBook();
        // Nothing is removed if no delete was confirmed or the entry is no longer listed.
        if (clickedPosition < 0) {
            return;
        }
        try {
            // At index 0 no header precedes the row, so it is removed alone.
            if (clickedPosition == 0) {
                adapter.remove(clickedPosition);
            } else {
                // Example: rows [H, A, H, B]; deleting B at index 3 (the last row) with a header
                // at 2 removes 3 and then 2, leaving [H, A]. Removing the entry first keeps
                // clickedPosition - 1 pointing at the header.
                if (clickedPosition == (adapter.getData().size() - 1) && adapter.getData().get(clickedPosition - 1).isHeader) {//点击的条目是最后一条条目
                    adapter.remove(clickedPosition);
                    adapter.remove(clickedPosition - 1);
                    return;
                }
                // An entry between two headers is the only member of its section, so its header
                // goes too; deleting A from [H, A, H, B] removes index 1 and then 0.
                if (clickedPosition != (adapter.getData().size() - 1) && adapter.getData().get(clickedPosition - 1).isHeader && adapter.getData().get(clickedPosition + 1).isHeader) {
                    adapter.remove(clickedPosition);
                    adapter.remove(clickedPosition - 1);
                    return;
                }
                // Otherwise the section still has other entries, so only this row goes.
                adapter.remove(clickedPosition);
            }
        } catch (Exception e) {

        }
    }

    /**
     * Returns the adapter index of the first non-header row whose id, compared by its text form,
     * equals deletedBook's id, or -1 when nothing was chosen or nothing matches.
     */
    private int indexOfDeletedBook() {
        if (deletedBook == null) {
            return -1;
        }
        List<AddressBookSectionEntity> data = adapter.getData();
        for (int i = 0; i < data.size(); i++) {
            AddressBookSectionEntity entity = data.get(i);
            // Header rows carry no entry, so they are skipped before the cast.
            if (!entity.isHeader && String.valueOf(((AdressInfoResponse.AddressBookBean) entity.t).getId()).equals(String.valueOf(deletedBook.getId()))) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public void showNotice(String messsage) {
    }

    @Override
    public void showProgress(int process) {
    }

    @Override
    public void showAddress(String path, String addressType, String messsage) {
    }

    @Override
    public void showDefaultAddress(GetDefaultAddressResponse info) {
    }

    @Override
    public void showAnalysis(AnalysisResponse address) {
    }

    @Override
    public void showWarning(String message) {
    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showEmpty() {
    }

    @Override
    public void showOrderCreated(AddOrderResponse back) {
    }

    @Override
    public void showPrintInfo(GetPrintInfoByOrderResponse back) {
    }

    @Override
    public void showOrderDetails(List<SearchOrderDetailResponse> back) {
    }

    @Override
    public void showPrintImage(Bitmap bitmap, byte[] bytes, boolean isPrinted, String imageUr) {
    }

    /**
     * Presenter callback for a search: a null result shows the message, and any other result
     * rebuilds the list.
     */
    @Override
    public void showAddressInfo(AdressInfoResponse info, String message) {
        if (info == null) {
            showMessage(message);
        } else {
            showAddressBook(info);
        }
    }

    /**
     * Hides the soft keyboard tied to the search field, then closes the screen.
     */
    @OnClick(R.id.back)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                hideSoftWindow(editName);
                finish();
                break;
        }
    }

    /**
     * Rebuilds sections from the response map in its iteration order, one header per key followed
     * by that key's entries; an empty group still adds its header.
     */
    private void showAddressBook(AdressInfoResponse info) {
        sections.clear();
        for (Map.Entry<String, List<AdressInfoResponse.AddressBookBean>> item : info.getAddressBook().entrySet()) {
            sections.add(new AddressBookSectionEntity(true, item.getKey()));
            List<AdressInfoResponse.AddressBookBean> books = item.getValue();
            for (AdressInfoResponse.AddressBookBean book : books) {
                sections.add(new AddressBookSectionEntity(book));
            }
        }
        // A new adapter is built on every result rather than updating the old one, so the click
        // listeners are attached again each time.
        setupAdapter();
    }

    private void setupAdapter() {
        adapter = new SenderAdressBookRecyclerAdapter(R.layout.item_address_book, R.layout.head_address_book_item, sections);
        adapter.openLoadAnimation(BaseQuickAdapter.SLIDEIN_BOTTOM);
        adapter.setEnableLoadMore(true);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recycle.setLayoutManager(manager);
        recycle.setAdapter(adapter);
        // Child views of a row: cl_item asks to delete the entry and tv_edit opens the edit
        // screen.
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Kept so the update result can find this row after the other screen returns.
                clickedPosition = position;
                AddressBookSectionEntity section = ((AddressBookSectionEntity) adapter.getData().get(position));
                switch (view.getId()) {
                    case R.id.cl_item:
                        // Deletion waits for confirmation; only the sure button sends the request.
                        CommonDialogs.showConfirmDialog("提示", "确定删除本条地址信息?", "取消", "确认", context, new DialogCallback() {
                            @Override
                            public void sureButton(String[] data, DialogInterface dialog) {
                                DeleteAdressRequest deleteAdressRequest = new DeleteAdressRequest();
                                // Stored before the request so that showMessage2 can find the row
                                // by id whenever the result arrives.
                                deletedBook = (AdressInfoResponse.AddressBookBean) section.t;
                                deleteAdressRequest.setId(((AdressInfoResponse.AddressBookBean) section.t).getId());
                                presenter.requestDeleteAddress(deleteAdressRequest);
                            }

                            @Override
                            public void forgetButton() {

                            }

                            @Override
                            public void cancelButton() {

                            }
                        });
                        break;
                    case R.id.tv_edit:
                        Intent intent = new Intent(context, UpdateAdressActivity.class);
                        intent.putExtra("title", title);
                        intent.putExtra("data", ((AddressBookSectionEntity) adapter.getData().get(position)).t);
                        // Request code 2 is the value onActivityResult checks before applying the
                        // edited entry.
                        startActivityForResult(intent, 2);
                        break;
                }
            }
        });
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                AddressBookSectionEntity section = (AddressBookSectionEntity) adapter.getData().get(position);
                // Header rows cannot be selected.
                if (section.isHeader) {
                    return;
                }
                // When the title contains 寄件 the caller receives the single entry; otherwise it
                // receives a one-element list. Both go under "adress" with result code 1.
                if (title.contains("寄件")) {
                    Intent intent = new Intent();
                    intent.putExtra("adress", section.t);
                    setResult(1, intent);
                    finish();
                } else {
                    List<AdressInfoResponse.AddressBookBean> lists = new ArrayList<>();
                    AdressInfoResponse.AddressBookBean book = (AdressInfoResponse.AddressBookBean) section.t;
                    lists.add(book);
                    Intent intent = new Intent();
                    // The cast to ArrayList selects the Serializable overload of putExtra, since
                    // List itself is not Serializable.
                    intent.putExtra("adress", (ArrayList) lists);
                    setResult(1, intent);
                    finish();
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

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Clearing the field empties the list locally without a request; any other text
                // starts a new search.
                if (TextUtils.isEmpty(s.toString())) {
                    sections.clear();
                    setupAdapter();
                } else {
                    searchAddress(s.toString());
                }
            }
        });
    }

    private void searchAddress(String keyword) {
        // Each keyword starts over at page 1 with a page size of 50 and mode 0.
        pageIndex = 1;
        AdressInfoRequest request = new AdressInfoRequest();
        request = new AdressInfoRequest();
        request.setMode(0);
        request.setPageIndex(pageIndex);
        request.setPageSize(50);
        request.setKeyword(keyword);
        presenter.requestAddressInfo(request);
    }
}
