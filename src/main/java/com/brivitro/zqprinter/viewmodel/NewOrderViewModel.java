/*
 * Checks whether the sender and receiver addresses of a new order are served, turns the answer
 * into a hint dialog state, and gates the submit button on a status flag. loadStatus fills
 * statusLiveData, which refreshSubmitState reads, so submitEnabled can only turn true after that
 * status has arrived as true. checkOrder posts a DialogState holding two side flags, the receive
 * ids that need options, and a hint text whose two key characters may be coloured.
 */
package com.brivitro.zqprinter.viewmodel;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.MutableLiveData;

import com.brivitro.base.AppConfig;
import com.brivitro.base.viewmodel.BaseViewModel;
import com.brivitro.net.ErrorHandlingObserver;
import com.brivitro.net.HttpResult;
import com.brivitro.net.client.ObservableSchedulers;
import com.brivitro.net.client.RetrofitManager;
import com.brivitro.print.R;
import com.brivitro.zqprinter.api.PrinterApi;
import com.brivitro.zqprinter.model.DialogState;
import com.brivitro.zqprinter.model.address.AddressState;
import com.brivitro.zqprinter.model.flag.FlagState;

import io.reactivex.annotations.NonNull;

import java.util.ArrayList;
import java.util.List;

public class NewOrderViewModel extends BaseViewModel {
    private final PrinterApi orderApi = RetrofitManager.getInstance().createService("NET_TOKEN", PrinterApi.class);
    public MutableLiveData<Boolean> statusLiveData =new MutableLiveData<>();
    public MutableLiveData<DialogState> hintLiveData = new MutableLiveData<>();
    public MutableLiveData<Boolean> submitEnabled = new MutableLiveData<>();
    /**
     * Last address whose check returned receive entries; compared by toString so the same request
     * is not sent twice.
     */
    private AddressState lastOrder;

    /**
     * 选择地址后 刷新提交按钮状态
     */
    public void refreshSubmitState() {
        Boolean value = statusLiveData.getValue();
        // Only ever sets true; a false or missing status leaves submitEnabled as it was.
        if (value != null && value) {
            submitEnabled.setValue(true);
        }
    }

    /**
     * 校验寄收件地址的服务状态
     */
    public void checkOrder(AddressState address) {
        // Incomplete addresses are not sent. lastOrder is set only after a non-empty answer, so a
        // failed or empty check is retried for the same address.
        if (!address.isComplete()) return;
        // 相同条件不需要重复校验
        if (lastOrder != null && lastOrder.toString().equals(address.toString())) return;
        ObservableSchedulers.applySchedulersWithLifecycle(orderApi.promiseServiceState(address), callback)
                .subscribe(new ErrorHandlingObserver<HttpResult<AddressState>>() {
                    @Override
                    public void onNext(@NonNull HttpResult<AddressState> result) {
                        AddressState data = result.getResult();
                        if (data == null) return;
                        List<AddressState.Receive> list = data.getReceives();
                        if (list == null || list.isEmpty()) return;
                        lastOrder = address;
                        ArrayList<String> options = new ArrayList<>();
                        // checked[0] is the sender side and checked[1] the receiver side; both
                        // start as served and can only be cleared.
                        boolean[] checked = {true, true};
                        for (AddressState.Receive item : list) {
                            Integer index = item.getIndex();
                            if (index == null) continue;
                            // Index 0 clears the sender flag. Index 2 clears the receiver flag and
                            // keeps the receive id. Indexes -1 and 3 clear both flags and keep the
                            // id. Other indexes change nothing.
                            switch (index) {
                                case 0:
                                    checked[0] = false;
                                    break;
                                case 2:
                                    checked[1] = false;
                                    options.add(item.getReceiveId());
                                    break;
                                case -1:
                                case 3:
                                    checked[0] = false;
                                    checked[1] = false;
                                    options.add(item.getReceiveId());
                                    break;
                            }
                        }
                        String originalText = "春节期间该寄件地址无法提供服务，详见说明";
                        boolean limited = true;
                        // Text choice: a blocked sender gives the sender text, and a blocked
                        // receiver overrides it. When both are blocked it falls back to the sender
                        // text. When neither is blocked it gives the general notice, with no
                        // highlight.
                        if (!checked[0]) {
                            originalText = "春节期间该寄件地址无法提供服务，详见说明";
                            limited = true;
                        } else {
                            originalText = "春节期间服务区域、费用、揽件时间说明";
                            limited = false;
                        }
                        if (!checked[1]) {
                            originalText = "春节期间该收件地址无法提供服务，详见说明";
                            limited = true;
                        }

                        if (!checked[0] && !checked[1]) {
                            originalText = "春节期间该寄件地址无法提供服务，详见说明";
                            limited = true;
                        }

                        SpannableString ss = new SpannableString(originalText);

                        if (limited) {
                            // 只高亮“寄件”/“收件”两个字
                            ForegroundColorSpan colorSpan = new ForegroundColorSpan(ContextCompat.getColor(AppConfig.context, R.color.orange_text));
                            // Both limited texts are 20 characters long, so the span runs from 5
                            // to 20 - 13 = 7 and covers exactly the characters at indexes 5 and 6;
                            // changing a text's length moves the highlight.
                            ss.setSpan(colorSpan, 5, ss.length() - 13, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                        }

                        DialogState dialogState = new DialogState();
                        dialogState.setChecked(checked);
                        dialogState.setOptions(options);
                        dialogState.setHint(ss);
                        hintLiveData.setValue(dialogState);
                    }
                });
    }

    /**
     * 加载状态，供 refreshSubmitState 判断
     */
    public void loadStatus() {
        ObservableSchedulers.applyResultSchedulersWithLifecycle(orderApi.activityInit(), callback)
                .subscribe(new ErrorHandlingObserver<FlagState>() {
                    @Override
                    public void onNext(FlagState flag) {
                        // Stored as-is; refreshSubmitState must be called afterwards for it to
                        // affect submitEnabled.
                        statusLiveData.setValue(flag.isEnabled());
                    }
                });
    }
}
