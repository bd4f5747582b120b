/*
 * Shows a bottom status bar with the network state, the number of waiting print tasks and a paper
 * count. A receiver registered in onCreate and removed in onDestroy forwards network-state
 * broadcasts to updateWifiState. It forwards paper-count broadcasts to updateTaskCount only while
 * YunPrintManager reports a connection. bindViews, run from onCreateView, fills the view fields
 * both updaters need, and onResume repaints from AppConfig.wifiState. Tapping the paper area does
 * nothing until the printer connects.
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
import com.brivitro.bluetoothlibrary.YunPrintManager;

/**
 * 本项目中最下面的区域, 显示无网络信息和打印队列统计, 手机打印机
 */

public class PhoneBottomFragment extends BaseFragment {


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


    public class BaseReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (context == null) {
                return;
            }
            if ("com.wifi.state_change".equals(intent.getAction())) {
                // A missing state extra defaults to 3, the normal case.
                int state = intent.getIntExtra("state", 3);
                updateWifiState(state);
            } else if ("com.paper.count_change".equals(intent.getAction())) {
                // Counts default to 0; they are read before the connection check but discarded
                // when disconnected.
                int count = intent.getIntExtra("count", 0);
                int task = intent.getIntExtra("task", 0);

                //如果打印机还没连接, 不需要更新
                if (YunPrintManager.getInstance(context).isConnect()) {
                    updateTaskCount(count, task);
                }

            }
        }
    }

    private void registerReceivers() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.wifi.state_change");
        intentFilter.addAction("com.paper.count_change");
        // The receiver stays registered from onCreate to onDestroy, spanning any recreation of the
        // view.
        getContext().registerReceiver(receiver, intentFilter);
    }

    private void unregisterReceivers() {
        getContext().unregisterReceiver(receiver);
    }

    public void updateTaskCount(int count, int task) {
        // The paper count changes only while connected, but the task count is written either way.
        // Through the receiver both are skipped when disconnected, so only direct callers see the
        // task count update alone. Values are concatenated into strings because
        // TextView.setText(int) would read the number as a resource id.
        if (YunPrintManager.getInstance(getContext()).isConnect()) {
            paperCount.setText(count + "");
        }
        printTask.setText(task + "");
    }

    public void updateWifiState(int state) {

        // Only text colors change and there is no offline case. State 3 paints everything blue and
        // reads 正常, and any other state uses the textdec color.
        if (state == 3) {

            wifiState.setTextColor(getResources().getColor(R.color.blue));
            tvWifi.setTextColor(getResources().getColor(R.color.blue));
            paperCount.setTextColor(getResources().getColor(R.color.blue));
            tvPaper.setTextColor(getResources().getColor(R.color.blue));
            printTask.setTextColor(getResources().getColor(R.color.blue));
            tvPrint.setTextColor(getResources().getColor(R.color.blue));

            wifiState.setText("正常");

        } else {
            //不正常
            wifiState.setTextColor(getResources().getColor(R.color.textdec));
            tvWifi.setTextColor(getResources().getColor(R.color.textdec));
            paperCount.setTextColor(getResources().getColor(R.color.textdec));
            tvPaper.setTextColor(getResources().getColor(R.color.textdec));
            printTask.setTextColor(getResources().getColor(R.color.textdec));
            tvPrint.setTextColor(getResources().getColor(R.color.textdec));

            // Only 0, 1 and 2 get labels here. For example, 2 reads 无法上网, while an unknown value
            // such as 5 dims the text but leaves the previous label.
            if (state == 0) {
                wifiState.setText("无网络");
            } else if (state == 1) {
                wifiState.setText("和服务器断开");
            } else if (state == 2) {
                wifiState.setText("无法上网");
            }
        }


    }

    public PhoneBottomFragment() {
    }

    @Override
    public int getLayoutId() {
        // Layout resource this fragment reports to its base class.
        return R.layout.phone_fragment_bottom;
    }

    /**
     * Fills every view field from the root returned by the base onCreateView; both update methods
     * depend on these fields.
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
        // The Wi-Fi area is clickable only when PrinterTypes.isNotSpecialPrinter() returns false,
        // and it then opens the activity named by ActivityClassNames.wifiActivity.
        if (!PrinterTypes.isNotSpecialPrinter()) {
            llWifi.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent();
                    intent.setClassName(ActivityClassNames.packageName, ActivityClassNames.wifiActivity);
                    getContext().startActivity(intent);
                }

            });
        }

        llPaper.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With no printer connection the tap is swallowed and no replace-paper dialog
                // appears.
                if (!YunPrintManager.getInstance(getContext()).isConnect()) {
                    return;
                }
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
                // The print-queue screen is started by explicit package and class name.
                intent.setClassName(ActivityClassNames.packageName, ActivityClassNames.printWaitActivity);
                getContext().startActivity(intent);
            }
        });

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with unregisterReceivers in onDestroy; unregistering a receiver that was never
        // registered throws, so these calls must stay matched.
        registerReceivers();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Views are bound before listeners are attached, since setClickListeners uses the layout
        // fields.
        bindViews(view);
        setClickListeners();
        return view;
    }


    @Override
    public void onDestroy() {
        // Unregistered before super.onDestroy, while the fragment still has its context.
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
        // Repaints from the shared AppConfig.wifiState on every resume, so the bar matches the
        // latest known state without waiting for a broadcast.
        updateWifiState(AppConfig.wifiState);
    }


}
