/*
 * Shows a bottom status bar with the network state, the number of waiting print tasks and a paper
 * count. A BroadcastReceiver registered in onCreate and removed in onDestroy turns network-state
 * and paper-count broadcasts into calls to updateWifiState and updateTaskCount. Those methods
 * repaint views that bindViews fills in during onCreateView. onResume repaints the network area
 * from the shared AppConfig.wifiState, and tapping the three areas opens a Wi-Fi screen, a
 * replace-paper dialog or a print-queue screen.
 */
package com.brivitro.basebiz;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.brivitro.base.AppConfig;
import com.brivitro.base.ActivityClassNames;
import com.brivitro.base.BaseFragment;
import com.brivitro.base.PrinterTypes;
import com.brivitro.basebiz.component.CommonDialogs;
import com.brivitro.basebiz.component.DialogCallback;

/**
 * 本项目中最下面的区域, 显示无网络信息和打印队列统计, 普通打印机
 */

public class BottomFragment extends BaseFragment {

    /**
     * View fields stay null until bindViews runs, so both update methods need onCreateView to have
     * completed first.
     */
    LinearLayout llWifi;
    TextView tvWifi;
    TextView wifiState;
    LinearLayout llPrinter;
    TextView tvPrint;
    TextView printTask;
    TextView paperCount;
    TextView tvPaper;
    LinearLayout llPaper;
    private BaseReceiver receiver = new BaseReceiver();


    /**
     * Dispatches on the intent action; any other action is ignored.
     */
    public class BaseReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (context == null) {
                return;
            }
            if ("com.wifi.state_change".equals(intent.getAction())) {
                // A missing state extra defaults to 3, which updateWifiState treats as the
                // connected case.
                int state = intent.getIntExtra("state", 3);
                updateWifiState(state);
            } else if ("com.paper.count_change".equals(intent.getAction())) {
                // Missing count or task extras show as 0.
                int count = intent.getIntExtra("count", 0);
                int task = intent.getIntExtra("task", 0);
                updateTaskCount(count, task);
            }
        }
    }

    private void registerReceivers() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.wifi.state_change");
        intentFilter.addAction("com.paper.count_change");
        // Registration uses the fragment's Context, so the fragment must be attached here; the
        // receiver then stays live until onDestroy, across any recreation of the view.
        getContext().registerReceiver(receiver, intentFilter);
    }

    private void unregisterReceivers() {
        getContext().unregisterReceiver(receiver);
    }

    public void updateTaskCount(int count, int task) {
        // Concatenating with an empty string passes a CharSequence, because TextView.setText(int)
        // would treat the number as a string resource id instead.
        paperCount.setText(count+"");
        printTask.setText(task+"");
    }
    public void updateWifiState(int state) {

        // Colors depend on state 3 and the offline flag. Offline gives gray backgrounds with white
        // text, and online gives white backgrounds with black labels and blue values. Every other
        // state gives orange backgrounds with white text.
        if (state == 3) {
            if (AppConfig.isOffline) {
                //"离线模式"
                llWifi.setBackgroundResource(R.mipmap.gray);
                llPrinter.setBackgroundResource(R.mipmap.gray);
                llPaper.setBackgroundResource(R.mipmap.gray);
                tvPrint.setTextColor(getResources().getColor(R.color.white_all));
                tvPaper.setTextColor(getResources().getColor(R.color.white_all));
                tvWifi.setTextColor(getResources().getColor(R.color.white_all));
                wifiState.setTextColor(getResources().getColor(R.color.white_all));
                printTask.setTextColor(getResources().getColor(R.color.white_all));
                paperCount.setTextColor(getResources().getColor(R.color.white_all));
            } else {
                //白色背景, 正常
                llWifi.setBackgroundResource(R.mipmap.white);
                llPrinter.setBackgroundResource(R.mipmap.white);
                llPaper.setBackgroundResource(R.mipmap.white);
                tvPrint.setTextColor(getResources().getColor(R.color.black));
                tvPaper.setTextColor(getResources().getColor(R.color.black));
                tvWifi.setTextColor(getResources().getColor(R.color.black));
                wifiState.setTextColor(getResources().getColor(R.color.blue));
                printTask.setTextColor(getResources().getColor(R.color.blue));
                paperCount.setTextColor(getResources().getColor(R.color.blue));

            }
        } else {
            //橙色背景, 不正常
            llWifi.setBackgroundResource(R.mipmap.orange);
            llPrinter.setBackgroundResource(R.mipmap.orange);
            llPaper.setBackgroundResource(R.mipmap.orange);
            tvPrint.setTextColor(getResources().getColor(R.color.white_all));
            tvPaper.setTextColor(getResources().getColor(R.color.white_all));
            tvWifi.setTextColor(getResources().getColor(R.color.white_all));
            wifiState.setTextColor(getResources().getColor(R.color.white_all));
            printTask.setTextColor(getResources().getColor(R.color.white_all));
            paperCount.setTextColor(getResources().getColor(R.color.white_all));
        }

        // The label is set only for 0 to 3. For example, state 1 gives an orange bar reading
        // 和服务器断开, while an unknown value such as 7 turns the bar orange but keeps the previous
        // label. Offline state 3 still reads 正常.
        if (state == 0) {
            wifiState.setText("无网络");
        } else if (state == 1) {
            wifiState.setText("和服务器断开");
        } else if (state == 2) {
            wifiState.setText("无法上网");
        } else if (state == 3) {
            wifiState.setText("正常");
        }

    }

    public BottomFragment() {
    }

    @Override
    public int getLayoutId() {
        // Layout resource this fragment reports to its base class.
        return R.layout.fragment_bottom;
    }

    /**
     * Looks up every view field in the root returned by the base onCreateView.
     */
    public void bindViews(View root) {
        llWifi = root.findViewById(R.id.ll_wifi);
        wifiState = root.findViewById(R.id.wifi_state);
        llPaper = root.findViewById(R.id.ll_paper);
        tvPaper = root.findViewById(R.id.tv_paper);
        tvWifi = root.findViewById(R.id.tv_wifi);
        tvPrint = root.findViewById(R.id.tv_print);
        llPrinter = root.findViewById(R.id.ll_printer);
        printTask = root.findViewById(R.id.print_task);
        paperCount = root.findViewById(R.id.paper);
    }

    public void setClickListeners() {
        // The Wi-Fi area gets a click listener only when PrinterTypes.isNotSpecialPrinter()
        // returns false; otherwise tapping it does nothing.
        if (!PrinterTypes.isNotSpecialPrinter()) {
            llWifi.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent();
                    // Activities are started by explicit package and class name from
                    // ActivityClassNames.
                    intent.setClassName(ActivityClassNames.packageName, ActivityClassNames.wifiActivity);
                    getContext().startActivity(intent);
                }

            });
        }

        llPaper.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tapping the paper area opens the shared replace-paper dialog from CommonDialogs.
                CommonDialogs.showReplacePaperDialog(getContext(), new DialogCallback() {
                    @Override
                    public void cancelButton() {

                    }

                    @Override
                    public void forgetButton() {

                    }

                    @Override
                    public void sureButton(String[] ruleArr, DialogInterface dialog) {

                    }
                });
            }
        });

        llPrinter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                intent.setClassName(ActivityClassNames.packageName, ActivityClassNames.printWaitActivity);
                getContext().startActivity(intent);
            }
        });

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered once per fragment instance and paired with unregisterReceivers in onDestroy;
        // unregistering a receiver that was never registered throws, so the two calls must stay
        // matched.
        registerReceivers();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Views must be bound before listeners are attached, since setClickListeners dereferences
        // the layout fields.
        bindViews(view);
        setClickListeners();
        return view;
    }


    @Override
    public void onDestroy() {
        // Unregisters before super.onDestroy, while getContext() still returns the attached
        // context.
        unregisterReceivers();
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Repaints from the shared AppConfig.wifiState each time the fragment resumes, so the bar
        // matches the latest known state even without a fresh broadcast.
        updateWifiState(AppConfig.wifiState);
    }


}
