/*
 * Runs a sticky background service that shows an ongoing notification, keeps a socket connection
 * on its own HandlerThread, and periodically uploads pending print records. onCreate builds the
 * notification, starts the connection thread, creates the presenters and starts an RxJava timer.
 * On each tick with the network up, records with upload state "0" are pulled page by page from the
 * database presenter and passed to the print presenter. onDestroy cancels the timer before it
 * tears down the connection thread.
 */
package com.brivitro.print.service;

import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.net.Uri;
import android.os.HandlerThread;
import android.os.IBinder;
import android.provider.Settings;

import com.brivitro.db.bean.PrintInfoResponse;
import com.brivitro.print.mvp.contract.DbContract;
import com.brivitro.print.mvp.contract.MainContract;
import com.brivitro.print.mvp.contract.PrintContract;
import com.brivitro.print.mvp.presenter.DbPresenter;
import com.brivitro.print.mvp.presenter.MainPresenterImpl;
import com.brivitro.print.mvp.presenter.PrintPresenter;
import com.brivitro.print.service.mina.ConnectConfig;
import com.brivitro.print.service.mina.ConnectManager;
import com.brivitro.utils.common.NetworkUtils;
import com.brivitro.utils.common.NotificationHelper;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * 开启通知栏
 */

public class HeartService extends Service {
    /**
     * Created and started in onCreate and set to null in onDestroy, so it exists only while the
     * service is alive.
     */
    private ConnectThred connectThred;
    private MainContract.Presenter presenter;
    private List<PrintInfoResponse> list;
    private DbContract.Presenter dbPresent;
    private List<PrintInfoResponse> waitForPrintList;
    private PrintContract.Presenter printPresenter;
    /**
     * Set in onSubscribe and kept so that onDestroy can cancel the timer.
     */
    private Disposable billDisposable;

    @Override
    public IBinder onBind(Intent intent) {

        // Returning null means clients cannot bind, so the service can only be started.
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {

        // START_STICKY asks the system to recreate the service after it is killed, and the
        // incoming intent is ignored either way.
        return START_STICKY;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Tapping the notification opens this app's details page in system settings.
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        Uri uri = Uri.fromParts("package", getPackageName(), null);
        intent.setData(uri);
        PendingIntent pendingIntent = PendingIntent.getActivities(getApplicationContext(), 0, new Intent[]{intent}
                , PendingIntent.FLAG_IMMUTABLE);
        NotificationHelper.getInstance(getApplicationContext()).showNotification(this, "云打印正在运行", "点击查看详情", pendingIntent);
        // The connection itself is opened in onLooperPrepared once the thread's looper is ready.
        connectThred = new ConnectThred("mina");
        connectThred.start();
        presenter = new MainPresenterImpl();
        dbPresent = new DbPresenter();
        printPresenter = new PrintPresenter();
        // First tick comes 3 seconds after start, then every 300 seconds (5 * 60). The work runs
        // in doOnNext on RxJava's computation thread; an exception from billBack is caught so
        // later ticks still run.
        Observable.interval(3, 5 * 60, TimeUnit.SECONDS)
                .doOnNext(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {

                        if (NetworkUtils.isNetworkConnected(getApplicationContext())) {
                            try {
                                billBack();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                })
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        billDisposable = d;
                    }

                    @Override
                    public void onNext(@NonNull Long aLong) {

                    }

                    @Override
                    public void onError(@NonNull Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    private void billBack() {
        // Reads page 0 first, then pages 1, 2 and so on, one per loop pass, until the database
        // presenter returns an empty list. A null list would throw here, and the exception is
        // caught in the timer's accept.
        list = dbPresent.getPrinterListByUploadStates("0", 0);
        int i = 0;
        while (list.size() > 0) {
            printPresenter.backBillCode(getApplicationContext(), list, dbPresent);
            i++;
            list = dbPresent.getPrinterListByUploadStates("0", i);
        }
    }

    @Override
    public void onDestroy() {
        // The null check covers the case where the timer never reached onSubscribe.
        if (billDisposable != null) {
            billDisposable.dispose();
        }
        // The socket is closed first, then the looper is asked to quit. The interrupt ends a retry
        // sleep in onLooperPrepared if the thread is still trying to connect.
        connectThred.disConnection();
        connectThred.quit();
        connectThred.interrupt();
        connectThred = null;
        super.onDestroy();
        // Passing true also removes the notification.
        stopForeground(true);
    }

    class ConnectThred extends HandlerThread {
        ConnectManager mManager;
        boolean isConnection;

        public ConnectThred(String name) {

            super(name);
        }

        @Override
        protected void onLooperPrepared() {
            // The read buffer is 1024 * 10 = 10240 bytes and the connection timeout is 10000 ms.
            ConnectConfig config = new ConnectConfig.Builder(getApplicationContext())
                    .setIp("socket.cloudprint.example")
                    .setPort(9989)
                    .setReadBufferSize(1024 * 10)
                    .setConnectionTimeout(10000L)
                    .bulid();
            mManager = new ConnectManager(config);
            // onLooperPrepared runs on the "mina" thread, so this retry loop holds that looper
            // until connect returns true. An interrupted sleep ends the retry loop.
            isConnection = mManager.connect();
            // retry every 5 seconds until connected
            while (!isConnection) {
                try {
                    Thread.sleep(5000);
                } catch (Exception e) {
                    return;
                }
                isConnection = mManager.connect();
            }
        }

        public void disConnection() {
            // mManager stays null until onLooperPrepared has run, so a disconnect requested before
            // then does nothing.
            if (mManager != null)
                mManager.disConnect();
        }

    }
}
