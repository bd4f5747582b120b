/*
 * Shows the pending-print order list for the registered device's admin account, filtered by a day
 * preset, a custom date range and a device, or by a typed or scanned keyword, with pull-to-refresh
 * and paging. Every new query builds a fresh RecordInfoRequest kept in currentRequest and sent
 * through the presenter; answers come back through the RecordView callbacks, which fill the
 * adapter and advance the shared pageIndex. Printing collects the checked rows, asks the server
 * for print info, then sorts out real-name and partial-failure cases in dialogs before
 * PrintManager prints the successes and the list is refreshed. The init steps in onViewCreated
 * must run before any query, because queries need the presenter and results need the adapter.
 */
package com.brivitro.zqprinter.mvp.view.record.fragment;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.donkingliang.labels.LabelsView;
import com.google.android.material.tabs.TabLayout;
import com.haibin.calendarview.CalendarLayout;
import com.haibin.calendarview.CalendarView;
import com.brivitro.base.AppConfig;
import com.brivitro.base.ToastUtil;
import com.brivitro.basebiz.component.CommonDialogs;
import com.brivitro.basebiz.component.DialogCallback;
import com.brivitro.basebiz.sp.AppSettings;
import com.brivitro.basebiz.utils.DelayTimer;
import com.brivitro.bluetoothlibrary.YunPrintManager;
import com.brivitro.db.bean.PrintInfoResponse;
import com.brivitro.login.api.entity.response.GetRegisterInfoResponse;
import com.brivitro.print.R;
import com.brivitro.print.serial.inter.printCallBack;
import com.brivitro.print.serial.manager.PrintManager;
import com.brivitro.scannerprint.BarcodeScannerActivity;
import com.brivitro.utils.common.DateUtils;
import com.brivitro.utils.popuwindow.CommonPopupWindow;
import com.brivitro.utils.popuwindow.PopupHelper;
import com.brivitro.zqprinter.api.entity.request.CreateRealNameRequest;
import com.brivitro.zqprinter.api.entity.request.GetPrintInfoByOrderRequest;
import com.brivitro.zqprinter.api.entity.request.QueryDeviceListRequest;
import com.brivitro.zqprinter.api.entity.request.RecordInfoRequest;
import com.brivitro.zqprinter.api.entity.response.CancelOrderResponse;
import com.brivitro.zqprinter.api.entity.response.GetPrintInfoByOrderResponse;
import com.brivitro.zqprinter.api.entity.response.QueryDeviceListResponse;
import com.brivitro.zqprinter.api.entity.response.ReCreateOrderResponse;
import com.brivitro.zqprinter.api.entity.response.RecordOrderInfoResponse;
import com.brivitro.zqprinter.contract.RecordActions;
import com.brivitro.zqprinter.contract.RecordView;
import com.brivitro.zqprinter.presenter.PrintPresenterImpl;
import com.brivitro.zqprinter.mvp.view.autonym.RealNameActivity;
import com.brivitro.zqprinter.mvp.view.bluetooth.BluetoothActivity;
import com.brivitro.zqprinter.mvp.view.custom.WrapContentLinearLayoutManager;
import com.brivitro.zqprinter.mvp.view.record.activity.CancelOrderActivity;
import com.brivitro.zqprinter.mvp.view.record.activity.PendingOrderDetailActivity;
import com.brivitro.zqprinter.mvp.view.record.adapter.RecordPendingRecyclerAdapter;

import in.srain.cube.views.ptr.PtrClassicDefaultHeader;
import in.srain.cube.views.ptr.PtrFrameLayout;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 待打印列表fragment
 */
public class PendingOrderFragment extends BaseRecordFragment implements RecordView {

    @BindView(R.id.search)
    ImageView search;
    @BindView(R.id.select)
    TextView select;
    @BindView(R.id.labels)
    LabelsView labels;
    @BindView(R.id.select_date)
    TextView selectDate;
    @BindView(R.id.recycle)
    RecyclerView recycle;
    /**
     * Holds the search bar above the list; code scrolls it to show or hide that bar.
     */
    @BindView(R.id.scrollView)
    ScrollView scroll;
    @BindView(R.id.editName)
    EditText editName;
    @BindView(R.id.ptr)
    PtrFrameLayout ptr;
    /**
     * Overlay made visible while the filter popup is open and hidden again when it closes,
     * confirms or resets.
     */
    @BindView(R.id.shade)
    RelativeLayout shade;
    @BindView(R.id.cancel)
    TextView cancel;
    @BindView(R.id.scan)
    ImageView scan;

    /**
     * Set only by newInstance, so it is null when the fragment is created any other way; both
     * record callbacks check it before writing the total count into the title.
     */
    private TextView countView;
    /**
     * Created in initRecyclerView; it owns the per-row checked map, keyed by row index, that
     * printing and select-all read.
     */
    private RecordPendingRecyclerAdapter adapter;

    //弹窗布局控件
    private TextView startDateView;
    /**
     * These popup views are bound again each time the filter popup is built, so they point at the
     * latest popup; showDatePicker reads the two date views to limit its calendar range.
     */
    private TextView endDateView;
    private TextView resetView;
    private TextView confirmView;
    /**
     * Day presets in index order: 0 yesterday, 1 today, 2 last seven days, 3 last month.
     * queryByDayRange and the popup confirm handler use the same indices, and the popup reuses
     * this list.
     */
    private ArrayList<String> timeLabels;

    /**
     * Device filter chosen in the popup, cleared to empty when no device label is selected. The
     * tag is kept alongside so a reopened popup can re-select the matching device label.
     */
    private String selectedDeviceId;
    private String selectedDeviceTag;
    /**
     * defaultDayIndex follows the quick labels on the main screen and is what cancelling a search
     * re-queries; selectedDayIndex is the preset the popup shows selected and also changes when
     * the popup confirms. Both start at 1, today.
     */
    private int defaultDayIndex = 1;
    private int selectedDayIndex = 1;
    /**
     * The placeholder texts double as state: while startDateText still equals the start
     * placeholder, no custom start date is pending, and the popup code compares against these
     * literals to decide what to show and query.
     */
    private String startDateText = "开始时间";
    private String endDateText = "结束时间";

    //存储当前列表中选中的数据
    private List<RecordOrderInfoResponse.ItemsBean> selectedItems = new ArrayList<>();
    /**
     * Last query sent. Refresh, load-more and reloadPage reuse it with another page index, and
     * every new search or filter replaces it. It stays null until the first query, which
     * refreshList covers by calling initData.
     */
    private RecordInfoRequest currentRequest;
    /**
     * Page the next request asks for. Each new query resets it to 1, and showRecordInfo increments
     * it after a page arrives while more pages remain, so load-more asks for the following page.
     */
    private int pageIndex = 1;
    /**
     * Cleared when the real-name screen opens so the next onResume skips its refresh once;
     * onResume then sets it back.
     */
    private boolean needReload = true;

    @BindView(R.id.all_print)
    TextView allPrint;
    @BindView(R.id.all_select)
    CheckBox allSelect;
    @BindView(R.id.tv_select_num)
    TextView tvSelectNum;

    /**
     * Created in onViewCreated; every request below goes through it, so none may run before the
     * view exists.
     */
    private RecordActions presenter;
    /**
     * Passed in by newInstance; onResume refreshes only while its first tab is selected.
     */
    TabLayout tabLayout;

    /**
     * Starts printing of the checked rows; the answer arrives in showPrintInfo. repetition is sent
     * as the request flag: false from the print-all button, true when the user asks to fetch again
     * from the missing-mark dialog in printSuccessList.
     */
    private void printSelectedOrders(boolean repetition) {
        //判断当前蓝牙打印是否连接正常
        if (!YunPrintManager.getInstance(getContext()).isConnect() && AppSettings.getInstance().getRemoteDevice() == null) {
            CommonDialogs.showConfirmDialog(
                    "提示",
                    "打印机未连接，请先连接打印机",
                    null,
                    "确认",
                    getContext(),
                    new DialogCallback() {
                        @Override
                        public void sureButton(String[] inputTexts, DialogInterface dialog) {
                            Intent intent = new Intent(getContext(), BluetoothActivity.class);
                            intent.putExtra("ignore", false);
                            startActivity(intent);
                        }

                        @Override
                        public void cancelButton() {

                        }

                        @Override
                        public void forgetButton() {

                        }
                    });
            return;
        }
        // Keys run from 0 to the row count minus one because showRecordInfo adds one entry per
        // loaded row, so index i is also the adapter row. Example: with {0 true, 1 false, 2 true},
        // rows 0 and 2 go into selectedItems and their order ids into orderIds. selectedItems is
        // rebuilt because showPrintInfo matches failed order codes against it.
        Map<Integer, Boolean> checkMap = adapter.getCheckedMap();
        List<String> orderIds = new ArrayList<>();
        selectedItems.clear();
        for (int i = 0; i < checkMap.size(); i++) {
            if (checkMap.get(i)) {
                selectedItems.add(adapter.getItem(i));
                orderIds.add(adapter.getItem(i).getPrintResponse().getOrderId());
            }
        }
        // With nothing checked an error toast is shown and neither the waiting dialog nor a
        // request is started.
        if (orderIds.size() == 0) {
            ToastUtil.showError(getContext(), "请选择需要打印的订单");
            return;
        }

        // The waiting dialog opened here is closed by showPrintInfo when the answer arrives.
        CommonDialogs.showWaiting(getContext());
        GetRegisterInfoResponse info = AppSettings.getInstance().getDeviceInfo(GetRegisterInfoResponse.class);
        GetPrintInfoByOrderRequest request = new GetPrintInfoByOrderRequest();
        request.setOrderCodeList(orderIds);
        request.setRepetition(repetition);
        request.setDeviceId(info.getDeviceId());
        presenter.requestPrintInfoByOrder(request);
    }

    /**
     * Re-queries page 1 of the current filter, or falls back to initData, today's records, before
     * any query exists. Used by pull-to-refresh, after printing and on resume.
     */
    private void refreshList() {
        if (currentRequest == null) {
            initData();
            return;
        }
        pageIndex = 1;
        currentRequest.setPageIndex(pageIndex);
        presenter.requestRecordDetail(currentRequest);
    }

    /**
     * Opens the top filter popup with the day presets, custom start and end dates and device
     * labels built from data. showDeviceList calls it with the device list and showRecordError
     * with null, so the popup still opens, without device labels, after a failed request. While it
     * is open the shade shows and the quick labels, search icon and date caption are hidden; the
     * confirm, reset and dismiss handlers each restore the screen in their own way.
     */
    private void showDeviceFilter(List<QueryDeviceListResponse> data) {
        shade.setVisibility(View.VISIBLE);
        labels.setVisibility(View.GONE);
        search.setVisibility(View.INVISIBLE);
        selectDate.setVisibility(View.GONE);
        //向下弹出第一个popuwindow
        PopupHelper.showTopPopup(
                getActivity(),
                R.layout.pop_top_screening,
                R.style.top_anim_style,
                select,
                new CommonPopupWindow.OnPopupViewListener() {
                    @Override
                    public void onViewCreated(View view, int viewType) {
                        startDateView = view.findViewById(R.id.startDateTv);
                        endDateView = view.findViewById(R.id.endDateTv);
                        resetView = view.findViewById(R.id.resetTv);
                        confirmView = view.findViewById(R.id.confirmTv);
                        LabelsView basicLabels = view.findViewById(R.id.labels);
                        LabelsView deviceLabels = view.findViewById(R.id.deviceLabels);
                        basicLabels.setLabels(timeLabels);
                        basicLabels.setOnLabelClickListener(new LabelsView.OnLabelClickListener() {
                            @Override
                            public void onLabelClick(TextView textView, Object o, int i) {
                                startDateText = "开始时间";
                                endDateText = "结束时间";
                                startDateView.setText(startDateText);
                                endDateView.setText(endDateText);
                            }
                        });
                        // With no custom start date pending, the remembered preset is shown
                        // selected; otherwise the presets stay unselected in plain single mode so
                        // the custom dates stand.
                        if ("开始时间".equals(startDateText)) {
                            basicLabels.setSelects(selectedDayIndex);
                        } else {
                            basicLabels.setSelectType(LabelsView.SelectType.SINGLE);
                        }
                        //基础筛选标签点击事件
                        basicLabels.setOnLabelClickListener(new LabelsView.OnLabelClickListener() {
                            @Override
                            public void onLabelClick(TextView label, Object data, int position) {
                                startDateText = "开始时间";
                                endDateText = "结束时间";
                                startDateView.setText(startDateText);
                                endDateView.setText(endDateText);
                                // Choosing a preset clears any custom dates and switches to
                                // single-irrevocably mode, so tapping the selected preset again
                                // cannot leave none selected; the date picker's confirm switches
                                // back to plain single mode and clears the presets.
                                basicLabels.setSelectType(LabelsView.SelectType.SINGLE_IRREVOCABLY);
                                basicLabels.setSelects(position);
                            }
                        });
                        ArrayList<String> deviceLabelDatas = new ArrayList<>();
                        //设备标签
                        if (data != null && data.size() > 0) {
                            for (QueryDeviceListResponse response : data) {
                                if (!TextUtils.isEmpty(response.getDeviceTag())) {
                                    deviceLabelDatas.add(response.getDeviceTag());
                                }
                            }
                            deviceLabels.setLabels(deviceLabelDatas);
                            // A previous device choice is restored by finding its tag among the
                            // new labels.
                            if (!TextUtils.isEmpty(selectedDeviceId)) {
                                for (int i = 0; i < deviceLabelDatas.size(); i++) {
                                    if (selectedDeviceTag.equals(deviceLabelDatas.get(i))) {
                                        deviceLabels.setSelects(i);
                                    }
                                }
                            }
                        }
                        startDateView.setText(startDateText);
                        endDateView.setText(endDateText);
                        //开始日期点击事件
                        startDateView.setOnClickListener(
                                new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        showDatePicker(true, basicLabels);
                                    }
                                });
                        //结束日期点击事件
                        endDateView.setOnClickListener(
                                new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        showDatePicker(false, basicLabels);
                                    }
                                });
                        //确定按钮点击事件
                        confirmView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                //弹窗关闭事件
                                select.setEnabled(true);
                                // The dismiss listener is removed before dismissing so its restore
                                // logic does not run; this handler sets visibility itself, showing
                                // the date caption in place of the quick labels.
                                PopupHelper.setOnDismissListener(null);
                                PopupHelper.dismiss();
                                shade.setVisibility(View.GONE);
                                selectDate.setVisibility(View.VISIBLE);
                                select.setTextColor(getResources().getColor(R.color.blue_login));
                                Drawable dropdown = getResources().getDrawable(R.drawable.drop_down_arrow_selected);
                                dropdown.setBounds(0, 0, dropdown.getMinimumWidth(), dropdown.getMinimumHeight());
                                select.setCompoundDrawables(null, null, dropdown, null);
                                // No selected device label clears the device filter; otherwise the
                                // selected tag is looked up in data to get the device id, and with
                                // repeated tags the last match wins.
                                if (deviceLabels.getSelectLabels().size() == 0) {
                                    selectedDeviceId = "";
                                    selectedDeviceTag = "";
                                } else {
                                    String tag = (String) deviceLabels.getSelectLabelDatas().get(0);
                                    for (QueryDeviceListResponse response : data) {
                                        if (tag.equals(response.getDeviceTag())) {
                                            selectedDeviceId = response.getDeviceId();
                                            selectedDeviceTag = response.getDeviceTag();
                                        }
                                    }
                                }
                                // No preset selected means a custom range. A missing end falls
                                // back to the start and a missing start to the end, so a single
                                // chosen date queries one day. The picker writes zero-padded
                                // year-month-day text, so compareTo orders dates in time and
                                // reversed dates are swapped. Example: start D+3, end D shows D to
                                // D+3 and queries from D to D+4, since one day is added to the
                                // later date to cover it whole.
                                if (basicLabels.getSelectLabels().size() == 0) {
                                    selectedDayIndex = defaultDayIndex;
                                    startDateText = startDateView.getText().toString();
                                    endDateText = endDateView.getText().toString();
                                    if ("开始时间".equals(startDateText)) {
                                        startDateText = endDateText;
                                    } else if ("结束时间".equals(endDateText)) {
                                        endDateText = startDateText;
                                    }
                                    //如果开始时间大于结束时间，互换数值
                                    if (startDateText.compareTo(endDateText) > 0) {
                                        selectDate.setText(endDateText + "至" + startDateText);
                                        queryByDateRange(endDateText, DateUtils.addDaysToDate(startDateText, 1), selectedDeviceId);
                                    } else {
                                        selectDate.setText(startDateText + "至" + endDateText);
                                        queryByDateRange(startDateText, DateUtils.addDaysToDate(endDateText, 1), selectedDeviceId);
                                    }
                                } else {
                                    startDateText = "开始时间";
                                    endDateText = "结束时间";
                                    String startDate = "";
                                    String endDate = "";
                                    // Presets map to dates: 0 yesterday to today, 1 today to
                                    // tomorrow, 2 six days ago to tomorrow, 3 thirty days ago to
                                    // tomorrow. queryByDateRange adds midnight to both, so this
                                    // matches queryByDayRange except that the device filter is
                                    // also sent.
                                    selectedDayIndex = (int) basicLabels.getSelectLabels().get(0);
                                    if (selectedDayIndex == 0) {
                                        selectDate.setText("昨天");
                                        startDate = DateUtils.getDateBeforeDays(1);
                                        endDate = DateUtils.formatDate(new Date());
                                    }
                                    if (selectedDayIndex == 1) {
                                        selectDate.setText("今天");
                                        startDate = DateUtils.formatDate(new Date());
                                        endDate = DateUtils.getDateAfterDays(1);
                                    }
                                    if (selectedDayIndex == 2) {
                                        selectDate.setText("近七天");
                                        startDate = DateUtils.getDateBeforeDays(6);
                                        endDate = DateUtils.getDateAfterDays(1);
                                    }
                                    if (selectedDayIndex == 3) {
                                        selectDate.setText("近一个月");
                                        startDate = DateUtils.getDateBeforeDays(30);
                                        endDate = DateUtils.getDateAfterDays(1);
                                    }
                                    queryByDateRange(startDate, endDate, selectedDeviceId);
                                }
                            }
                        });
                        //重置按钮点击事件
                        resetView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                //弹窗关闭事件
                                select.setEnabled(true);
                                PopupHelper.setOnDismissListener(null);
                                PopupHelper.dismiss();
                                //重置所有已选择的数据
                                startDateText = "开始时间";
                                endDateText = "结束时间";
                                selectedDayIndex = 1;
                                defaultDayIndex = 1;
                                labels.setSelects(new int[]{1});
                                selectDate.setText("");
                                selectedDeviceId = "";
                                selectedDeviceTag = "";
                                shade.setVisibility(View.GONE);
                                selectDate.setVisibility(View.GONE);
                                labels.setVisibility(View.VISIBLE);
                                search.setVisibility(View.VISIBLE);
                                //重置标签样式
                                select.setTextColor(getResources().getColor(R.color.gray_7));
                                Drawable dropdown = getResources().getDrawable(R.drawable.drop_down_arrow);
                                dropdown.setBounds(0, 0, dropdown.getMinimumWidth(), dropdown.getMinimumHeight());
                                select.setCompoundDrawables(null, null, dropdown, null);
                                queryByDayRange(1);
                            }
                        });
                    }
                });
        // Runs when the popup closes by other means, such as a tap outside: it re-enables the
        // filter button, hides the shade and shows the date caption if one is set, otherwise the
        // quick labels and search icon.
        PopupHelper.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                select.setEnabled(true);
                shade.setVisibility(View.GONE);
                if (!TextUtils.isEmpty(selectDate.getText().toString())) {
                    selectDate.setVisibility(View.VISIBLE);
                } else {
                    labels.setVisibility(View.VISIBLE);
                    search.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * Opens the real-name screen with the senders gathered in showPrintInfo, clearing needReload
     * first so coming back does not trigger onResume's refresh.
     */
    private void openRealNameAuth(List<CreateRealNameRequest.ListBean> buffer) {
        needReload = false;
        Intent intent = new Intent(getContext(), RealNameActivity.class);
        intent.putExtra("info", (Serializable) buffer);
        startActivityForResult(intent, 200);
    }

    /**
     * True when the list cannot scroll further up, that is, its first row is showing;
     * pull-to-refresh may start only then.
     */
    private boolean isListAtTop() {
        return !recycle.canScrollVertically(-1);
    }

    /**
     * Called by CancelClickListener with the tapped row position. The single order is wrapped in a
     * list because the cancel screen takes a list under the cancel extra. Package-private so the
     * popup classes in this package can reach it.
     */
    final void cancelOrder(int pos) {
        ArrayList<RecordOrderInfoResponse.ItemsBean> items = new ArrayList<>();
        items.add(adapter.getItem(pos));
        Intent intent = new Intent(getContext(), CancelOrderActivity.class);
        intent.putExtra("cancel", items);
        startActivity(intent);
    }

    /**
     * Prints the orders that got print info. If any entry has an empty mark, the user first
     * chooses between printing anyway and asking the server again with repetition set; otherwise
     * printing starts at once. Each print completion refreshes the list, and skips that when the
     * fragment is no longer attached to an activity.
     */
    private void printSuccessList(GetPrintInfoByOrderResponse response) {
        boolean markIsEmpty = false;
        for (PrintInfoResponse printInfoResponse : response.getSuccessList()) {
            if (TextUtils.isEmpty(printInfoResponse.getMark())) {
                markIsEmpty = true;
                break;
            }
        }
        if (!markIsEmpty) {
            // The waiting dialog opened here is closed by the refresh answer, since showRecordInfo
            // and showRecordNotice both dismiss loading.
            CommonDialogs.showWaiting(getContext());
            PrintManager.getInstance().print(response.getSuccessList(), new printCallBack() {
                @Override
                public void result(boolean result) {
                    Activity activity = getActivity();
                    if (activity == null) return;
                    // The refresh is posted through runOnUiThread so views are touched on the UI
                    // thread whatever thread the print callback uses.
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            refreshList();
                        }
                    });
                }
            });
        } else {
            CommonDialogs.showConfirmDialog(
                    "异常提示",
                    "大头笔获取失败，请选择\u201c重新获取\u201d或\u201c立即打印\u201d",
                    "重新获取",
                    "立即打印",
                    getContext(),
                    new DialogCallback() {
                        @Override
                        public void sureButton(String[] inputTexts, DialogInterface dialog) {
                            CommonDialogs.showWaiting(getContext());
                            PrintManager.getInstance().print(response.getSuccessList(), new printCallBack() {
                                @Override
                                public void result(boolean result) {
                                    Activity activity = getActivity();
                                    if (activity == null) return;
                                    activity.runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            refreshList();
                                        }
                                    });
                                }
                            });
                        }

                        @Override
                        public void cancelButton() {
                            // Asks the server again for the same checked orders, this time with
                            // repetition true.
                            printSelectedOrders(true);
                        }

                        @Override
                        public void forgetButton() {

                        }
                    });
        }
    }

    /**
     * Clears the keyword, hides the keyboard and, after a short timer, scrolls the search bar back
     * out of view, undoing what the search icon did.
     */
    private void resetSearchInput() {
        editName.setText("");
        hideKeyboard(editName);
        DelayTimer.scheduleTimer(300, new DelayTimer.TimerCallback() {
            @Override
            public void onTick(long time) {
                scroll.smoothScrollTo(0, 1000);
            }
        });
    }

    /**
     * Builds the quick day labels on the main screen and selects today. A tap stores its index in
     * both day indices and queries that range at once.
     */
    private void initDateLabels() {
        timeLabels = new ArrayList<>();
        timeLabels.add("昨天");
        timeLabels.add("今天");
        timeLabels.add("近七天");
        timeLabels.add("近一个月");
        labels.setLabels(timeLabels);
        labels.setOnLabelClickListener(new LabelsView.OnLabelClickListener() {
            @Override
            public void onLabelClick(TextView label, Object data, int position) {
                defaultDayIndex = position;
                selectedDayIndex = position;
                queryByDayRange(position);
            }
        });
        labels.setSelects(new int[]{1});
    }

    /**
     * Scrolls down once laid out so the search bar above the list starts off-screen, and consumes
     * the scroll view's own touches so only code moves it, through the search icon and
     * resetSearchInput.
     */
    private void initScrollView() {
        //默认隐藏顶部搜索框
        scroll.post(new Runnable() {
            @Override
            public void run() {
                scroll.scrollTo(0, 1000);
            }
        });
        scroll.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                //禁用滑动事件
                return true;
            }
        });
    }

    /**
     * Only the keyboard's search action triggers a keyword query; other actions return false so
     * their default handling goes on.
     */
    private void initSearchListener() {
        editName.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    searchByKeyword(editName.getText().toString());
                    hideKeyboard(editName);
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * @param text 头部text
     * @return fragment
     */
    public static PendingOrderFragment newInstance(String text, TextView countView, TabLayout tabLayout) {
        Bundle args = new Bundle();
        args.putString("text", text);
        PendingOrderFragment fragment = new PendingOrderFragment();
        // countView and tabLayout are plain fields rather than arguments, so a fragment the system
        // recreates from saved state has them null; the code using them checks for null.
        fragment.countView = countView;
        fragment.tabLayout = tabLayout;
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Re-sends the current query for page 1 with no waiting dialog; does nothing before the first
     * query. Called whenever the fragment becomes visible.
     */
    public void reloadPage() {
        if (currentRequest == null) return;
        currentRequest.setPageIndex(1);
        presenter.requestRecordDetail(currentRequest);
    }

    /**
     * A keyword search drops the date and device filters: the new request holds only the account,
     * page 1 and the keyword. Used by the keyboard search action and by a scanned barcode.
     */
    public void searchByKeyword(String keyword) {
        CommonDialogs.showWaiting(getContext());
        pageIndex = 1;
        GetRegisterInfoResponse info = AppSettings.getInstance().getDeviceInfo(GetRegisterInfoResponse.class);
        currentRequest = new RecordInfoRequest();
        currentRequest.setAccount(info.getDeviceAdmin());
        currentRequest.setPageIndex(pageIndex);
        currentRequest.setKeyWord(keyword);
        presenter.requestRecordDetail(currentRequest);
    }

    /**
     * begin and end are date-only strings; midnight is appended to both, so end must already be
     * the day after the last day wanted, as the popup's confirm handler passes it.
     */
    public void queryByDateRange(String begin, String end, String deviceId) {
        CommonDialogs.showWaiting(getContext());
        pageIndex = 1;
        GetRegisterInfoResponse info = AppSettings.getInstance().getDeviceInfo(GetRegisterInfoResponse.class);
        currentRequest = new RecordInfoRequest();
        currentRequest.setAccount(info.getDeviceAdmin());
        currentRequest.setDeviceId(deviceId);
        currentRequest.setPageIndex(pageIndex);
        currentRequest.setStartTime(begin + " 00:00:00");
        currentRequest.setEndTime(end + " 00:00:00");
        presenter.requestRecordDetail(currentRequest);
    }

    /**
     * Shows the server's description in a one-button dialog; status is not used and no button does
     * anything more.
     */
    @Override
    public void showVerifyResult(String des, String status) {
        CommonDialogs.showConfirmDialog(
                "异常提示",
                des,
                null,
                "确认",
                getContext(),
                new DialogCallback() {
                    @Override
                    public void cancelButton() {

                    }

                    @Override
                    public void forgetButton() {

                    }

                    @Override
                    public void sureButton(String[] inputTexts, DialogInterface dialog) {

                    }
                });
    }

    /**
     * Opens a bottom calendar to pick one end of the custom range. When the other end is already
     * set, selection is limited to one month either side of it, and the view scrolls to the
     * earliest allowed day for a start date or the latest for an end date. Confirming writes the
     * picked day into the matching date view and clears the preset labels.
     */
    public void showDatePicker(boolean isStartDate, LabelsView labelsView) {
        PopupHelper.showBottomPopup(
                getActivity(),
                R.layout.pop_datepicker,
                R.style.bottom_anim_style,
                select,
                new CommonPopupWindow.OnPopupViewListener() {
                    @Override
                    public void onViewCreated(View view, int viewType) {
                        TextView currMonthTv = view.findViewById(R.id.currMonthTv);
                        TextView selectedYearTv = view.findViewById(R.id.selectedYearTv);
                        final TextView todayTv = view.findViewById(R.id.toDayTv);
                        final CalendarView calendarView = view.findViewById(R.id.calendarView);
                        TextView dayTextView = view.findViewById(R.id.dayTv);
                        if (isStartDate && !"结束时间".equals(endDateView.getText().toString())) {
                            Calendar minCalendar = DateUtils.subtractMonths(endDateView.getText().toString(), 1);
                            Calendar maxCalendar = DateUtils.addMonths(endDateView.getText().toString(), 1);
                            // Calendar.MONTH counts from 0, so 1 is added for the calendar view,
                            // whose months count from 1.
                            calendarView.setRange(minCalendar.get(Calendar.YEAR), minCalendar.get(Calendar.MONTH) + 1, minCalendar.get(Calendar.DAY_OF_MONTH), maxCalendar.get(Calendar.YEAR), maxCalendar.get(Calendar.MONTH) + 1, maxCalendar.get(Calendar.DAY_OF_MONTH));
                            calendarView.scrollToCalendar(minCalendar.get(Calendar.YEAR), minCalendar.get(Calendar.MONTH) + 1, minCalendar.get(Calendar.DAY_OF_MONTH));
                        }
                        if (!isStartDate && !"开始时间".equals(startDateView.getText().toString())) {
                            Calendar minCalendar = DateUtils.subtractMonths(startDateView.getText().toString(), 1);
                            Calendar maxCalendar = DateUtils.addMonths(startDateView.getText().toString(), 1);
                            calendarView.setRange(minCalendar.get(Calendar.YEAR), minCalendar.get(Calendar.MONTH) + 1, minCalendar.get(Calendar.DAY_OF_MONTH), maxCalendar.get(Calendar.YEAR), maxCalendar.get(Calendar.MONTH) + 1, maxCalendar.get(Calendar.DAY_OF_MONTH));
                            calendarView.scrollToCalendar(maxCalendar.get(Calendar.YEAR), maxCalendar.get(Calendar.MONTH) + 1, maxCalendar.get(Calendar.DAY_OF_MONTH));
                        }
                        view.findViewById(R.id.backTodayTv).setOnClickListener(
                                new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        calendarView.scrollToCurrent();
                                    }
                                });
                        final CalendarLayout calendarLayout = view.findViewById(R.id.calendarLayout);

                        selectedYearTv.setText(String.valueOf(calendarView.getCurYear()));
                        calendarView.getCurYear();
                        currMonthTv.setText(calendarView.getCurMonth() + "月" + calendarView.getCurDay() + "日");
                        todayTv.setText("今日");
                        dayTextView.setText(String.valueOf(calendarView.getCurDay()));
                        calendarView.setOnCalendarSelectListener(
                                new CalendarView.OnCalendarSelectListener() {
                                    @Override
                                    public void onCalendarSelect(com.haibin.calendarview.Calendar calendar, boolean isClick) {
                                        // The header follows the selected day: month and day in
                                        // one label, the year in another, and the lunar text in
                                        // the today label.
                                        todayTv.setVisibility(View.VISIBLE);
                                        selectedYearTv.setVisibility(View.VISIBLE);
                                        currMonthTv.setText(calendar.getMonth() + "月" + calendar.getDay() + "日");
                                        selectedYearTv.setText(String.valueOf(calendar.getYear()));
                                        todayTv.setText(calendar.getLunar());
                                    }

                                    @Override
                                    public void onCalendarOutOfRange(com.haibin.calendarview.Calendar calendar) {

                                    }
                                });

                        view.findViewById(R.id.tv_cancel)
                                .setOnClickListener(
                                        new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                PopupHelper.hide();
                                            }
                                        });
                        view.findViewById(R.id.tv_sure)
                                .setOnClickListener(
                                        new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                PopupHelper.hide();
                                                labelsView.setSelectType(LabelsView.SelectType.SINGLE);
                                                labelsView.clearAllSelect();
                                                com.haibin.calendarview.Calendar calendar = calendarView.getSelectedCalendar();
                                                if (isStartDate) {
                                                    // Month and day are zero-padded, so month 3, day 7
                                                    // of year Y gives Y-03-07; the fixed width keeps the
                                                    // string comparison in the popup confirm handler in
                                                    // date order.
                                                    String startDataText = calendar.getYear()
                                                            + "-"
                                                            + (calendar.getMonth() < 10
                                                            ? "0" + calendar.getMonth()
                                                            : calendar.getMonth())
                                                            + "-"
                                                            + (calendar.getDay() < 10
                                                            ? "0" + calendar.getDay()
                                                            : calendar.getDay());
                                                    startDateView.setText(startDataText);
                                                } else {
                                                    String endDataText = calendar.getYear()
                                                            + "-"
                                                            + (calendar.getMonth() < 10
                                                            ? "0" + calendar.getMonth()
                                                            : calendar.getMonth())
                                                            + "-"
                                                            + (calendar.getDay() < 10
                                                            ? "0" + calendar.getDay()
                                                            : calendar.getDay());
                                                    endDateView.setText(endDataText);
                                                }
                                            }
                                        });
                        calendarView.setOnYearChangeListener(
                                new CalendarView.OnYearChangeListener() {
                                    @Override
                                    public void onYearChange(int year) {
                                        currMonthTv.setText(String.valueOf(year));
                                    }
                                });
                    }
                });
    }

    /**
     * Handles the print-info answer. First, each failure with status S11 is matched to a checked
     * order and its sender gathered once per phone number; if any are gathered, only real-name
     * verification is offered and nothing prints. Otherwise, with both successes and failures, the
     * first failure's code picks the wording (already printed for S04, no waybill number for S05,
     * generic for the rest) before printing the successes; successes alone print at once; with
     * none, the first failure's message is shown.
     */
    @Override
    public void showPrintInfo(GetPrintInfoByOrderResponse response) {
        CommonDialogs.dismissLoading();
        //实名数据校验
        final List<CreateRealNameRequest.ListBean> buffer = new ArrayList<>();
        for (GetPrintInfoByOrderResponse.FailListBean bean : response.getFailList()) {
            if (!"S11".equals(bean.getStatusCode())) {
                continue;
            }
            for (RecordOrderInfoResponse.ItemsBean itemsBean : selectedItems) {
                if (itemsBean.getPrintResponse().getOrderId().equals(bean.getOrderCode())) {
                    boolean exist = false;
                    for (CreateRealNameRequest.ListBean tempItem : buffer) {
                        // Senders are deduplicated by phone number. Example: three S11 failures
                        // whose orders share two sender phones give two entries, and the dialog
                        // reports two senders. The break after adding stops at the first checked
                        // order matching the code.
                        if (itemsBean.getPrintResponse().getSendPhone().equals(tempItem.getMobileNumber())) {
                            exist = true;
                            break;
                        }
                    }
                    if (exist) {
                        break;
                    }
                    CreateRealNameRequest.ListBean listBean = new CreateRealNameRequest.ListBean();
                    listBean.setName(itemsBean.getPrintResponse().getSendName());
                    listBean.setMobileNumber(itemsBean.getPrintResponse().getSendPhone());
                    listBean.setAddress(itemsBean.getPrintResponse().getSendAddress());
                    listBean.setProvince(itemsBean.getPrintResponse().getSendProv());
                    listBean.setCity(itemsBean.getPrintResponse().getSendCity());
                    listBean.setCounty(itemsBean.getPrintResponse().getSendArea());
                    buffer.add(listBean);
                    break;
                }
            }
        }
        if (buffer.size() > 0) {
            CommonDialogs.showConfirmDialog(
                    "提示",
                    "亲~有" + buffer.size() + "个寄件人没有实名认证，无法打印哦~",
                    "取消",
                    "立即实名",
                    getContext(),
                    new DialogCallback() {
                        @Override
                        public void sureButton(String[] inputTexts, DialogInterface dialog) {
                            openRealNameAuth(buffer);
                        }

                        @Override
                        public void cancelButton() {

                        }

                        @Override
                        public void forgetButton() {

                        }
                    });
            return;
        }
        if (response.getSuccessList() != null && response.getSuccessList().size() != 0) {
            if (response.getFailList() != null && response.getFailList().size() != 0) {
                // Only the first failure's code chooses the text, while the counts cover whole
                // lists; e.g. 2 failures and 5 successes ask whether to continue with the
                // remaining 5.
                final GetPrintInfoByOrderResponse.FailListBean errorInfo = response.getFailList().get(0);
                if ("S04".equals(errorInfo.getStatusCode())) {
                    CommonDialogs.showConfirmDialog(
                            "异常提示",
                            "有" + response.getFailList().size() + "个订单已打印，无法重复打印，是否继续打印剩余" + response.getSuccessList().size() + "个订单?",
                            "取消",
                            "确认",
                            getContext(),
                            new DialogCallback() {
                                @Override
                                public void sureButton(String[] inputTexts, DialogInterface dialog) {
                                    printSuccessList(response);
                                }

                                @Override
                                public void cancelButton() {

                                }

                                @Override
                                public void forgetButton() {

                                }
                            });
                } else if ("S05".equals(errorInfo.getStatusCode())) {
                    CommonDialogs.showConfirmDialog(
                            "异常提示",
                            "有" + response.getFailList().size() + "个订单无法获取运单号，不能打印，是否继续打印剩余" + response.getSuccessList().size() + "个订单?",
                            "取消",
                            "确认",
                            getContext(),
                            new DialogCallback() {
                                @Override
                                public void sureButton(String[] inputTexts, DialogInterface dialog) {
                                    printSuccessList(response);
                                }

                                @Override
                                public void cancelButton() {

                                }

                                @Override
                                public void forgetButton() {

                                }
                            });
                } else {
                    CommonDialogs.showConfirmDialog(
                            "异常提示",
                            "有" + response.getFailList().size() + "个订单异常，无法打印，是否继续打印剩余" + response.getSuccessList().size() + "个订单?",
                            "取消",
                            "确认",
                            getContext(),
                            new DialogCallback() {
                                @Override
                                public void sureButton(String[] inputTexts, DialogInterface dialog) {
                                    printSuccessList(response);
                                }

                                @Override
                                public void cancelButton() {

                                }

                                @Override
                                public void forgetButton() {

                                }
                            });
                }
            } else {
                printSuccessList(response);
            }
        } else {
            // Reached when the success list is null or empty; only the first failure's message is
            // shown and nothing prints.
            final GetPrintInfoByOrderResponse.FailListBean errorInfo = response.getFailList().get(0);
            CommonDialogs.showConfirmDialog(
                    "异常提示",
                    errorInfo.getMessage(),
                    null,
                    "确认",
                    getContext(),
                    new DialogCallback() {
                        @Override
                        public void sureButton(String[] inputTexts, DialogInterface dialog) {
                        }

                        @Override
                        public void cancelButton() {

                        }

                        @Override
                        public void forgetButton() {

                        }
                    });
        }
    }

    @Override
    public void showReCreateOrder(ReCreateOrderResponse reCreateOrderResponse) {

    }


    /**
     * Queries today's records, from today's midnight to tomorrow's, for the registered admin
     * account, with no device filter and no waiting dialog.
     */
    public void initData() {
        pageIndex = 1;
        String startDate = DateUtils.formatDate(new Date()) + " 00:00:00";
        String endDate = DateUtils.getDateAfterDays(1) + " 00:00:00";
        GetRegisterInfoResponse info = AppSettings.getInstance().getDeviceInfo(GetRegisterInfoResponse.class);
        currentRequest = new RecordInfoRequest();
        currentRequest.setAccount(info.getDeviceAdmin());
        currentRequest.setPageIndex(pageIndex);
        currentRequest.setStartTime(startDate);
        currentRequest.setEndTime(endDate);
        presenter.requestRecordDetail(currentRequest);
    }

    /**
     * Re-enables the filter button and opens the popup with no device labels, so filtering by date
     * still works after a failed request.
     */
    @Override
    public void showRecordError(String message) {
        select.setEnabled(true);
        showDeviceFilter(null);
    }

    @Override
    public void showDeviceList(List<QueryDeviceListResponse> data) {
        showDeviceFilter(data);
    }

    /**
     * Called when the record request yields a message instead of data: stops the refresh spinner
     * and loading dialog, shows 0 in the title count and shows the message. Rows already in the
     * adapter are kept.
     */
    @Override
    public void showRecordNotice(String message) {
        ptr.refreshComplete();
        CommonDialogs.dismissLoading();
        if (countView != null) {
            countView.setText(getString(R.string.homePageTitle) + "(0)");
        }
        // pageIndex above 1 means page 1 already arrived, so this answer was for a load-more
        // request.
        if (pageIndex > 1) {
            adapter.loadMoreFail();
        }
        showMessage(message);
    }

    /**
     * Page 1 replaces all rows with a fresh checked map, all unchecked; later pages are appended
     * and their map keys continue from the current row count. Example: 20 rows loaded and 20 more
     * arrive, so keys 20 to 39 are added as unchecked and earlier checks stay.
     */
    @Override
    public void showRecordInfo(final RecordOrderInfoResponse response) {
        ptr.refreshComplete();
        CommonDialogs.dismissLoading();
        if (countView != null) {
            countView.setText(getString(R.string.homePageTitle) + "(" + response.getCount() + ")");
        }
        if (pageIndex == 1) {
            Map<Integer, Boolean> checkMap = new HashMap<>();
            for (int i = 0; i < response.getItems().size(); i++) {
                checkMap.put(i, false);
            }
            adapter.setCheckedMap(checkMap);
            adapter.setNewData(response.getItems());
        } else {
            int lastSize = adapter.getData().size();
            Map<Integer, Boolean> checkMap = adapter.getCheckedMap();
            for (int i = 0; i < response.getItems().size(); i++) {
                checkMap.put(lastSize + i, false);
            }
            adapter.setCheckedMap(checkMap);
            adapter.addData(response.getItems());
        }
        // Paging example with 3 pages: page 1 arrives, load more completes and pageIndex becomes
        // 2; page 2 arrives, pageIndex becomes 3; page 3 arrives, pageIndex equals pages and
        // load-more ends. With one page or fewer, load-more is also switched off.
        if (response.getPages() <= 1) {
            adapter.loadMoreEnd();
            adapter.setEnableLoadMore(false);
        } else if (pageIndex == response.getPages()) {
            adapter.loadMoreEnd();
        } else {
            adapter.loadMoreComplete();
            pageIndex++;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_record_pending;
    }

    /**
     * Pull-to-refresh waits one second, then calls refreshList; showRecordInfo or showRecordNotice
     * ends the spinner through refreshComplete. Horizontal drags do not start it, and it may begin
     * only while the list is at its top.
     */
    public void initRefresh() {
        PtrClassicDefaultHeader classicDefaultHeader = new PtrClassicDefaultHeader(getContext());
        classicDefaultHeader.setPadding(0, in.srain.cube.views.ptr.util.PtrLocalDisplay.dp2px(15), 0, 0);
        ptr.setHeaderView(classicDefaultHeader);
        ptr.addPtrUIHandler(classicDefaultHeader);
        ptr.disableWhenHorizontalMove(true);
        ptr.setPtrHandler(new in.srain.cube.views.ptr.PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                ptr.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        refreshList();
                    }
                }, 1000);
            }

            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                return isListAtTop();
            }
        });
    }

    /**
     * The adapter is given the select-all checkbox and the selected-count label. Row taps open the
     * detail screen with that order, child taps go to OrderItemChildClickListener for cancelling,
     * and load-more sends currentRequest with pageIndex, which showRecordInfo has already moved to
     * the next page.
     */
    public void initRecyclerView() {
        adapter = new RecordPendingRecyclerAdapter(R.layout.item_record_pending, allSelect, tvSelectNum);
        adapter.openLoadAnimation(BaseQuickAdapter.SLIDEIN_BOTTOM);
        adapter.setEnableLoadMore(true);
        LinearLayoutManager manager = new WrapContentLinearLayoutManager(getContext());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recycle.setLayoutManager(manager);
        recycle.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(getContext(), PendingOrderDetailActivity.class);
                intent.putExtra("detail", (Serializable) adapter.getItem(position));
                startActivity(intent);
            }
        });
        adapter.setOnItemChildClickListener(new OrderItemChildClickListener(this));
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                currentRequest.setPageIndex(pageIndex);
                presenter.requestRecordDetail(currentRequest);
            }
        }, recycle);
        // Shown by the adapter when it holds no rows.
        adapter.setEmptyView(getLayoutInflater().inflate(R.layout.empty_layout, null));
    }

    /**
     * Same presets as the popup, used by the main screen labels: 0 yesterday to today, 1 today to
     * tomorrow, 2 six days ago to tomorrow, 3 thirty days ago to tomorrow, all at midnight. Range
     * 2 thus spans seven calendar days, today included. No device filter is sent, and any other
     * index leaves both times empty.
     */
    public void queryByDayRange(int range) {
        CommonDialogs.showWaiting(getContext());
        pageIndex = 1;
        String startDate = "";
        String endDate = "";
        if (range == 0) {
            startDate = DateUtils.getDateBeforeDays(1) + " 00:00:00";
            endDate = DateUtils.formatDate(new Date()) + " 00:00:00";
        }
        if (range == 1) {
            startDate = DateUtils.formatDate(new Date()) + " 00:00:00";
            endDate = DateUtils.getDateAfterDays(1) + " 00:00:00";
        }
        if (range == 2) {
            startDate = DateUtils.getDateBeforeDays(6) + " 00:00:00";
            endDate = DateUtils.getDateAfterDays(1) + " 00:00:00";
        }
        if (range == 3) {
            startDate = DateUtils.getDateBeforeDays(30) + " 00:00:00";
            endDate = DateUtils.getDateAfterDays(1) + " 00:00:00";
        }
        GetRegisterInfoResponse info = AppSettings.getInstance().getDeviceInfo(GetRegisterInfoResponse.class);
        currentRequest = new RecordInfoRequest();
        currentRequest.setAccount(info.getDeviceAdmin());
        currentRequest.setPageIndex(pageIndex);
        currentRequest.setStartTime(startDate);
        currentRequest.setEndTime(endDate);
        presenter.requestRecordDetail(currentRequest);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The presenter is made first so every listener the init steps wire up can send requests
        // through it.
        presenter = new PrintPresenterImpl(this);
        initRefresh();
        initDateLabels();
        initScrollView();
        initSearchListener();
        initRecyclerView();
    }

    @OnClick({R.id.search, R.id.select, R.id.cancel, R.id.scan, R.id.all_print, R.id.all_select})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.search:
                // Scrolls back to the top to reveal the search bar that initScrollView hid, then
                // opens the keyboard on it.
                scroll.smoothScrollTo(0, 0);
                showKeyboard(editName);
                break;
            case R.id.select:
                // The filter button stays disabled until the popup closes, confirms or resets, or
                // the request fails, so repeated taps do not stack requests; the device list
                // answer opens the popup through showDeviceList.
                select.setEnabled(false);
                //点击筛选，请求设备列表
                GetRegisterInfoResponse info = AppSettings.getInstance().getDeviceInfo(GetRegisterInfoResponse.class);
                QueryDeviceListRequest request = new QueryDeviceListRequest();
                request.setAccount(info.getDeviceAdmin());
                presenter.requestDeviceList(request);
                break;
            case R.id.cancel:
                // Cancelling a search clears the keyword and returns to the day range last picked
                // on the main screen labels.
                resetSearchInput();
                queryByDayRange(defaultDayIndex);
                break;
            case R.id.scan:
                // The scanned text comes back in onActivityResult under request code 1.
                startActivityForResult(new Intent(getContext(), BarcodeScannerActivity.class), 1);
                break;
            case R.id.all_print:
                // Print-all does nothing on an empty list; otherwise it prints only the checked
                // rows.
                if (adapter == null || adapter.getData().size() <= 0) {
                    break;
                }
                printSelectedOrders(false);
                break;
            case R.id.all_select:
                if (adapter == null || allSelect == null) {
                    break;
                }
                // Sets every row's check state to the checkbox state, then redraws all rows.
                if (allSelect.isChecked()) {
                    adapter.initCheckBox(true);
                } else {
                    adapter.initCheckBox(false);
                }
                adapter.notifyDataSetChanged();
                break;
        }
    }

    @Override
    public void showCancelOrders(List<CancelOrderResponse> responses) {

    }

    /**
     * Each time the fragment becomes visible it re-requests page 1 of the current query, if one
     * exists.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            reloadPage();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the scanner's request code 1 with result code 1 is handled: the scanned text fills
        // the search box and is searched as a keyword.
        if (requestCode == 1 && resultCode == 1) {
            String result = data.getStringExtra("barcode");
            editName.setText(result);
            searchByKeyword(result);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshes only while the first tab is selected; with no tab layout it never refreshes
        // here.
        if (tabLayout == null || tabLayout.getSelectedTabPosition() != 0) return;
        // resumeRefreshEnabled is a static flag on AppConfig, so any code that sets it false makes
        // the next resume here skip its refresh and set it back to true.
        if (!AppConfig.resumeRefreshEnabled) {
            //第一次渲染页面时，不应该主动加载数据
            AppConfig.resumeRefreshEnabled = true;
            return;
        }
        //如果已打开实名认证页面，需要阻止页面被自动刷新
        if (!needReload) {
            needReload = true;
            AppConfig.resumeRefreshEnabled = true;
            return;
        }
        refreshList();
    }
}
