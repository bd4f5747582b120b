/*
 * Starts and stops a background connection to the print server and a periodic upload of print
 * records not yet sent back. doWork creates a ConnectThread, whose looper setup retries
 * ConnectManager.connect, and an RxJava interval that runs billBack whenever the network is
 * available; onStop disposes the interval, disconnects the manager and quits the thread. onStop
 * expects doWork to have run first, since it uses mConnectThread directly.
 */
package com.brivitro.print.service;

import android.content.Context;
import android.os.HandlerThread;

import com.brivitro.db.bean.PrintInfoResponse;
import com.brivitro.print.mvp.contract.DbContract;
import com.brivitro.print.mvp.contract.PrintContract;
import com.brivitro.print.mvp.presenter.DbPresenter;
import com.brivitro.print.mvp.presenter.PrintPresenter;
import com.brivitro.print.service.mina.ConnectConfig;
import com.brivitro.print.service.mina.ConnectManager;
import com.brivitro.utils.common.FileLogger;
import com.brivitro.utils.common.NetworkUtils;
import com.brivitro.waterbear.callback.WaterBearCallback;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Mina
 */
public class MyWaterBearCallback implements WaterBearCallback
{

	private static String TAG = "MyWaterBearCallback";
	private PrintContract.Presenter mPrintPresenter;
	private DbContract.Presenter mDbPresent;
	private ConnectThread mConnectThread;
	private Context mContext;
	private Disposable mPollDisposable;

	public MyWaterBearCallback(Context context)
	{
		mContext = context;
	}

	/**
	 * 回执运单号. 轮询未回传的单号信息
	 */
	private void billBack()
	{
		// Works through records with upload state "0" in batches: the second argument starts at 0
		// and grows by one after each batch goes to backBillCode, and the pass ends at the first
		// empty list. An exception from any query or upload ends the pass silently.
		try
		{
			int count = 0;
			List<PrintInfoResponse> infoList = mDbPresent
					.getPrinterListByUploadStates("0",
							count);
			while (infoList.size() > 0)
			{
				//回传单号信息
				mPrintPresenter.backBillCode(mContext, infoList, mDbPresent);
				infoList = mDbPresent
						.getPrinterListByUploadStates("0",
								++count);
			}
		}
		catch (Exception e)
		{
		}
	}


	/**
	 * 回调接口
	 * @param workType
	 */
	@Override public void doWork(int workType)
	{
		FileLogger.debug(TAG, "---mina doWork---");
		//开启连接线程
		mConnectThread = new ConnectThread("mina");
		mConnectThread.start();
		//执行任务
		mDbPresent = new DbPresenter();
		mPrintPresenter = new PrintPresenter();
		//延迟3秒执行。每隔5分钟执行一次
		if (mPollDisposable != null)
		{
			mPollDisposable.dispose();
		}
		// The first tick comes 3 seconds after subscribing and later ones every 300 seconds on
		// RxJava's computation scheduler; disposing the earlier subscription above keeps a
		// repeated doWork from running two pollers.
		mPollDisposable = Observable.interval(3, 300, TimeUnit.SECONDS).doOnNext(new Consumer<Long>()
		{
			@Override public void accept(Long aLong)
			{
				if (NetworkUtils.isNetworkAvailable(mContext))
				{
					billBack();
				}
			}
		}).subscribe();

	}

	/**
	 * 释放资源
	 */
	@Override public void onStop()
	{
		FileLogger.debug(TAG, "---mina disConnection---");
		if (mPollDisposable != null)
		{
			mPollDisposable.dispose();
			mPollDisposable = null;
		}
		// The stop flag and manager are shut first so the retry loop ends before the looper quits.
		mConnectThread.disConnection();
		mConnectThread.quit();
		mConnectThread = null;
	}

	/**
	 * 异步线程连接...在没有网络的情况下，一直循环连接
	 */
	private class ConnectThread extends HandlerThread
	{

		ConnectManager mManager;
		boolean isConnection;
		/**
		 * Set by disConnection on the caller's thread and read by the retry loop on this thread,
		 * hence volatile.
		 */
		volatile boolean isStopped;


		ConnectThread(String name)
		{
			super(name);
		}

		private void disConnection()
		{
			isStopped = true;
			if (mManager != null)
			{
				mManager.disConnect();
			}
		}

		@Override protected void onLooperPrepared()
		{
			// Heartbeat rate 3 seconds, a 10240-byte read buffer and a 10000 ms connect timeout;
			// host and port come from system properties when they are set.
			ConnectConfig config = new ConnectConfig.Builder(mContext)
					.setIp(System.getProperty("socket.host", "socket.example")).setPort(Integer.getInteger("socket.port", 9989)).setHeartBeatRate(3)
					.setReadBufferSize(10240).setConnectionTimeout(10000)
					.bulid();
			mManager = new ConnectManager(config);
			// Retries every 5 seconds until connect() succeeds or onStop stops the thread.
			while (!isStopped)
			{
				isConnection = mManager.connect();
				if (!isConnection)
				{
					try
					{
						Thread.sleep(5000);
					}
					catch (Exception e)
					{
					}
				}
				else
				{
					break;
				}
			}
			// disConnection may have run while mManager was still null, so the manager is
			// disconnected here whenever a stop was requested.
			if (isStopped)
			{
				mManager.disConnect();
				return;
			}
			FileLogger.debug(TAG, "---mina connection success---");
		}
	}
}
