/*
 * Handles the main screen's network work. It fetches print records for a QR code page by page, or
 * for a list of orders in one call, and passes them to the view's print. It sends heartbeats whose
 * outcome sets the broadcast Wi-Fi state. It polls for print orders, writes their batch codes
 * back, then hands their records to PrintManager. AppConfig.isEnabledD goes false when polling
 * starts and back to true on each outcome of the poll and write-back chain.
 */
package com.brivitro.print.mvp.presenter;

import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import com.brivitro.base.AppConfig;
import com.brivitro.base.BroadcastSender;
import com.brivitro.base.PrinterTypes;
import com.brivitro.base.ToastUtil;
import com.brivitro.basebiz.component.CommonDialogs;
import com.brivitro.basebiz.sp.AppSettings;
import com.brivitro.db.bean.NonBusinessPrintInfo;
import com.brivitro.db.bean.PrintInfoResponse;
import com.brivitro.net.ErrorHandlingObserver;
import com.brivitro.net.util.JsonUtil;
import com.brivitro.print.api.entity.request.HeartBeatRequest;
import com.brivitro.print.api.entity.request.PrintWriteBackRequest;
import com.brivitro.print.api.entity.request.PrinterInfoRequest;
import com.brivitro.print.api.entity.request.QueryPrintRequest;
import com.brivitro.print.api.entity.response.PrinterInfoResponse;
import com.brivitro.print.api.entity.response.QueryPrintResponse;
import com.brivitro.print.mvp.contract.MainContract;
import com.brivitro.print.mvp.model.MainModelImpl;
import com.brivitro.print.serial.manager.PrintManager;
import com.brivitro.utils.common.FileLogger;
import com.brivitro.utils.common.PortalCheckTask;

import io.reactivex.annotations.NonNull;

import java.util.ArrayList;
import java.util.List;

public class MainPresenterImpl implements MainContract.Presenter {

    private MainContract.Model mainModel;
    /**
     * Null when the no-argument constructor is used, so both getPrinterInfo overloads, which call
     * bindLifecycle on it, need the one-argument constructor.
     */
    private MainContract.MainView mainView;
    /**
     * Collects records across all pages of one QR fetch. It is cleared only when page 1 is
     * requested, and this same list instance is passed to the view.
     */
    private List<PrintInfoResponse> printInfoBeanList = new ArrayList<>();// 保存打印信息
    public MainPresenterImpl(MainContract.MainView mainView) {
        this.mainView = mainView;
        this.mainModel = new MainModelImpl();
    }

    public MainPresenterImpl() {
        this.mainModel = new MainModelImpl();
    }

    @Override
    public void getPrinterInfo(final Context context, final String qrCode, final int pageIndex, final int pageNumber, final int pageCount) {
        // Page 1 starts a new fetch and drops the previous results; later pages keep adding.
        if (pageIndex == 1){
            printInfoBeanList.clear();
        }
        final PrinterInfoRequest printerInfoRequest = new PrinterInfoRequest();
        printerInfoRequest.setDeviceId(AppSettings.getInstance().getDeviceId());
        printerInfoRequest.setPageIndex(pageIndex);
        printerInfoRequest.setPageNumber(pageNumber);
        printerInfoRequest.setPageCount(pageCount);
        printerInfoRequest.setQrCode(qrCode);
        // The next page is requested from inside this observer, so pages load one after another
        // and never in parallel.
        mainModel.getPrinterInfo(printerInfoRequest)
                .compose(mainView.bindLifecycle())
                .subscribe(new ErrorHandlingObserver<PrinterInfoResponse>() {

                    @Override
                    protected void onErrorResponse(String errorMsg, String errorCode) {
                        FileLogger.verbose("二维码getPrinterInfo", "获取信息失败:request:" + JsonUtil.toJson(printerInfoRequest) + "error:" + errorMsg);
                        // A failed page does not end the fetch, and the next page is asked for
                        // with the values this call received. For example, with pageNumber 3 a
                        // failure on page 2 goes on to page 3.
                        if (pageIndex < pageNumber) {
                            getPrinterInfo(context,qrCode,pageIndex + 1,pageNumber,pageCount);
                        } else {
                            // On the last page, an empty list ends with the error message.
                            // Otherwise the user is asked, and the missing count is pageCount
                            // minus records gathered: pageCount 5 with 3 records reports 2.
                            if (printInfoBeanList.size() == 0) {
                                CommonDialogs.dismissLoading();
                                mainView.showMessage(errorMsg);
                            } else {
                                new AlertDialog.Builder(context )
                                        .setTitle("提示")
                                        .setMessage("本次共" + pageCount + "个打印任务，其中有" + (pageCount - printInfoBeanList.size()) + "个任务无法获取打印信息，是否继续打印剩余任务")
                                        .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                // Cancel only dismisses the loading dialog; the
                                                // gathered records stay in the list until a later
                                                // page-1 request.
                                                CommonDialogs.dismissLoading();
                                            }
                                        }).setPositiveButton("打印", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        mainView.print(printInfoBeanList);
                                    }
                                }).setCancelable(false).create().show();
                            }
                        }
                    }

                    @Override
                    public void onNext(@NonNull PrinterInfoResponse printerResponses) {
                        // A page with null data adds nothing but still moves paging forward.
                        if (printerResponses.getData() != null) {
                            printInfoBeanList.addAll(printerResponses.getData());
                        }
                        // Paging now follows the response's own index, total, QR code and count,
                        // not this call's arguments.
                        if (printerResponses.getPageIndex() < printerResponses.getPageNumber()) {
                            getPrinterInfo(context,printerResponses.getQrCode(), printerResponses.getPageIndex() + 1, printerResponses.getPageNumber(),printerResponses.getPageCount());
                        } else {
                            if (printInfoBeanList.size() == 0){
                                CommonDialogs.dismissLoading();
                                mainView.showMessage("无打印任务");
                            } else {
                                // Fewer records than pageCount means some tasks gave no record.
                                // For example, 4 of 6 brings up a dialog naming 2, while equal or
                                // more prints at once without asking.
                                if (printInfoBeanList.size() < printerResponses.getPageCount()){
                                    new AlertDialog.Builder(context)
                                            .setTitle("提示")
                                            .setMessage("本次共" + printerResponses.getPageCount() + "个打印任务，其中有" + (printerResponses.getPageCount() - printInfoBeanList.size()) + "个打印任务无法获取打印信息，是否继续打印剩余任务")
                                            .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                                @Override
                                                public void onClick(DialogInterface dialog, int which) {
                                                    CommonDialogs.dismissLoading();
                                                }
                                            })
                                            .setPositiveButton("打印", new DialogInterface.OnClickListener() {
                                                @Override
                                                public void onClick(DialogInterface dialog, int which) {
                                                    mainView.print(printInfoBeanList);
                                                }
                                            }).setCancelable(false).create().show();
                                }else {
                                    mainView.print(printInfoBeanList);
                                }
                            }
                        }
                    }
                });
    }


    @Override
    public void heartBeat(Context context) {
        // The heartbeat is not bound to the view's lifecycle, so it also works with the
        // no-argument constructor.
        HeartBeatRequest heartBeatRequest = new HeartBeatRequest();
        heartBeatRequest.setDeviceId(AppSettings.getInstance().getDeviceId());
        // Device type 3 is set only for a printer that is not special; otherwise the request keeps
        // its default.
        if (PrinterTypes.isNotSpecialPrinter()) {
            heartBeatRequest.setDeviceType(3);
        }
        mainModel.heartBeat(heartBeatRequest).subscribe(new ErrorHandlingObserver<String>() {

            @Override
            protected void onErrorResponse(String errorMsg, String errorCode) {
                // A failed heartbeat broadcasts state 1, skipped whenever AppConfig.wifiState
                // already equals 1.
                if (AppConfig.wifiState == 1) {
                    return;
                }
                BroadcastSender.sendWifiState(context, 1);
            }

            @Override
            public void onNext(@NonNull String o) {
                // After a successful heartbeat a portal check runs, and its result selects state 2
                // when true and state 3 when false. Each broadcast is skipped if
                // AppConfig.wifiState already holds that value.
                PortalCheckTask.start(new PortalCheckTask.PortalListener() {
                    @Override
                    public void portalNetWork(boolean b) {
                        if (b) {
                            if (AppConfig.wifiState == 2) {
                                return;
                            }
                            BroadcastSender.sendWifiState(context, 2);
                        } else {
                            if (AppConfig.wifiState == 3) {
                                return;
                            }
                            BroadcastSender.sendWifiState(context, 3);
                        }
                    }
                });
            }
        });
    }

    @Override
    public void printWriteBack(final List<QueryPrintResponse> queryPrintResponses) {
        // Batch codes are taken in response order, and duplicates are kept.
        List<String> printInfoBeen = new ArrayList<>();
        for (QueryPrintResponse bean : queryPrintResponses) {
            printInfoBeen.add(bean.getBatchCode());
        }
        final PrintWriteBackRequest writeBackRequest = new PrintWriteBackRequest();
        writeBackRequest.setBatchCode(printInfoBeen);
        writeBackRequest.setDeviceId(AppSettings.getInstance().getDeviceId());
        mainModel.printWriteBack(writeBackRequest).subscribe(new ErrorHandlingObserver<String>() {
            @Override
            protected void onErrorResponse(String errorMsg, String errorCode) {
                // Restores isEnabledD before anything else, ending the busy period that
                // queryPrintOrder began.
                AppConfig.isEnabledD = true;
                FileLogger.verbose(" printWriteBack", "获取信息失败:request:" + JsonUtil.toJson(writeBackRequest) + "error:" + errorMsg);
                // Only the error code "Socket" still prints the polled records, just as on
                // success. Any other error prints nothing.
                if ("Socket".equals(errorCode)) {
                    List<PrintInfoResponse> printInfoBeen = new ArrayList<>();
                    for (QueryPrintResponse bean : queryPrintResponses) {
                        // Responses with null or empty print info add nothing; the rest are
                        // flattened into one list.
                        if (bean.getPrintInfo() != null && bean.getPrintInfo().size() > 0)
                            printInfoBeen.addAll(bean.getPrintInfo());
                    }
                    PrintManager.getInstance().print(printInfoBeen, true);

                    List<NonBusinessPrintInfo> nonBusinessPrintInfos = new ArrayList<>();
                    for (QueryPrintResponse bean : queryPrintResponses) {
                        if (bean.getNonBusinessPrintInfo() != null)
                            nonBusinessPrintInfos.add(bean.getNonBusinessPrintInfo());
                    }
                    // Non-business items are collected one per response, skipping nulls, and
                    // printed after the business records.
                    PrintManager.getInstance().printNonBusiness(nonBusinessPrintInfos);
                }
            }

            @Override
            public void onNext(@NonNull String o) {
                AppConfig.isEnabledD = true;
                // On success, the print-info records of all responses are flattened and sent to
                // PrintManager in one call.
                List<PrintInfoResponse> printInfoBeen = new ArrayList<>();
                for (QueryPrintResponse bean : queryPrintResponses) {
                    if (bean.getPrintInfo() != null && bean.getPrintInfo().size() > 0) {
                        printInfoBeen.addAll(bean.getPrintInfo());
                    }
                }
                PrintManager.getInstance().print(printInfoBeen, true);

                List<NonBusinessPrintInfo> nonBusinessPrintInfos = new ArrayList<>();
                for (QueryPrintResponse bean : queryPrintResponses) {
                    if (bean.getNonBusinessPrintInfo() != null)
                        nonBusinessPrintInfos.add(bean.getNonBusinessPrintInfo());
                }
                PrintManager.getInstance().printNonBusiness(nonBusinessPrintInfos);
            }
        });
    }

    @Override
    public void queryPrintOrder() {
        // Set false here. Each outcome of this poll and of the write-back it may start sets the
        // flag true again.
        AppConfig.isEnabledD = false;
        final QueryPrintRequest request = new QueryPrintRequest();
        request.setDeviceId(AppSettings.getInstance().getDeviceId());
        mainModel.queryPrintOrder(request).subscribe(new ErrorHandlingObserver<List<QueryPrintResponse>>() {

            @Override
            protected void onErrorResponse(String errorMsg, String errorCode) {
                AppConfig.isEnabledD = true;
                FileLogger.verbose("queryPrintOrder", "获取信息失败:request:" + JsonUtil.toJson(request) + "error:" + errorMsg);
                // The error toast appears only when a global context is available; the log entry
                // is written either way.
                if (AppConfig.context != null) {
                    ToastUtil.showInfo(AppConfig.context, errorMsg);
                }
            }

            @Override
            public void onNext(@NonNull List<QueryPrintResponse> queryPrintResponses) {
                // A null or empty result writes nothing back: it logs, restores the flag and
                // stops.
                if (queryPrintResponses == null || queryPrintResponses.size() == 0) {
                    FileLogger.verbose("queryPrintOrder", "Responses为空或size=0");
                    AppConfig.isEnabledD = true;
                    return;
                }
                //请求成功
                printWriteBack(queryPrintResponses);
            }
        });
    }

    @Override
    public void getPrinterInfo(final List<String> orders) {
        // The whole order list goes in one request, with no paging and no accumulation; records go
        // straight to the view.
        final PrinterInfoRequest request = new PrinterInfoRequest();
        request.setDeviceId(AppSettings.getInstance().getDeviceId());
        request.setOrderList(orders);
        mainModel.getPrinterInfo(request)
                .compose(mainView.bindLifecycle())
                .subscribe(new ErrorHandlingObserver<PrinterInfoResponse>() {
                    @Override
                    protected void onErrorResponse(String errorMsg, String errorCode) {
                        mainView.showMessage(errorMsg);
                        FileLogger.verbose("手机号打印", "获取信息失败:request:" + JsonUtil.toJson(request) + "error:" + errorMsg);
                    }

                    @Override
                    public void onNext(@NonNull PrinterInfoResponse printerInfoResponse) {
                        // Null data is only logged, so the view gets neither records nor a
                        // message.
                        if (printerInfoResponse.getData() == null) {
                            FileLogger.verbose("手机号获取打印信息", "打印信息为空");
                            return;
                        }
                        mainView.print(printerInfoResponse.getData());
                    }
                });
    }

}
