/*
 * Runs label printing as one shared instance: init picks one of three printer setups, builds a
 * MyPrinter for it and, for the serial ZQ and USB setups, registers a broadcast receiver. The
 * other setup uses a Bluetooth or remote printer through YunPrintManager. The print methods check
 * the input and the connection, store orders through the DB presenter, then print on a new thread
 * behind a fair one-permit semaphore, so only one job runs at a time. Printer results come back as
 * Messages to the handler. The handler shows toasts, updates the loading dialog, opens
 * paper-change or notice screens, or marks and uploads printed orders. init has to run before the
 * print and register methods, because it sets the context, presenters and printer they use.
 */
package com.brivitro.print.serial.manager;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.widget.Toast;

import com.cydalin.ZQLabelAutoStatusSDK;
import com.brivitro.base.PrinterTypes;
import com.brivitro.base.ToastUtil;
import com.brivitro.basebiz.component.CommonDialogs;
import com.brivitro.basebiz.sp.AppSettings;
import com.brivitro.bluetoothlibrary.YunPrintManager;
import com.brivitro.db.bean.NonBusinessPrintInfo;
import com.brivitro.db.bean.PrintInfoResponse;
import com.brivitro.db.bean.emum.PrintTempName;
import com.brivitro.print.mvp.contract.DbContract;
import com.brivitro.print.mvp.contract.PrintContract;
import com.brivitro.print.mvp.presenter.DbPresenter;
import com.brivitro.print.mvp.presenter.PrintPresenter;
import com.brivitro.print.mvp.view.window.NoticeActivity;
import com.brivitro.print.mvp.view.window.ReplacePaperActivity;
import com.brivitro.print.serial.iml.MyPrinter;
import com.brivitro.print.serial.inter.CommonPrinter;
import com.brivitro.print.serial.inter.ListResultCallBack;
import com.brivitro.print.serial.inter.printCallBack;
import com.brivitro.print.serial.receiver.UsbReceiver;
import com.brivitro.print.serial.receiver.ZQPrintStateReceiver;
import com.brivitro.utils.common.FileLogger;
import com.brivitro.utils.common.StringUtils;
import com.brivitro.utils.ext.DeviceIdKt;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Semaphore;

import printer.sdk.bluetooth.core.callback.ConnectCallback;

/**
 * 打印管理类
 */
public class PrintManager {
	/**
	 * Orders of the business job now running, set inside the print thread; the handler reads its
	 * size for the progress text.
	 */
	private List<PrintInfoResponse> printList;
	/**
	 * Receiver registered by init (USB attach/detach or ZQ status), kept so disConnect can
	 * unregister the same object.
	 */
	private BroadcastReceiver baseReceiver;
	private int mPrinterIndex = 0;
	/**
	 * Built once in init; which MyPrinter constructor is used depends on the printer type.
	 */
	private CommonPrinter printer = null;
	private Context context;
	// 参数是信号量个数,同时只能支持进行一个打印
	private Semaphore semaphore = new Semaphore(1, true);
	private DbContract.Presenter dbPresenter;
	private PrintContract.Presenter printPresenter;
	private static PrintManager instance;
	/**
	 * Serial-port SDK handle, created only for ZQ printers; it stays null otherwise, which
	 * disConnect checks.
	 */
	public ZQLabelAutoStatusSDK prn;

	private PrintManager() {
	}

	/**
	 * Creates the instance on the first call; later calls return that same object and its state.
	 */
	public static PrintManager getInstance() {
		if (instance == null) {
			instance = new PrintManager();
		}
		return instance;
	}

	@SuppressLint("HandlerLeak")
	protected Handler handler = new Handler() {
		@Override
		@SuppressLint("SetTextI18n")
		public void handleMessage(Message msg) {
			switch (msg.what) {
			// 处理打印后的反馈结果
			case 0:
				// A blank result text shows no toast.
				if (!msg.obj.toString().isEmpty()) {
					Toast.makeText(context, msg.obj.toString(), Toast.LENGTH_LONG).show();
				}
				break;
			case -1:
				// 1统计未打印的数量
				int size = dbPresenter.getPrinterListByPrintStates("0").size();
				AppSettings.getInstance().setTaskState(size);

				// 2弹出更换纸张的页面
				Intent intent = new Intent(context, ReplacePaperActivity.class);
				intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				context.startActivity(intent);
				break;
			// 数据入库失败
			case -2:
				CommonDialogs.dismissLoading();
				ToastUtil.showError(context, msg.obj.toString());
				break;
			case 12:
				// 非业务打印结果回传
				Object object = msg.obj;
				String orderId = "";
				if (object != null && object instanceof String) {
					orderId = (String) object;
				}
				List<String> ids = new ArrayList<>();
				if (!TextUtils.isEmpty(orderId)) {
					ids.add(orderId);
				}
				printPresenter.backNonBusiness(context, ids);
				break;
			default:
				// Codes -3 to -12 each pick a template name. Any lower code still marks rows
				// printed and uploads them but keeps their type. Example: what -5 with obj "A1"
				// sets every stored row of order A1 to upload status "0", isPrint "1" and
				// ONE_SEND, then uploads them.
				if (msg.what < -2) {
					String orderId11 = (String) msg.obj;
					List<PrintInfoResponse> list = dbPresenter.getPrintBeanByOrder(orderId11);
					for (PrintInfoResponse r : list) {
						r.setUploadStatus("0");
						r.setIsPrint("1");
						// 打印三联主单
						if (msg.what == -3) {
							r.setPrintWaybillType(PrintTempName.THREE_MAIN.getName());
						}

						// 打印一联主单
						if (msg.what == -4) {
							r.setPrintWaybillType(PrintTempName.ONE_MAIN.getName());
						}

						// 打印一联发件标签
						if (msg.what == -5) {
							r.setPrintWaybillType(PrintTempName.ONE_SEND.getName());
						}

						// 打印一联退件单
						if (msg.what == -6) {
							r.setPrintWaybillType(PrintTempName.ONE_BACK.getName());
						}

						// 打印三联退件单
						if (msg.what == -7) {
							r.setPrintWaybillType(PrintTempName.THREE_BACK.getName());
						}
						if (msg.what == -8) {
							r.setPrintWaybillType(PrintTempName.THREE_LARGE_MAIN.getName());
						}
						if (msg.what == -9) {
							r.setPrintWaybillType(PrintTempName.THREE_LARGE_BACK.getName());
						}
						if (msg.what == -10) {
							r.setPrintWaybillType(PrintTempName.TWO_LARGE_MAIN.getName());
						}
						if (msg.what == -11) {
							r.setPrintWaybillType(PrintTempName.TWO_LARGE_BACK.getName());
						}
						if (msg.what == -12) {
							r.setPrintWaybillType(PrintTempName.DEFAULT.getName());
						}
						dbPresenter.updatePrinter(r, context);
					}
					// 上传运单，变更运单状态
					printPresenter.backBillCode(context, list, dbPresenter);
				} else if (CommonDialogs.loadingText != null && msg.what <= printList.size()) {
					CommonDialogs.loadingText.setText("总共" + printList.size() + "单，正在打印第" + msg.what + "单");
				}
				break;
			}
		}
	};

	/**
	 * 去除数据库中已经存在的运单
	 */
	private List<PrintInfoResponse> removeRepeat(List<PrintInfoResponse> allList, boolean hasCheckRepeat) {
		// With the flag false the list comes back untouched and no DB lookup is made.
		if (!hasCheckRepeat) {
			return allList;
		}
		// Despite its name, this collects orders whose id already has rows in the database. They
		// are removed from allList in place, so the caller's own list shrinks.
		List<PrintInfoResponse> noPrintList = new ArrayList<>();
		for (PrintInfoResponse printInfo : allList) {
			List<PrintInfoResponse> list = dbPresenter.getPrintBeanByOrder(printInfo.getOrderId());
			if (list.size() > 0) {
				noPrintList.add(printInfo);
			}
		}
		if (noPrintList.size() > 0) {
			CommonDialogs.dismissLoading();
			StringBuffer noticeInfo = new StringBuffer();
			for (PrintInfoResponse printInfo : noPrintList) {
				allList.remove(printInfo);
				// One notice line per skipped order: its id and receiver name, shown in
				// NoticeActivity.
				noticeInfo.append("订单号：" + printInfo.getOrderId() + "," + printInfo.getReceiveName() + "(收)" + "\n");
			}

			Intent intent = new Intent(context, NoticeActivity.class);
			intent.putExtra("info", noticeInfo.toString());
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			context.startActivity(intent);
		}
		return allList;
	}

	/**
	 * 注销打印机、断开蓝牙等
	 */
	public void disConnect() {
		// The ZQ path swallows any exception from unregistering or disconnecting. The other path
		// closes YunPrintManager and, for USB printers only, unregisters the receiver.
		if (PrinterTypes.isZqPrinter()) {
			try {
				if (context != null) {
					context.unregisterReceiver(baseReceiver);
				}
				if (prn != null) {
					prn.prn_DisConnect();
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		} else {
			if (context != null) {
				YunPrintManager.getInstance(context).close();
			}
			if (PrinterTypes.isZkPrinter() && context != null && baseReceiver != null) {
				try {
					context.unregisterReceiver(baseReceiver);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
	}

	/**
	 * 获取数据库操作器
	 */
	public DbContract.Presenter getDbPresenter() {
		return dbPresenter;
	}

	/**
	 * 打印机初始化
	 */
	public void init(Context context) {
		// The application context is stored because this single instance outlives any screen that
		// calls init.
		this.context = context.getApplicationContext();
		dbPresenter = new DbPresenter();
		printPresenter = new PrintPresenter();
		if (PrinterTypes.isZqPrinter()) {
			// ZQ 串口打印机
			prn = new ZQLabelAutoStatusSDK(context);
			// Model "rk30sdk" uses port ttyS0, every other model ttyS1, both at 115200 baud.
			if ("rk30sdk".equals(PrinterTypes.model)) {
				prn.prn_Connect("ttyS0:115200");
			} else {
				prn.prn_Connect("ttyS1:115200");
			}
			String deviceId = prn.prn_GetDeviceID();
			// A blank SDK device id falls back to "ZQ" plus the device's unique id.
			if (StringUtils.isBlank(deviceId)) {
				deviceId = "ZQ" + DeviceIdKt.getUniqueId(context);
			}
			AppSettings.getInstance().setDeviceId(deviceId);
			registerZQReceiver();
			printer = new MyPrinter(handler, prn, context, printPresenter);
		} else {
			if (PrinterTypes.isZkPrinter()) {
				// USB 打印机
				registerUsbReceiver();
				printer = new MyPrinter(handler, context, printPresenter);
			} else {
				// 列印机初始化，连接
				printer = new MyPrinter(handler, context, dbPresenter, printPresenter);
				// The GPT model's built-in printer is its bonded Bluetooth printer; a phone's printer
				// is picked on the printer screen.
				if (!PrinterTypes.isNotSpecialPrinter()) {
					List<BluetoothDevice> bonded = YunPrintManager.getInstance(context).getBondedDevices();
					if (!bonded.isEmpty()) {
						// Connects the first bonded device with a 20 s timeout (20 * 1000 ms);
						// both callbacks are empty, so the outcome is not reported.
						YunPrintManager.getInstance(context).connect(bonded.get(0), 20 * 1000, new ConnectCallback() {
							@Override
							public void onConnectResult(boolean result) {
							}

							@Override
							public void onError(int code, String message) {
							}
						});
					}
				}
			}
		}
	}

	/**
	 * 非业务信息打印
	 */
	public void printNonBusiness(List<NonBusinessPrintInfo> allList) {
		// A null or empty list only closes the loading dialog.
		if (allList == null || allList.size() == 0) {
			CommonDialogs.dismissLoading();
			return;
		}
		// Non-special printers need either a live local connection or a saved remote device; with
		// neither, the job is dropped.
		if (PrinterTypes.isNotSpecialPrinter() && !YunPrintManager.getInstance(context).isConnect() && AppSettings.getInstance().getRemoteDevice() == null) {
			ToastUtil.showWarning(context, "打印机未连接，无法打印");
			CommonDialogs.dismissLoading();
			return;
		}
		String showText = "总共" + allList.size() + "单，正在打印第1单";
		// A saved remote device without a local connection means the job is pushed remotely, so
		// the dialog says so instead of showing a count.
		if (PrinterTypes.isNotSpecialPrinter() && !YunPrintManager.getInstance(context).isConnect()) {
			showText = "正在推送打印信息给远程设备";
		}
		if (CommonDialogs.loadingText != null) {
			CommonDialogs.loadingText.setText(showText);
		}
		// 开启一个线程进行打印
		new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					// Blocks this thread until the previous job's callback gives the permit back;
					// fairness starts waiting jobs in arrival order.
					semaphore.acquire();
					printer.doPrintNonBusinessPrintInfo(allList, new ListResultCallBack() {

						@Override
						public void onResult(boolean isSuccess, Object obj, int what) {
							// The permit is released in the callback, not when doPrint returns, so
							// it stays held until the printer reports.
							semaphore.release();
							CommonDialogs.dismissLoading();
							Message m = new Message();
							// The printer's code is passed on unchanged, so code 12 triggers the
							// non-business upload in the handler.
							m.what = what;
							m.obj = obj;
							handler.sendMessage(m);
						}
					});
				} catch (Exception e) {
					CommonDialogs.dismissLoading();
					FileLogger.verbose("semaphore", e.toString());
					semaphore.release();
					e.printStackTrace();
				}
			}
		}).start();
	}

	/**
	 * 注册USB监听者
	 */
	public void registerUsbReceiver() {
		baseReceiver = new UsbReceiver();
		IntentFilter f = new IntentFilter(); // 如果不指定过滤的消息名，Intent过滤器无法过滤出有用的消息
		f.addAction("android.hardware.usb.action.USB_DEVICE_ATTACHED");
		f.addAction("android.hardware.usb.action.USB_DEVICE_DETACHED");
		// Uses the context set by init, so init must have run.
		context.registerReceiver(baseReceiver, f);
	}

	/**
	 * 注册ZqReceiver监听者
	 */
	public void registerZQReceiver() {
		baseReceiver = new ZQPrintStateReceiver();
		IntentFilter f = new IntentFilter(); // 如果不指定过滤的消息名，Intent过滤器无法过滤出有用的消息
		f.addAction("com.cydalin.LabelJSONSDK.PRINTER_STATUS");
		context.registerReceiver(baseReceiver, f);
	}

	/**
	 * 普通打印方法
	 */
	public void print(List<PrintInfoResponse> allList, boolean hasCheckRepeat) {
		// Defaults isOnlyPrintSender to false.
		print(allList, hasCheckRepeat, false);
	}

	/**
	 * 普通打印方法
	 */
	public void print(List<PrintInfoResponse> allList, boolean hasCheckRepeat, boolean isOnlyPrintSender) {
		if (allList == null || allList.size() == 0) {
			CommonDialogs.dismissLoading();
			return;
		}
		// The return value is ignored; this relies on removeRepeat removing duplicates from
		// allList in place.
		removeRepeat(allList, hasCheckRepeat);
		if (allList.size() == 0) {
			CommonDialogs.dismissLoading();
			return;
		}
		if (PrinterTypes.isNotSpecialPrinter() && !YunPrintManager.getInstance(context).isConnect() && AppSettings.getInstance().getRemoteDevice() == null) {
			ToastUtil.showWarning(context, "打印机未连接，无法打印");
			CommonDialogs.dismissLoading();
			// Unlike the other variants, the orders are still saved to the database when no
			// printer is available.
			dbPresenter.insertPrinterInfo(allList, context);
			return;
		}
		String showText = "总共" + allList.size() + "单，正在打印第1单";
		if (PrinterTypes.isNotSpecialPrinter() && !YunPrintManager.getInstance(context).isConnect()) {
			showText = "正在推送打印信息给远程设备";
		}
		if (CommonDialogs.loadingText != null) {
			CommonDialogs.loadingText.setText(showText);
		}
		// 开启一个线程进行打印
		new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					semaphore.acquire();
					// Set after acquiring, so the handler's progress text refers to the job that
					// now holds the permit.
					printList = allList;
					// If storing fails, the permit is released and code -2 closes the dialog with
					// an error; nothing is printed.
					if (!dbPresenter.insertPrinterInfo(allList, context)) {
						semaphore.release();
						Message m = new Message();
						m.what = -2;
						m.obj = "数据入库失败";
						handler.sendMessage(m);
						return;
					}

					printer.doPrint(allList, new ListResultCallBack() {
						@Override
						public void onResult(boolean isSuccess, Object obj, int what) {
							semaphore.release();
							CommonDialogs.dismissLoading();
							Message m = new Message();
							// The result is always sent as code 0, so isSuccess only decides
							// nothing beyond the toast text in obj.
							m.what = 0;
							m.obj = obj;
							handler.sendMessage(m);
						}
					}, isOnlyPrintSender);
				} catch (Exception e) {
					CommonDialogs.dismissLoading();
					FileLogger.verbose("semaphore", e.toString());
					semaphore.release();
					e.printStackTrace();
				}
			}
		}).start();
	}

	/**
	 * 打印并回调打印结果
	 */
	public void print(List<PrintInfoResponse> allList, printCallBack callBack) {
		// Defaults isOnlyPrintSender to false.
		print(allList, callBack, false);
	}

	/**
	 * 打印并回调打印结果
	 */
	public void print(List<PrintInfoResponse> allList, printCallBack callBack, boolean isOnlyPrintSender) {
		// This variant skips the duplicate check and saves nothing when no printer is available.
		if (allList == null || allList.size() == 0) {
			CommonDialogs.dismissLoading();
			return;
		}
		if (PrinterTypes.isNotSpecialPrinter() && !YunPrintManager.getInstance(context).isConnect() && AppSettings.getInstance().getRemoteDevice() == null) {
			ToastUtil.showWarning(context, "打印机未连接，无法打印");
			CommonDialogs.dismissLoading();
			return;
		}
		String showText = "总共" + allList.size() + "单，正在打印第1单";
		if (PrinterTypes.isNotSpecialPrinter() && !YunPrintManager.getInstance(context).isConnect()) {
			showText = "正在推送打印信息给远程设备";
		}
		if (CommonDialogs.loadingText != null) {
			CommonDialogs.loadingText.setText(showText);
		}
		// 开启一个线程进行打印
		new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					semaphore.acquire();
					printList = allList;
					if (!dbPresenter.insertPrinterInfo(allList, context)) {
						semaphore.release();
						Message m = new Message();
						m.what = -2;
						m.obj = "数据入库失败";
						handler.sendMessage(m);
						return;
					}

					printer.doPrint(allList, new ListResultCallBack() {
						@Override
						public void onResult(boolean isSuccess, Object obj, int what) {
							semaphore.release();
							CommonDialogs.dismissLoading();
							// The caller hears isSuccess on the callback's thread, before the
							// toast message is posted.
							callBack.result(isSuccess);
							Message m = new Message();
							m.what = 0;
							m.obj = obj;
							handler.sendMessage(m);
						}
					}, isOnlyPrintSender);
				} catch (Exception e) {
					CommonDialogs.dismissLoading();
					FileLogger.verbose("semaphore", e.toString());
					semaphore.release();
					e.printStackTrace();
				}
			}
		}).start();
	}
}
