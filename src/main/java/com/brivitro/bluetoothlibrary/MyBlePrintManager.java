/*
 * Base class for managers that drive a Bluetooth label printer. It watches adapter-state and
 * discovery broadcasts, runs timed searches and connects through PrinterFactory, saving the
 * connected device with BluetoothUntil; the abstract create methods leave the per-layout printers
 * to subclasses. Broadcasts arrive on the main thread and go to whichever SearchCallback or
 * OpenCallback was last given to search or open. Connect attempts run on a new thread each, and
 * their results come back through mHandler. The shared printer field is set when connect starts
 * and cleared on error, disconnect or release; release must be the last call because it
 * unregisters the receiver.
 */
package com.brivitro.bluetoothlibrary;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import com.brivitro.bluetooth.util.ConnectionManagerHelper;
import com.brivitro.bluetoothlibrary.base.BasePrinterManager;
import com.brivitro.bluetoothlibrary.base.BillCodePrint;
import com.brivitro.bluetoothlibrary.untils.BluetoothBean;
import com.brivitro.bluetoothlibrary.untils.BluetoothUntil;

import device.printer.api.LabelPrinter;
import device.printer.api.PrinterInfo;
import device.printer.api.callback.ConnectCallback;
import printer.sdk.bluetooth.core.callback.OpenCallback;
import printer.sdk.bluetooth.core.callback.SearchCallback;
import printer.sdk.bluetooth.core.callback.SearchState;
import printsdk.core.bluetooth.manager.factory.PrinterFactory;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * 默认实现蓝牙协议
 *
 */

public abstract class MyBlePrintManager<T, V> extends BasePrinterManager<T, V> {

    /**
     * Bound to the main looper, so connect results and the search timeout run on the UI thread.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper());
    /**
     * 蓝牙搜索的接收器
     */
    SearchCallback searchListener;
    /**
     * 连接监听器
     */
    private printer.sdk.bluetooth.core.callback.ConnectCallback connectListener;
    /**
     * 上下文
     */
    protected Context mContext;

    protected OpenCallback mBluetoothStateListener;
    /**
     * One worker thread with an unbounded queue, so enable requests from open run one at a time,
     * in order, off the caller's thread.
     */
    protected Executor executor;
    protected LabelPrinter printer;
    protected BluetoothAdapter bluetoothAdapter;
    protected BluetoothBean mBluetoothBean;

    protected MyBlePrintManager(Context mContext) {
        // The adapter lookup needs no context, whereas registerBluetoothReceiver registers on
        // mContext and so must come after it is set.
        getBluetoothAdapter();
        //使用单线程池执行开关操作
        executor = new ThreadPoolExecutor(1, 1, 0L, TimeUnit.MILLISECONDS,
                new LinkedBlockingQueue<Runnable>());
        // Only the application context is kept, so the receiver stays registered independent of
        // any Activity until release removes it.
        this.mContext = mContext.getApplicationContext();
        registerBluetoothReceiver();
    }

    /**
     * Fetches the default adapter only once; it stays null on a device without Bluetooth, and
     * callers check for that before use.
     */
    private void getBluetoothAdapter() {
        if (bluetoothAdapter != null) {
            return;
        }
        bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
    }

    /**
     * 广播接收,用于接收搜索得到的蓝牙
     */
    private final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            try {
                // A switch on a String throws NullPointerException for a null action; the catch
                // below only logs that, as it does any listener failure.
                switch (action) {
                    case BluetoothAdapter.ACTION_STATE_CHANGED:
                        // STATE_TURNING_ON and STATE_TURNING_OFF fall to default, so the
                        // OpenCallback hears only the final on or off state.
                        int state = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, 0);
                        switch (state) {
                            case BluetoothAdapter.STATE_ON:
                                if (null != mBluetoothStateListener) {
                                    mBluetoothStateListener.onOpenResult(true);
                                }
                                break;
                            case BluetoothAdapter.STATE_OFF:
                                if (null != mBluetoothStateListener) {
                                    mBluetoothStateListener.onOpenResult(false);
                                }
                                break;
                            default:
                                break;
                        }
                        break;
                    case BluetoothDevice.ACTION_FOUND:
                        //获取搜索到的蓝牙设备
                        BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
                        if (null != device && null != searchListener) {
                            // From API 18 on, only classic and dual-mode devices reach
                            // onDeviceFound; BLE-only and unknown-type devices are dropped.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
                                int type = device.getType();
                                if (type != BluetoothDevice.DEVICE_TYPE_CLASSIC && type != BluetoothDevice.DEVICE_TYPE_DUAL) {
                                    return;
                                }
                            }
                            if (null != searchListener) {
                                searchListener.onDeviceFound(device);
                            }
                        }
                        break;
                    case BluetoothAdapter.ACTION_DISCOVERY_STARTED:
                        //蓝牙搜索开始
                        if (null != searchListener) {
                            searchListener.onSearchStateChanged(SearchState.START);
                        }
                        break;
                    case BluetoothAdapter.ACTION_DISCOVERY_FINISHED:
                        //蓝牙搜索停止
                        if (null != searchListener) {
                            searchListener.onSearchStateChanged(SearchState.FINISH);
                        }
                        break;
                    default:
                        break;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    /**
     * 注册蓝牙广播接收器
     */
    private void registerBluetoothReceiver() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(BluetoothDevice.ACTION_FOUND);
        intentFilter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED);
        intentFilter.addAction(BluetoothAdapter.ACTION_DISCOVERY_STARTED);
        intentFilter.addAction(BluetoothAdapter.ACTION_DISCOVERY_FINISHED);
        mContext.registerReceiver(receiver, intentFilter);
    }

    public void cancelSearch() {
        if (null != bluetoothAdapter) {
            if (bluetoothAdapter.isDiscovering()) {
                //取消搜索
                bluetoothAdapter.cancelDiscovery();
            }
        }
    }

    /**
     * Does nothing when there is no adapter or Bluetooth is already off, and a failing disable()
     * is only logged; a successful one later reports false to the last OpenCallback through the
     * STATE_OFF broadcast.
     */
    public void close() {
        getBluetoothAdapter();
        if (bluetoothAdapter == null) {
            return;
        }
        if (!bluetoothAdapter.isEnabled()) {
            //蓝牙关闭了
            return;
        }
        try {
            //关闭蓝牙
            bluetoothAdapter.disable();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 连接蓝牙
     *
     * @param bd       点击连接的蓝牙对象
     * @param timeout  超时时间
     * @param listener 连接回调
     */
    public void connect(final BluetoothDevice bd, final int timeout, final printer.sdk.bluetooth.core.callback.ConnectCallback listener) {
        // With no adapter, the method returns without ever calling listener.
        if (bluetoothAdapter == null) {
            return;
        }
        //停止搜索
        if (bluetoothAdapter.isDiscovering()) {
            bluetoothAdapter.cancelDiscovery();
        }
        //获取打印机类
        printer = PrinterFactory.create(bd, mContext);
        // The callback is installed before the connect thread starts. onError clears printer so
        // getConnectStatus turns false, and both outcomes reach listener on the main thread.
        printer.init(new ConnectCallback() {
            @Override
            public void onError(final int errorCode, final String msg) {
                printer = null;
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        listener.onError(errorCode, msg);
                    }
                });
            }

            @Override
            public void onSuccess(PrinterInfo info) {
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        //连接成功，保存蓝牙信息
                        mBluetoothBean = BluetoothUntil.deviceToBean(bd);
                        // This saved bean is what getCurrentBluetooth reads back while a
                        // connection exists.
                        BluetoothUntil.saveCurrentBluetoothBean(mContext, mBluetoothBean);
                        listener.onConnectResult(true);
                    }
                });
            }
        });
        // Each attempt starts a new thread for the connect call, so this method returns before the
        // outcome is known.
        new Thread(new Runnable() {
            @Override
            public void run() {
                //连接打印机
                printer.connect(bd, timeout);
            }
        }).start();
    }

    /**
     * isConnect is also true when ConnectionManagerHelper lists a device while printer is null; in
     * that case only connectListener and the saved bean are cleared.
     */
    public void disconnect() {
        if (!isConnect()) {
            return;
        }
        connectListener = null;
        if (printer != null) {
            printer.disconnect(0);
        }
        mBluetoothBean = null;
        printer = null;
    }

    /**
     * 获取已配对的蓝牙设备
     *
     * @return 已配对的蓝牙设备集合
     */
    public List<BluetoothDevice> getBondedDevices() {
        // Always returns a new list, which is empty when there is no adapter.
        List<BluetoothDevice> datas = new ArrayList<>();
        if (null == bluetoothAdapter) {
            return datas;
        }
        Set<BluetoothDevice> devices = bluetoothAdapter.getBondedDevices();
        datas.addAll(devices);
        return datas;
    }

    /**
     * 获取连接状态
     *
     * @return 已连接打印机则返回true，否则返回false
     */
    public boolean getConnectStatus() {
        // True as soon as connect has created a printer, before the connection has succeeded, and
        // false again after an error, disconnect or release.
        return null != printer;
    }

    public BluetoothBean getCurrentBluetooth() {
        if (!isConnect()) {
            return null;
        }
        return BluetoothUntil.getCurrentBluetoothBean(mContext);
    }

    /**
     * 获取连接中的打印机信息
     *
     * @return 打印机信息实体
     */
    public PrinterInfo getDeviceInfo() {
        if (null != printer) {
            return printer.getPrinterInfo();
        }
        return null;
    }

    /**
     * 查询当前是否已经连接蓝牙打印机
     * @return 已主动连接或存在已连接的设备时返回true
     */
    public boolean isConnect() {
        // Also counts devices that ConnectionManagerHelper reports as connected, so this can be
        // true while printer is null.
        return getConnectStatus() || !ConnectionManagerHelper.getConnectedDevices().isEmpty();
    }

    public boolean isOpen() {
        getBluetoothAdapter();
        if (bluetoothAdapter == null) {
            return false;
        }
        return bluetoothAdapter.isEnabled();
    }

    public boolean isSearching() {
        if (null == bluetoothAdapter) {
            return false;
        }
        return bluetoothAdapter.isDiscovering();
    }

    public boolean isSupportBle() {
        PackageManager packageManager = mContext.getPackageManager();
        return packageManager.hasSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE);
    }

    /**
     * The listener is stored before any check and stays set. If Bluetooth is already on, it hears
     * true at once on the calling thread; otherwise enable runs on the executor and the answer
     * comes later from the STATE_ON or STATE_OFF broadcast. With no adapter it is never called.
     */
    public void open(OpenCallback listener) {
        this.mBluetoothStateListener = listener;
        getBluetoothAdapter();
        if (bluetoothAdapter == null) {
            return;
        }
        if (bluetoothAdapter.isEnabled()) {
            mBluetoothStateListener.onOpenResult(true);
            return;
        }
        executor.execute(new Runnable() {
            @Override
            public void run() {
                if (bluetoothAdapter == null) {
                    return;
                }
                bluetoothAdapter.enable();
            }
        });
    }

    /**
     * 销毁
     */
    public void release() {
        // release must be called only once: a second call unregisters a receiver that is already
        // removed, which Android rejects with IllegalArgumentException.
        if (receiver != null) {
            mContext.unregisterReceiver(receiver);
        }
        if (printer != null) {
            printer.disconnect(0);
        }
        printer = null;
        mBluetoothBean = null;
    }

    /**
     * 搜索蓝牙设备
     *
     * @param listener 搜索蓝牙设备接收回调
     * @param times    搜索持续时间
     */
    public void search(final SearchCallback listener, final long times) {
        // The listener is replaced even when there is no adapter or a search is already running,
        // so later broadcasts go to the newest caller.
        this.searchListener = listener;
        if (bluetoothAdapter == null) {
            return;
        }
        //未在搜索时，到达持续时间后停止搜索
        if (!bluetoothAdapter.isDiscovering()) {
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (bluetoothAdapter == null) {
                        return;
                    }
                    bluetoothAdapter.cancelDiscovery();
                }
            }, times);
            //搜索蓝牙
            bluetoothAdapter.startDiscovery();
        }
    }

    /**
     * 连接蓝牙
     *
     * @param name     名称
     * @param mac      mac地址
     * @param timeout  超时时间
     * @param listener 连接回调
     */
    public void connect(final String name, final String mac, final int timeout, final printer.sdk.bluetooth.core.callback.ConnectCallback listener) {
        // This overload creates the printer from the name instead of the device and keeps listener
        // in connectListener, so once disconnect nulls it, results posted afterwards are skipped.
        if (bluetoothAdapter == null) {
            return;
        }
        //停止搜索
        if (bluetoothAdapter.isDiscovering()) {
            bluetoothAdapter.cancelDiscovery();
        }
        this.connectListener = listener;
        printer = PrinterFactory.createByName(name, mContext);

        try {
            printer.init(new ConnectCallback() {
                @Override
                public void onError(final int errorCode, final String msg) {
                    printer = null;
                    mHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (null != connectListener) {
                                connectListener.onError(errorCode, msg);
                            }
                        }
                    });
                }

                @Override
                public void onSuccess(PrinterInfo info) {
                    // The bean is built from the given name and mac and saved on the callback's
                    // own thread; only the listener call is posted to the main thread.
                    mBluetoothBean = new BluetoothBean();
                    mBluetoothBean.setMac(mac);
                    mBluetoothBean.setName(name);
                    BluetoothUntil.saveCurrentBluetoothBean(mContext, mBluetoothBean);
                    mHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (null != connectListener) {
                                connectListener.onConnectResult(true);
                            }
                        }
                    });
                }
            });
        } catch (Exception e) {

        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    //连接打印机
                    printer.connectByAddress(mac, timeout);
                } catch (Exception e) {
                    // Any exception from connectByAddress clears printer and reports error code 0
                    // with a fixed message on the main thread.
                    printer = null;
                    mHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (null != connectListener) {
                                connectListener.onError(0, "连接打印机时发生异常，请重试或连接其他打印机");
                            }
                        }
                    });
                }
            }
        }).start();
    }



    /**
     * Each factory below receives the connected LabelPrinter; all but createQrPrinter produce
     * printers of element type T, and createQrPrinter produces type V.
     */
    public abstract BillCodePrint<T> createLargeTwoPagePrinter(LabelPrinter printer, Context mContext);

    public abstract BillCodePrint<T> createThreePagePrinter(LabelPrinter printer, Context mContext);

    public abstract BillCodePrint<T> createLargeThreePagePrinter(LabelPrinter printer, Context mContext);

    public abstract BillCodePrint<T> createOnePageCommonPrinter(LabelPrinter printer, Context mContext);

    public abstract BillCodePrint<T> createStarLinkPagePrinter(LabelPrinter printer, Context mContext);

    public abstract BillCodePrint<T> createOnePageSendPrinter(LabelPrinter printer, Context mContext);

    public abstract BillCodePrint<V> createQrPrinter(LabelPrinter printer, Context mContext);
}
