/*
 * Defines the contract for the main screen. MainView supplies a lifecycle transformer, receives
 * fetched records through print and shows text through showMessage. Presenter fetches records by
 * QR code or by order list, sends a heartbeat, and polls for print orders and writes them back.
 * Model returns one RxJava Observable per network call, and MainPresenterImpl subscribes to them.
 */
package com.brivitro.print.mvp.contract;

import android.content.Context;

import com.brivitro.base.LifecycleMessageView;
import com.brivitro.db.bean.PrintInfoResponse;
import com.brivitro.print.api.entity.request.HeartBeatRequest;
import com.brivitro.print.api.entity.request.PrintWriteBackRequest;
import com.brivitro.print.api.entity.request.PrinterInfoRequest;
import com.brivitro.print.api.entity.request.QueryPrintRequest;
import com.brivitro.print.api.entity.response.PrinterInfoResponse;
import com.brivitro.print.api.entity.response.QueryPrintResponse;

import com.trello.rxlifecycle2.LifecycleTransformer;

import io.reactivex.Observable;

import java.util.List;

public class MainContract {
    /**
     * MainPresenterImpl composes its record fetches with bindLifecycle, so those two calls need a
     * non-null view.
     */
    public interface MainView extends LifecycleMessageView {

        @Override
        <T> LifecycleTransformer<T> bindLifecycle();

        /**
         * Receives the list the presenter assembled; on the QR path this is the presenter's own
         * accumulating list.
         */
        void print(List<PrintInfoResponse> data);

        @Override
        void showMessage(String message);
    }

    public interface Presenter {
        /**
         * 二维码打印的请求接口
         */
        void getPrinterInfo(Context context, String qrCode, int pageIndex, int totalPage, int pageCount);

        /**
         * 手机号打印的请求接口
         */
        void getPrinterInfo(List<String> orders);

        /**
         * 心跳检测
         */
        void heartBeat(Context context);

        /**
         * 调用打印后的的反馈的结果
         */
        void printWriteBack(List<QueryPrintResponse> queryPrintResponses);

        /**
         * 查询打印信息
         */
        void queryPrintOrder();

    }

    public interface Model {

        /**
         * Both Presenter.getPrinterInfo overloads use this one request type. The QR overload fills
         * the paging fields and the QR code, and the order overload fills the order list.
         */
        Observable<PrinterInfoResponse> getPrinterInfo(PrinterInfoRequest request);

        Observable<String> heartBeat(HeartBeatRequest request);

        Observable<String> printWriteBack(PrintWriteBackRequest request);

        /**
         * Returns an Observable of a list; the presenter treats a null or empty list as nothing to
         * print.
         */
        Observable<List<QueryPrintResponse>> queryPrintOrder(QueryPrintRequest request);
    }
}
