/*
 * Shows the list of printed-order records, with date, device and keyword filters, paging,
 * pull-to-refresh and reprinting. Each search builds a RecordInfoRequest and sends it to the
 * presenter. The presenter answers through the RecordView callbacks, where showRecordInfo fills
 * the adapter and advances pageIndex so load-more can reuse the same request for the next page.
 * Reprinting checked rows first asks the presenter to recreate their orders; showReCreateOrder
 * then decides what to print and prints through PrintManager, whose callback reloads the list on
 * the UI thread.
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
import com.brivitro.db.bean.emum.SheetMode;
import com.brivitro.login.api.entity.response.GetRegisterInfoResponse;
import com.brivitro.print.R;
import com.brivitro.print.serial.inter.printCallBack;
import com.brivitro.print.serial.manager.PrintManager;
import com.brivitro.scannerprint.BarcodeScannerActivity;
import com.brivitro.utils.common.DateUtils;
import com.brivitro.utils.popuwindow.CommonPopupWindow;
import com.brivitro.utils.popuwindow.PopupHelper;
import com.brivitro.zqprinter.api.entity.request.QueryDeviceListRequest;
import com.brivitro.zqprinter.api.entity.request.ReCreateOrderRequest;
import com.brivitro.zqprinter.api.entity.request.RecordInfoRequest;
import com.brivitro.zqprinter.api.entity.response.CancelOrderResponse;
import com.brivitro.zqprinter.api.entity.response.GetPrintInfoByOrderResponse;
import com.brivitro.zqprinter.api.entity.response.QueryDeviceListResponse;
import com.brivitro.zqprinter.api.entity.response.ReCreateOrderResponse;
import com.brivitro.zqprinter.api.entity.response.RecordOrderInfoResponse;
import com.brivitro.zqprinter.contract.RecordActions;
import com.brivitro.zqprinter.contract.RecordView;
import com.brivitro.zqprinter.presenter.PrintPresenterImpl;
import com.brivitro.zqprinter.mvp.view.bluetooth.BluetoothActivity;
import com.brivitro.zqprinter.mvp.view.custom.WrapContentLinearLayoutManager;
import com.brivitro.zqprinter.mvp.view.record.activity.PrintedDetailActivity;
import com.brivitro.zqprinter.mvp.view.record.adapter.RecordPrintedRecyclerAdapter;

import in.srain.cube.views.ptr.PtrClassicDefaultHeader;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PrintedFragment extends BaseRecordFragment implements RecordView {

    @BindView(R.id.all_select)
    CheckBox allSelect;
    @BindView(R.id.cancel)
    TextView cancel;
    @BindView(R.id.editName)
    EditText editName;
    @BindView(R.id.labels)
    LabelsView labels;
    @BindView(R.id.print_again)
    TextView printAgain;
    @BindView(R.id.ptr)
    PtrFrameLayout ptr;
    @BindView(R.id.recycle)
    RecyclerView recycle;
    @BindView(R.id.scan)
    ImageView scan;
    @BindView(R.id.scrollView)
    ScrollView scroll;
    @BindView(R.id.search)
    ImageView search;
    @BindView(R.id.select)
    TextView select;
    @BindView(R.id.select_date)
    TextView selectDate;
    @BindView(R.id.shade)
    RelativeLayout shade;
    @BindView(R.id.tv_select_num)
    TextView tvSelectNum;

    /**
     * Package-visible so the row listeners can read items by position. Its checked map must hold
     * one key per row index starting at 0; showRecordInfo maintains this and printSelected relies
     * on it.
     */
    RecordPrintedRecyclerAdapter adapter;
    /**
     * Set by newInstance and possibly null; onResume reloads only while this layout's selected tab
     * is at index 1.
     */
    TabLayout tabLayout;

    private RecordActions presenter;
    /**
     * The last search sent. Load-more and reloadData resend it with a new page index, so it
     * carries the current filters. It is null until the first search, and in that case reloadData
     * falls back to initData.
     */
    private RecordInfoRequest request;
    private TextView countText;
    /**
     * Device filter kept across popup openings; an empty string means no device filter. The tag is
     * used to re-mark the matching label when the popup reopens.
     */
    private String selectedDeviceId;
    private String selectedDeviceTag;
    /**
     * Views of the currently open filter popup, reassigned each time it opens.
     */
    private TextView startTimeText;
    private TextView endTimeText;
    private TextView resetButton;
    private TextView confirmButton;
    /**
     * Quick-range labels shared by the main label row and the popup's date row. Their indices 0 to
     * 3 are the day offsets used by searchByDayOffset and by the popup's confirm handler.
     */
    private ArrayList<String> dayLabels;
    /**
     * labelIndex is the quick range shown as selected in the popup. initLabelIndex is the one
     * picked on the main row, and it is the fallback when the popup has neither a label nor dates.
     * Both start at 1, which is today.
     */
    private int labelIndex = 1;
    private int initLabelIndex = 1;
    /**
     * These placeholder texts double as the "no date picked" marker: the code compares against
     * these strings instead of testing for null.
     */
    private String startTime = "开始时间";
    private String endTime = "结束时间";
    /**
     * Page number sent in the next request. Every new search resets it to 1, and showRecordInfo
     * advances it while more pages remain.
     */
    private int pageIndex = 1;

    /**
     * Reprints every checked row by asking the presenter to recreate their orders; the answer
     * arrives in showReCreateOrder.
     */
    private void printSelected() {
        // An unconnected printer blocks printing only when no remote device is stored either; with
        // a stored device the request goes ahead. In the blocked case the dialog's sure button
        // opens the Bluetooth screen.
        if (!YunPrintManager.getInstance(getContext()).isConnect()) {//打印机是否连接
            if (AppSettings.getInstance().getRemoteDevice() == null) {
                CommonDialogs.showConfirmDialog("提示", "打印机未连接，请先连接打印机"
                        , null, "确认", getContext(), new DialogCallback() {
                            @Override
                            public void sureButton(String[] content, DialogInterface dialog) {
                                Intent intent = new Intent(getContext(), BluetoothActivity.class);
                                intent.putExtra("ignore", false);
                                startActivity(intent);
                            }

                            @Override
                            public void forgetButton() {

                            }

                            @Override
                            public void cancelButton() {

                            }

                        });
                return;
            }
        }
        // Walks keys 0..size-1, which assumes the checked map has exactly one entry per row index
        // in adapter order, as showRecordInfo builds it.
        Map<Integer, Boolean> checkedMap = adapter.getCheckedMap();
        List<String> codes = new ArrayList<>();
        for (int i = 0; i < checkedMap.size(); i++) {
            if (checkedMap.get(i)) {
                codes.add(adapter.getItem(i)
                        .getPrintResponse().getOrderId());
            }
        }
        // When nothing is checked, an error is shown and no request is sent.
        if (codes.size() == 0) {
            ToastUtil.showError(getContext(), "请选择需要打印的订单");
            return;
        }
        // The loading dialog stays up until showReCreateOrder dismisses it.
        CommonDialogs.showLoading(getContext());
        GetRegisterInfoResponse deviceInfo = AppSettings.getInstance().getDeviceInfo(GetRegisterInfoResponse.class);
        ReCreateOrderRequest rCRequest = new ReCreateOrderRequest();
        // The recreate request carries this device's id from the stored registration info,
        // together with the collected order ids.
        rCRequest.setDeviceId(deviceInfo.getDeviceId());
        rCRequest.setOrderCodeList(codes);
        presenter.requestReCreateOrder(rCRequest);
    }

    /**
     * Refreshes from page 1 using the last request's filters, or loads today's records if no
     * search has run yet.
     */
    private void reloadData() {
        if (request == null) {
            initData();
        } else {
            pageIndex = 1;
            request.setPageIndex(pageIndex);
            presenter.requestRecordInfo(request);
        }
    }

    /**
     * Opens the filter dropdown under the select button, where a quick date label or a picked
     * start/end date can be combined with one device. The main label row, search icon and range
     * text are hidden while it is open; confirm, reset and other dismissals each restore them
     * separately. A null or empty list leaves the device labels unset.
     */
    private void showDeviceFilterPopup(final List<QueryDeviceListResponse> list) {
        shade.setVisibility(View.VISIBLE);
        labels.setVisibility(View.GONE);
        search.setVisibility(View.INVISIBLE);
        selectDate.setVisibility(View.GONE);
        PopupHelper.showAsDropDown(getActivity(), R.layout.layout_print_device_filter, R.style.top_anim_style, select, new CommonPopupWindow.OnPopupViewListener() {
            @Override
            public void onViewCreated(final View view, int layoutResId) {
                startTimeText = (TextView) view.findViewById(R.id.startTime);
                endTimeText = (TextView) view.findViewById(R.id.endTime);
                resetButton = (TextView) view.findViewById(R.id.reset);
                confirmButton = (TextView) view.findViewById(R.id.confirm);
                final LabelsView dateLabels = (LabelsView) view.findViewById(R.id.dateLabels);
                final LabelsView deviceLabels = (LabelsView) view.findViewById(R.id.deviceLabels);
                dateLabels.setLabels(dayLabels);
                dateLabels.setOnLabelClickListener(new LabelsView.OnLabelClickListener() {
                    @Override
                    public void onLabelClick(TextView label, Object data, int position) {
                        //清空时间
                        startTime = "开始时间";
                        endTime = "结束时间";
                        startTimeText.setText(startTime);
                        endTimeText.setText(endTime);
                    }
                });
                // With no custom start date, the popup preselects the remembered quick label. With
                // custom dates it only sets single selection, so no label is marked.
                if ("开始时间".equals(startTime)) {
                    dateLabels.setSelects(labelIndex);
                } else {
                    dateLabels.setSelectType(LabelsView.SelectType.SINGLE);
                }
                //标签和日期选择互斥
                dateLabels.setOnLabelClickListener(new LabelsView.OnLabelClickListener() {
                    @Override
                    public void onLabelClick(TextView label, Object data, int position) {
                        //清空时间
                        startTime = "开始时间";
                        endTime = "结束时间";
                        startTimeText.setText(startTime);
                        endTimeText.setText(endTime);
                        // SINGLE_IRREVOCABLY keeps the tapped label selected even if it is tapped
                        // again. Confirming a date in showDatePicker switches back to SINGLE and
                        // clears the selection.
                        dateLabels.setSelectType(LabelsView.SelectType.SINGLE_IRREVOCABLY);
                        dateLabels.setSelects(position);
                    }
                });

                // Only devices with a non-empty tag become labels, so label positions need not
                // match list positions; the confirm handler maps back by tag text.
                ArrayList<String> data = new ArrayList<>();
                if (list != null && list.size() > 0) {
                    for (QueryDeviceListResponse response : list) {
                        if (!TextUtils.isEmpty(response.getDeviceTag())) {
                            data.add(response.getDeviceTag());
                        }
                    }
                    deviceLabels.setLabels(data);
                    // Re-marks the previously chosen device by matching its stored tag against the
                    // label texts.
                    if (!TextUtils.isEmpty(selectedDeviceId)) {
                        for (int i = 0; i < data.size(); i++) {
                            if (selectedDeviceTag.equals(data.get(i))) {
                                deviceLabels.setSelects(new int[]{i});
                            }
                        }

                    }
                }
                startTimeText.setText(startTime);
                endTimeText.setText(endTime);

                // Each date text opens the calendar for its own end of the range.
                startTimeText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showDatePicker(true, dateLabels);
                    }
                });
                endTimeText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showDatePicker(false, dateLabels);
                    }
                });
                // Confirm closes the popup, shows the chosen range text in place of the main
                // labels, and runs a date-range search with the chosen device.
                confirmButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        select.setEnabled(true);
                        // The dismiss listener is cleared before dismissing, so its restore logic
                        // does not run and undo the visibility set here; reset does the same.
                        PopupHelper.setOnDismissListener(null);
                        PopupHelper.dismiss();
                        shade.setVisibility(View.GONE);
                        selectDate.setVisibility(View.VISIBLE);
                        select.setTextColor(getResources().getColor(R.color.blue_login));
                        Drawable drawableK = getResources().getDrawable(R.mipmap.icon_select);
                        drawableK.setBounds(0, 0, drawableK.getMinimumWidth(), drawableK.getMinimumHeight());
                        select.setCompoundDrawables(null, null, drawableK, null);
                        //选择设备
                        List selectLabels = deviceLabels.getSelectLabels();
                        // No device label means no device filter. Otherwise the label text is
                        // looked up in the list, and with duplicate tags the last match wins.
                        if (selectLabels.size() == 0) {
                            selectedDeviceId = "";
                            selectedDeviceTag = "";
                        } else {
                            String deviceName = (String) deviceLabels.getSelectLabelDatas().get(0);
                            for (QueryDeviceListResponse response : list) {
                                if (deviceName.equals(response.getDeviceTag())) {
                                    selectedDeviceId = response.getDeviceId();
                                    selectedDeviceTag = response.getDeviceTag();
                                }
                            }
                        }
                        //选择日期
                        List selectLabelDatas = dateLabels.getSelectLabels();
                        // No quick label and no date falls back to the main row's label.
                        if (selectLabelDatas.size() == 0 && "开始时间".equals(startTimeText.getText().toString())
                                && "结束时间".equals(endTimeText.getText().toString())) {
                            selectLabelDatas = new ArrayList<>();
                            selectLabelDatas.add(initLabelIndex);
                        }
                        // No quick label selected means a custom range from the two date texts; a
                        // missing end takes the other end's date. labelIndex returns to the main
                        // row's choice.
                        if (selectLabelDatas.size() == 0) {
                            labelIndex = initLabelIndex;
                            startTime = startTimeText.getText().toString();
                            endTime = endTimeText.getText().toString();
                            // When only one end is picked, both ends become that day. For example,
                            // a start placeholder with end D gives the range D to D. Two
                            // placeholders cannot reach this point, because the fallback above
                            // then supplies a label.
                            if ("开始时间".equals(startTime)) {
                                startTime = endTime;
                            }
                            if ("结束时间".equals(endTime)) {
                                endTime = startTime;
                            }
                            String startTimeTem;
                            String endTimeTem;
                            // Both texts come from the picker's zero-padded year-month-day form,
                            // so string order is date order, and reversed ends are swapped. The
                            // end moves one day later because the request runs to that day's
                            // midnight. For example, D1 to D3 queries D1 00:00:00 to D4 00:00:00
                            // and displays "D1至D3".
                            if (startTime.compareTo(endTime) > 0) {
                                startTimeTem = endTime;
                                endTimeTem = DateUtils.addDaysToDate(startTime, 1);
                                selectDate.setText(endTime + "至" + startTime);
                            } else {
                                startTimeTem = startTime;
                                endTimeTem = DateUtils.addDaysToDate(endTime, 1);
                                selectDate.setText(startTime + "至" + endTime);
                            }
                            searchByDateRange(startTimeTem, endTimeTem, selectedDeviceId);

                        } else {
                            // The placeholders are restored so the next opening preselects
                            // labelIndex. The locals below shadow these fields and hold the query
                            // dates.
                            startTime = "开始时间";
                            endTime = "结束时间";
                            labelIndex = (int) selectLabelDatas.get(0);
                            String startTime = "";
                            String endTime = "";
                            // Label index to range: 0 is yesterday to today, 1 is today to
                            // tomorrow, 2 is six days back to tomorrow (seven days including
                            // today), and 3 is thirty days back to tomorrow. These match
                            // searchByDayOffset, and searchByDateRange appends midnight to both
                            // ends.
                            if (labelIndex == 0) {
                                selectDate.setText("昨天");
                                startTime = DateUtils.getDateBeforeDays(1);
                                endTime = DateUtils.formatDate(new Date());
                            }
                            if (labelIndex == 1) {
                                selectDate.setText("今天");
                                startTime = DateUtils.formatDate(new Date());
                                endTime = DateUtils.getDateAfterDays(1);

                            }
                            if (labelIndex == 2) {
                                selectDate.setText("近七天");
                                startTime = DateUtils.getDateBeforeDays(6);
                                endTime = DateUtils.getDateAfterDays(1);
                            }
                            if (labelIndex == 3) {
                                selectDate.setText("近一个月");
                                startTime = DateUtils.getDateBeforeDays(30);
                                endTime = DateUtils.getDateAfterDays(1);
                            }
                            searchByDateRange(startTime, endTime, selectedDeviceId);
                        }
                    }
                });
                // Reset returns the filters to today with no device. It puts both label rows back
                // to index 1, empties the range text, shows the main row and search icon again,
                // and restyles the select button as idle before searching today's records.
                resetButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        select.setEnabled(true);
                        PopupHelper.setOnDismissListener(null);
                        PopupHelper.dismiss();
                        startTime = "开始时间";
                        endTime = "结束时间";
                        labelIndex = 1;
                        initLabelIndex = 1;
                        //重置UI
                        labels.setSelects(new int[]{1});
                        selectDate.setText("");

                        //清空设备ID
                        selectedDeviceId = "";
                        selectedDeviceTag = "";
                        //最后刷新数据
                        shade.setVisibility(View.GONE);
                        selectDate.setVisibility(View.GONE);
                        labels.setVisibility(View.VISIBLE);
                        search.setVisibility(View.VISIBLE);
                        select.setTextColor(getResources().getColor(R.color.gray_7));
                        Drawable drawableK = getResources().getDrawable(R.mipmap.icon_add);
                        drawableK.setBounds(0, 0, drawableK.getMinimumWidth(), drawableK.getMinimumHeight());
                        select.setCompoundDrawables(null, null, drawableK, null);
                        searchByDayOffset(1);
                    }
                });
            }
        });
        // Runs for dismissals other than confirm and reset, which clear this listener first. An
        // empty range text means no confirmed popup filter, so the main labels and search icon
        // come back; otherwise the range text is shown in their place.
        PopupHelper.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                select.setEnabled(true);
                shade.setVisibility(View.GONE);
                if (TextUtils.isEmpty(selectDate.getText().toString())) {
                    labels.setVisibility(View.VISIBLE);
                    search.setVisibility(View.VISIBLE);
                } else {
                    selectDate.setVisibility(View.VISIBLE);
                }
            }
        });

    }

    /**
     * True when the list cannot scroll further up, which is the only time pull-to-refresh may
     * start.
     */
    private boolean isRecyclerAtTop() {
        return !recycle.canScrollVertically(-1);
    }

    /**
     * Prints the recreated orders. If any has an empty mark, a dialog asks first: sureButton
     * prints the list as it is, and cancelButton runs printSelected again to request the orders
     * afresh. If no mark is empty, printing starts at once.
     */
    private void printSuccessList(final ReCreateOrderResponse response) {
        boolean mark = true;
        for (PrintInfoResponse res : response.getSuccessList()) {
            if (TextUtils.isEmpty(res.getMark())) {
                mark = false;
                break;
            }
        }
        if (!mark) {
            CommonDialogs.showConfirmDialog("异常提示", "大头笔获取失败，请选择“重新获取”或“立即打印”"
                    , "重新获取", "立即打印", getContext(), new DialogCallback() {

                        @Override
                        public void sureButton(String[] content, DialogInterface dialog) {
                            CommonDialogs.showLoading(getContext());
                            PrintManager.getInstance().print(response.getSuccessList(), new printCallBack() {
                                @Override
                                public void result(final boolean res) {
                                    // The print callback can arrive after the fragment has left
                                    // its activity. getActivity() is then null and the reload is
                                    // skipped. runOnUiThread keeps reloadData on the UI thread,
                                    // whatever thread the callback uses.
                                    Activity activity = getActivity();
                                    if (activity == null) {
                                        return;
                                    }
                                    activity.runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            reloadData();
                                        }
                                    });

                                }
                            });
                        }

                        @Override
                        public void forgetButton() {

                        }

                        @Override
                        public void cancelButton() {
                            printSelected();
                        }
                    });
        } else {
            CommonDialogs.showLoading(getContext());
            PrintManager.getInstance().print(response.getSuccessList(), new printCallBack() {
                @Override
                public void result(final boolean res) {
                    Activity activity = getActivity();
                    if (activity == null) {
                        return;
                    }
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            reloadData();
                        }
                    });

                }
            });
        }
    }

    /**
     * Empties the keyword box and hides the keyboard. After 300 ms it smoothly scrolls back to
     * y=1000, the position initScroll sets.
     */
    private void clearSearch() {
        editName.setText("");
        hideKeyboard(editName);
        DelayTimer.scheduleTimer(300, new DelayTimer.TimerCallback() {
            @Override
            public void onTick(long ms) {
                scroll.smoothScrollTo(0, 1000);
            }
        });
    }

    /**
     * Label order fixes the day offsets: 0 is yesterday, 1 is today, 2 is the last seven days and
     * 3 is the last month. A tap on the main row stores the index as both the main and the popup
     * choice and searches that range. Index 1 starts selected, which matches initData's range for
     * today.
     */
    private void initDateLabels() {
        dayLabels = new ArrayList<>();
        dayLabels.add("昨天");
        dayLabels.add("今天");
        dayLabels.add("近七天");
        dayLabels.add("近一个月");
        labels.setLabels(dayLabels);
        labels.setOnLabelClickListener(new LabelsView.OnLabelClickListener() {
            @Override
            public void onLabelClick(TextView label, Object data, int position) {
                initLabelIndex = position;
                labelIndex = position;
                searchByDayOffset(position);
            }
        });
        labels.setSelects(new int[]{1});
    }

    private void initScroll() {
        // After layout the scroll view is moved to y=1000, and the touch listener below consumes
        // every touch. Only code moves it: search scrolls to 0, and clearSearch returns it to
        // 1000.
        scroll.post(new Runnable() {
            public void run() {
                scroll.scrollTo(0, 1000);
            }
        });
        //让scrollview不能上下滑动，只能由我们设置位置滑动
        scroll.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });
    }

    /**
     * Only the keyboard's search action runs a keyword search; returning false for other actions
     * leaves them to default handling.
     */
    private void initSearchListener() {
        editName.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {//判断是否是搜索键
                    searchByKeyword(editName.getText().toString());
                    hideKeyboard(editName);
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * countText and tabLayout are set directly on the instance, not in the arguments bundle, so
     * only instances built here have them; the fragment null-checks both before use.
     */
    public static PrintedFragment newInstance(String param, TextView countText, TabLayout tabLayout) {
        Bundle args = new Bundle();
        args.putString("text", param);
        PrintedFragment printedFragment = new PrintedFragment();
        printedFragment.countText = countText;
        printedFragment.tabLayout = tabLayout;
        printedFragment.setArguments(args);
        return printedFragment;
    }

    /**
     * Reprints one row, using the same printer check as printSelected, and reloads the list after
     * printing. isDifferent true switches the sheet mode to PRINT_SENDPAGE.
     */
    final void printItem(final int position, boolean isDifferent) {
        if (!YunPrintManager.getInstance(getContext()).isConnect()) {
            if (AppSettings.getInstance().getRemoteDevice() == null) {
                CommonDialogs.showConfirmDialog("提示", "打印机未连接，请先连接打印机"
                        , null, "确认", getContext(), new DialogCallback() {
                            @Override
                            public void sureButton(String[] content, DialogInterface dialog) {
                                Intent intent = new Intent(getContext(), BluetoothActivity.class);
                                intent.putExtra("ignore", false);
                                startActivity(intent);
                            }

                            @Override
                            public void forgetButton() {

                            }

                            @Override
                            public void cancelButton() {

                            }

                        });
                return;
            }
        }
        // A clone is printed instead of the row's own object, so the repeat flag and the sheet
        // mode are set on the copy.
        PrintInfoResponse clone = adapter.getItem(position)
                .getPrintResponse().clone();
        clone.setRepeat(true);
        if (isDifferent) {
            clone.setSheetMode(SheetMode.PRINT_SENDPAGE.getName());
        }
        List<PrintInfoResponse> printInfoResponses = new ArrayList<PrintInfoResponse>();
        printInfoResponses.add(clone);
        CommonDialogs.showLoading(getContext());
        PrintManager.getInstance().print(printInfoResponses, new printCallBack() {
            @Override
            public void result(boolean b) {
                Activity activity = getActivity();
                if (activity == null) {
                    return;
                }
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        reloadData();
                    }
                });
            }
        });
    }

    /**
     * Starts a new keyword search from page 1. The new request holds only the account, page and
     * keyword, so any date or device filter is dropped.
     */
    public void searchByKeyword(String keyword) {
        CommonDialogs.showLoading(getContext());
        pageIndex = 1;
        GetRegisterInfoResponse deviceInfo = AppSettings.getInstance().getDeviceInfo(GetRegisterInfoResponse.class);
        request = new RecordInfoRequest();
        request.setAccount(deviceInfo.getDeviceAdmin());
        request.setPageIndex(pageIndex);
        request.setKeyWord(keyword);
        presenter.requestRecordInfo(request);
    }

    /**
     * Handles the recreate result in three cases. No successes shows the first failure's message.
     * No failures prints everything. A mix asks whether to print the successes, for example 2
     * failures and 5 successes asks about the remaining 5.
     */
    @Override
    public void showReCreateOrder(final ReCreateOrderResponse response) {
        CommonDialogs.dismissLoading();
        if (response.getSuccessList() == null || response.getSuccessList().size() == 0) {
            CommonDialogs.showConfirmDialog("异常提示", response.getFailList().get(0)
                            .getMessage(), null, "确认", getContext()
                    , new DialogCallback() {
                        @Override
                        public void sureButton(String[] content, DialogInterface dialog) {

                        }

                        @Override
                        public void forgetButton() {

                        }

                        @Override
                        public void cancelButton() {

                        }
                    });
        } else if (response.getFailList() == null || response.getFailList().size() == 0) {
            printSuccessList(response);
        } else {

            // Only the first failure's status code picks the wording: S04 means already printed,
            // S05 means no waybill number could be obtained, and any other code gets a generic
            // message. Every variant prints the success list on sure.
            ReCreateOrderResponse.FailListBean failListBean = response.getFailList().get(0);
            if ("S04".equals(failListBean.getStatusCode())) {
                CommonDialogs.showConfirmDialog("异常提示", "有" + response.getFailList().size() + "个订单已打印，无法重复打印，是否继续打印剩余"
                                + response.getSuccessList().size() + "个订单?", "取消", "确认", getContext()
                        , new DialogCallback() {
                            @Override
                            public void sureButton(String[] content, DialogInterface dialog) {
                                printSuccessList(response);
                            }

                            @Override
                            public void forgetButton() {

                            }

                            @Override
                            public void cancelButton() {

                            }
                        });
            } else if ("S05".equals(failListBean.getStatusCode())) {
                CommonDialogs.showConfirmDialog("异常提示", "有" + response.getFailList().size() + "个订单无法获取运单号，不能打印，是否继续打印剩余"
                                + response.getSuccessList().size() + "个订单?", "取消", "确认", getContext()
                        , new DialogCallback() {
                            @Override
                            public void sureButton(String[] content, DialogInterface dialog) {
                                printSuccessList(response);
                            }

                            @Override
                            public void forgetButton() {

                            }

                            @Override
                            public void cancelButton() {

                            }
                        });
            } else {
                CommonDialogs.showConfirmDialog("异常提示", "有" + response.getFailList().size() + "个订单异常，无法打印，是否继续打印剩余"
                                + response.getSuccessList().size() + "个订单?", "取消", "确认", getContext()
                        , new DialogCallback() {
                            @Override
                            public void sureButton(String[] content, DialogInterface dialog) {
                                printSuccessList(response);
                            }

                            @Override
                            public void forgetButton() {

                            }

                            @Override
                            public void cancelButton() {

                            }
                        });
            }
        }
    }

    /**
     * Takes year-month-day strings and appends midnight to both, so the query runs from
     * startTime's midnight to endTime's midnight; callers pass the day after the last wanted day.
     * An empty deviceId is sent unchanged.
     */
    public void searchByDateRange(String startTime, String endTime, String deviceId) {
        CommonDialogs.showLoading(getContext());
        pageIndex = 1;
        GetRegisterInfoResponse deviceInfo = AppSettings.getInstance().getDeviceInfo(GetRegisterInfoResponse.class);
        request = new RecordInfoRequest();
        request.setAccount(deviceInfo.getDeviceAdmin());
        request.setDeviceId(deviceId);
        request.setPageIndex(pageIndex);
        request.setStartTime(startTime + " 00:00:00");
        request.setEndTime(endTime + " 00:00:00");
        presenter.requestRecordInfo(request);
    }

    /**
     * Opens a second popup with a calendar for one end of the custom range. If the other end is
     * already set, selection is limited to one month either side of it. Sure writes the selected
     * day into the matching text and clears the quick labels, so a custom date replaces a label.
     */
    public void showDatePicker(final boolean isStart, final LabelsView labelsView) {
        PopupHelper.showSecondaryPopup(getActivity(), R.layout.layout_print_date_picker, R.style.bottom_anim_style, select, new CommonPopupWindow.OnPopupViewListener() {
            @Override
            public void onViewCreated(View view, int layoutResId) {
                final TextView dateText = (TextView) view.findViewById(R.id.dateText);
                final TextView yearText = (TextView) view.findViewById(R.id.yearText);
                final TextView todayText = (TextView) view.findViewById(R.id.todayText);
                final CalendarView calendarView = (CalendarView) view.findViewById(R.id.calendarView);
                TextView dayText = (TextView) view.findViewById(R.id.dayText);
                if (isStart && !"结束时间".equals(endTimeText.getText().toString())) {
                    Calendar calendar1 = DateUtils.subtractMonths(endTimeText.getText().toString(), 1);
                    Calendar calendar2 = DateUtils.addMonths(endTimeText.getText().toString(), 1);
                    // Calendar fields 1, 2 and 5 are YEAR, MONTH and DAY_OF_MONTH, and MONTH is
                    // zero-based, hence the +1. The start picker opens at the earliest allowed
                    // day; the end picker below opens at the latest.
                    calendarView.setRange(calendar1.get(1), calendar1.get(2) + 1, calendar1.get(5), calendar2.get(1), calendar2.get(2) + 1, calendar2.get(5));
                    calendarView.scrollToCalendar(calendar1.get(1), calendar1.get(2) + 1, calendar1.get(5));
                }
                if (!isStart && !"开始时间".equals(startTimeText.getText().toString())) {
                    Calendar calendar1 = DateUtils.subtractMonths(startTimeText.getText().toString(), 1);
                    Calendar calendar2 = DateUtils.addMonths(startTimeText.getText().toString(), 1);
                    calendarView.setRange(calendar1.get(1), calendar1.get(2) + 1, calendar1.get(5), calendar2.get(1), calendar2.get(2) + 1, calendar2.get(5));
                    calendarView.scrollToCalendar(calendar2.get(1), calendar2.get(2) + 1, calendar2.get(5));
                }
                view.findViewById(R.id.iv_jump).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        calendarView.scrollToCurrent();
                    }
                });
                CalendarLayout mCalendarLayout = (CalendarLayout) view.findViewById(R.id.calendarLayout);
                // The header shows today's date until a day is selected, after which the select
                // listener rewrites it.
                yearText.setText(String.valueOf(calendarView.getCurYear()));
                int year = calendarView.getCurYear();
                dateText.setText(calendarView.getCurMonth() + "月" + calendarView.getCurDay() + "日");
                todayText.setText("今日");
                dayText.setText(String.valueOf(calendarView.getCurDay()));

                calendarView.setOnCalendarSelectListener(new CalendarView.OnCalendarSelectListener() {
                    @Override
                    public void onCalendarSelect(com.haibin.calendarview.Calendar calendar, boolean isClick) {
                        todayText.setVisibility(View.VISIBLE);
                        yearText.setVisibility(View.VISIBLE);
                        dateText.setText(calendar.getMonth() + "月" + calendar.getDay() + "日");
                        yearText.setText(String.valueOf(calendar.getYear()));
                        todayText.setText(calendar.getLunar());
                    }

                    @Override
                    public void onCalendarOutOfRange(com.haibin.calendarview.Calendar calendar) {

                    }
                });

                view.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        PopupHelper.dismissSecondary();
                    }
                });

                view.findViewById(R.id.tv_sure).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        PopupHelper.dismissSecondary();
                        labelsView.setSelectType(LabelsView.SelectType.SINGLE);
                        labelsView.clearAllSelect();
                        com.haibin.calendarview.Calendar calendar = calendarView.getSelectedCalendar();
                        if (isStart) {
                            // Month and day are padded to two digits, so month 3 day 7 gives
                            // year-03-07. This keeps the confirm handler's string comparison in
                            // date order.
                            String time = calendar.getYear() + "-" + (calendar.getMonth() < 10 ? "0" + calendar.getMonth() : calendar.getMonth()) + "-" + (calendar.getDay() < 10 ? "0" + calendar.getDay() : calendar.getDay());
                            startTimeText.setText(time);
                        } else {
                            String time = calendar.getYear() + "-" + (calendar.getMonth() < 10 ? "0" + calendar.getMonth() : calendar.getMonth()) + "-" + (calendar.getDay() < 10 ? "0" + calendar.getDay() : calendar.getDay());
                            endTimeText.setText(time);
                        }
                    }
                });
                calendarView.setOnYearChangeListener(new CalendarView.OnYearChangeListener() {
                    @Override
                    public void onYearChange(int year) {
                        dateText.setText(String.valueOf(year));
                    }
                });
            }
        });
    }

    @Override
    public void showVerifyResult(String brief, String errorCode) {
        CommonDialogs.showConfirmDialog("异常提示", brief, null, "确认", getContext(), new DialogCallback() {
            @Override
            public void sureButton(String[] content, DialogInterface dialog) {

            }

            @Override
            public void forgetButton() {

            }

            @Override
            public void cancelButton() {

            }
        });

    }

    /**
     * Default load: today's records from midnight to the next midnight, with no device or keyword;
     * reloadData uses it before any search has run.
     */
    public void initData() {
        pageIndex = 1;
        String startTime = DateUtils.formatDate(new Date()) + " 00:00:00";
        String endTime = DateUtils.getDateAfterDays(1) + " 00:00:00";
        GetRegisterInfoResponse deviceInfo = AppSettings.getInstance().getDeviceInfo(GetRegisterInfoResponse.class);
        request = new RecordInfoRequest();
        request.setAccount(deviceInfo.getDeviceAdmin());
        request.setPageIndex(pageIndex);
        request.setStartTime(startTime);
        request.setEndTime(endTime);
        presenter.requestRecordInfo(request);
    }

    /**
     * Re-enables the select button and opens the filter popup without a device list, so only the
     * date filters can be set.
     */
    @Override
    public void showRecordError(String message) {
        select.setEnabled(true);
        showDeviceFilterPopup(null);
    }

    /**
     * Ends the refresh and loading states, sets the count to 0 and shows the message. When the
     * notice answers a load-more (page above 1), the adapter's load-more is marked failed.
     */
    @Override
    public void showRecordNotice(String message) {
        ptr.refreshComplete();
        CommonDialogs.dismissLoading();
        if (countText != null) {
            countText.setText(getString(R.string.printed_count) + "(" + 0 + ")");
        }
        showMessage(message);
        if (pageIndex > 1) {
            adapter.loadMoreFail();
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {

        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 matches the scanner start below. A result code of 1 is treated as a scan
        // carrying a "barcode" extra, which fills the keyword box and runs a keyword search.
        if (requestCode == 1 && resultCode == 1) {
            String barCode = data.getStringExtra("barcode");
            editName.setText(barCode);
            searchByKeyword(barCode);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads only while the tab at index 1 is selected. Setting AppConfig.resumeReloadEnabled
        // to false skips one such reload, and it is re-armed here for the next resume.
        if (tabLayout != null) {
            if (tabLayout.getSelectedTabPosition() == 1) {
                if (AppConfig.resumeReloadEnabled) {
                    reloadData();
                } else {
                    AppConfig.resumeReloadEnabled = true;
                }
            }
        }

    }


    @OnClick({2131296349, 2131296727, 2131296397, 2131296782, 2131296795, 2131296773})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.select:
                // The select button stays disabled until the device list opens the popup, or until
                // an error re-enables it, so repeated taps do not send more device requests.
                select.setEnabled(false);
                GetRegisterInfoResponse deviceInfo = AppSettings.getInstance().getDeviceInfo(GetRegisterInfoResponse.class);
                QueryDeviceListRequest request = new QueryDeviceListRequest();
                request.setAccount(deviceInfo.getDeviceAdmin());
                presenter.requestDeviceList(request);
                break;
            case R.id.search:
                scroll.smoothScrollTo(0, 0);
                showKeyboard(editName);
                break;
            case R.id.print_again:
                // Reprinting runs only when the list has rows.
                if (adapter != null && adapter.getData().size() > 0)
                    printSelected();
                break;
            case R.id.all_select:
                if (adapter == null || allSelect == null) {
                    return;
                }
                // The all-select box sets every row's checked state through the adapter and
                // redraws the list.
                if (allSelect.isChecked()) {
                    adapter.initCheckBox(true);
                    adapter.notifyDataSetChanged();
                } else {
                    adapter.initCheckBox(false);
                    adapter.notifyDataSetChanged();
                }
                break;
            case R.id.cancel:
                // Cancelling a keyword search returns to the range chosen on the main label row.
                clearSearch();
                searchByDayOffset(initLabelIndex);
                break;
            case R.id.scan:
                startActivityForResult(new Intent(getContext(), BarcodeScannerActivity.class), 1);
                break;
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The presenter must exist before any reload. setUserVisibleHint skips reloading while it
        // is still null, and initRecyclerView creates the adapter every later callback uses.
        presenter = new PrintPresenterImpl(this);
        initPullToRefresh();
        initDateLabels();
        initScroll();
        initSearchListener();
        initRecyclerView();
    }

    @Override
    public void showDeviceList(List<QueryDeviceListResponse> list) {
        // The device list answer opens the filter popup with that list.
        showDeviceFilterPopup(list);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Reloads each time the fragment becomes visible to the user once its presenter exists.
        if (isVisibleToUser && presenter != null) {
            reloadData();
        }
    }

    @Override
    public void showRecordInfo(RecordOrderInfoResponse response) {
        ptr.refreshComplete();
        CommonDialogs.dismissLoading();

        if (countText != null) {
            countText.setText(getString(R.string.printed_count) + "(" + response.getCount() + ")");
        }
        // Page 1 replaces the rows and rebuilds the checked map with one unchecked entry per row,
        // keys 0..n-1.
        if (pageIndex == 1) {
            if (response.getCount() != 0) {
                Map<Integer, Boolean> checkedMap = new HashMap<>();
                for (int i = 0; i < response.getItems().size(); i++) {
                    //动态绑定数据
                    checkedMap.put(i, false);
                }
                //给map赋值
                adapter.setCheckedMap(checkedMap);
            }
            adapter.setNewData(response.getItems());
        } else {
            if (response.getCount() != 0) {
                // Later pages are appended, so new keys continue after the rows already shown; for
                // example, 20 loaded rows plus 20 new ones add keys 20..39.
                int size = adapter.getData().size();
                //获取集合里的值
                Map<Integer, Boolean> checkedMap = adapter.getCheckedMap();

                for (int i = 0; i < response.getItems().size(); i++) {
                    //动态绑定数据
                    checkedMap.put(size + i, false);
                }
                //给集合赋值
                adapter.setCheckedMap(checkedMap);
            }
            adapter.addData(response.getItems());
        }
        // With one page or none, load-more ends and is switched off. On the last page it ends.
        // Otherwise pageIndex moves on so the next load-more asks for the following page; for
        // example, 3 pages after page 1 leaves pageIndex at 2.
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

    public void initPullToRefresh() {
        PtrClassicDefaultHeader header = new PtrClassicDefaultHeader(getContext());
        header.setPadding(0, in.srain.cube.views.ptr.util.PtrLocalDisplay.dp2px(15), 0, 0);
        ptr.setHeaderView(header);
        ptr.addPtrUIHandler(header);
        ptr.disableWhenHorizontalMove(true);
        ptr.setPtrHandler(new PtrHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // The reload is posted one second later, and refreshComplete runs when the
                // presenter answers.
                ptr.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        reloadData();
                    }
                }, 1000);
            }

            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                return isRecyclerAtTop();
            }
        });
    }

    public void initRecyclerView() {
        // The adapter receives the all-select box and the selected-count text along with the row
        // layout.
        adapter = new RecordPrintedRecyclerAdapter(R.layout.layout_record_item, allSelect, tvSelectNum);
        adapter.openLoadAnimation(3);
        adapter.setEnableLoadMore(true);
        LinearLayoutManager manager = new WrapContentLinearLayoutManager(getContext());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recycle.setLayoutManager(manager);
        recycle.setAdapter(adapter);
        // Child-view taps go to ItemChildClickListener, which opens the row menu or the logistics
        // page.
        adapter.setOnItemChildClickListener(new ItemChildClickListener(this));
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A plain row tap opens the detail screen, passing the row item as a Serializable
                // extra.
                Intent intent = new Intent(getContext(), PrintedDetailActivity.class);
                intent.putExtra("detail", (Serializable) adapter.getItem(position));
                startActivity(intent);
            }
        });
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Load-more resends the current request with pageIndex, which showRecordInfo has
                // already advanced.
                request.setPageIndex(pageIndex);
                presenter.requestRecordInfo(request);
            }
        }, recycle);
        adapter.setEmptyView(getLayoutInflater().inflate(R.layout.layout_empty, null));
    }

    /**
     * Offsets follow the label order: 0 is yesterday to today, 1 is today to tomorrow, 2 is six
     * days back to tomorrow, and 3 is thirty days back to tomorrow, each end at 00:00:00. Any
     * other offset leaves both times empty. The new request drops keyword and device filters.
     */
    public void searchByDayOffset(int dayOffset) {
        CommonDialogs.showLoading(getContext());
        pageIndex = 1;
        String startTime = "";
        String endTime = "";
        if (dayOffset == 0) {

            startTime = DateUtils.getDateBeforeDays(1) + " 00:00:00";
            endTime = DateUtils.formatDate(new Date()) + " 00:00:00";
        }
        if (dayOffset == 1) {
            startTime = DateUtils.formatDate(new Date()) + " 00:00:00";
            endTime = DateUtils.getDateAfterDays(1) + " 00:00:00";
        }
        if (dayOffset == 2) {
            startTime = DateUtils.getDateBeforeDays(6) + " 00:00:00";
            endTime = DateUtils.getDateAfterDays(1) + " 00:00:00";
        }
        if (dayOffset == 3) {
            startTime = DateUtils.getDateBeforeDays(30) + " 00:00:00";
            endTime = DateUtils.getDateAfterDays(1) + " 00:00:00";
        }
        GetRegisterInfoResponse deviceInfo = AppSettings.getInstance().getDeviceInfo(GetRegisterInfoResponse.class);
        request = new RecordInfoRequest();
        request.setAccount(deviceInfo.getDeviceAdmin());
        request.setPageIndex(pageIndex);
        request.setStartTime(startTime);
        request.setEndTime(endTime);
        presenter.requestRecordInfo(request);
    }

    @Override
    public void showPrintInfo(GetPrintInfoByOrderResponse response) {

    }

    @Override
    public void showCancelOrders(List<CancelOrderResponse> orderIds) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_record_printed;
    }

}
