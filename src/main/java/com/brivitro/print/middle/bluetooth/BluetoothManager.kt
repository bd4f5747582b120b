/*
 * Tracks Bluetooth device discovery and connection state for the UI through shared LiveData held
 * in the companion object. The singleton's init configures the scanning library and registers the
 * instance for scan and connect callbacks. Those callbacks fill and update blueDataList and post
 * it to blueData. Companion functions start scans and request connections or disconnections
 * through ConnectionManagerHelper. awaitMac links the two sides: connect records it, a Scanning
 * state retries it, and onConnectSuccess or onConnectFail clears it.
 */
package com.brivitro.print.middle.bluetooth

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice.DEVICE_TYPE_CLASSIC
import android.bluetooth.BluetoothDevice.DEVICE_TYPE_DUAL
import android.os.Build.VERSION.SDK_INT
import android.os.Build.VERSION_CODES.JELLY_BEAN_MR2
import androidx.lifecycle.MutableLiveData
import com.brivitro.basebiz.sp.AppSettings
import com.brivitro.bluetooth.callback.ConnectCallback
import com.brivitro.bluetooth.callback.ScanCallback2
import com.brivitro.bluetooth.entity.ConnectInfo
import com.brivitro.bluetooth.entity.ScanResult2
import com.brivitro.bluetooth.error.BluetoothException
import com.brivitro.bluetooth.error.DeviceException
import com.brivitro.bluetooth.state.ScanOutcome
import com.brivitro.bluetooth.state.ScanState
import com.brivitro.bluetooth.util.ConnectionManagerHelper
import com.brivitro.bluetooth.util.start
import com.brivitro.bluetooth.util.stop
import com.brivitro.bluetooth.util.withBluetooth
import com.brivitro.print.middle.BaseLiveData

class BluetoothManager : ScanCallback2, ConnectCallback {

    companion object {
        /**
         * Reading instance runs init once, and init is what registers the callbacks. Until
         * instance has been read, scans and connects started from the companion functions change
         * no list entries here.
         */
        val instance: BluetoothManager by lazy { BluetoothManager() }

        val blueData = MutableLiveData<List<BluetoothSearchEntity>>()

        /**
         * Backing list for blueData, shared by the companion functions and the instance callbacks.
         * Each MAC appears at most once, because both places that add entries first check for an
         * existing address.
         */
        private val blueDataList = mutableListOf<BluetoothSearchEntity>()

        val searching = MutableLiveData<BluetoothSearchStatus>(BluetoothSearchStatus.NotSearched)

        /**
         * Latest per-device status from the connect callbacks, posted separately from the entries
         * in blueData.
         */
        @JvmStatic
        val connectStatus = MutableLiveData<BluetoothSearchEntity.Status>()

        val bluetoothStatus = BaseLiveData<ScanState>()

        val failScan = BaseLiveData<BluetoothException>()

        val failConnect = BaseLiveData<DeviceException>()

        /** 开始搜索*/
        fun startScan() {
            start()
        }

        /** 停止搜索*/
        fun stopScan() = stop()

        /** 断开其他连接*/
        private fun disconnectOther(mac: String) {
            // Resets every Connected entry except mac, so at most one entry is Connected after a
            // successful connection.
            blueDataList.forEach {
                if (it.status is BluetoothSearchEntity.Status.Connected && it.mac != mac) {
                    disconnect(it.mac)
                }
            }
        }

        /** 断开连接*/
        fun disconnect(mac: String) {
            // Sets the entry to Connection locally before handing mac to ConnectionManagerHelper;
            // blueData is not reposted here.
            blueDataList.forEach {
                if (it.mac == mac) {
                    it.status = BluetoothSearchEntity.Status.Connection(mac)
                }
            }
            ConnectionManagerHelper.setAutoReconnect(mac)
        }

        /** 断开全部*/
        fun disconnectAll() {
            blueDataList.forEach {
                disconnect(it.mac)
            }
        }

        /** 是否有连接*/
        fun bluetoothConnected(): Boolean {
            // Only the first Connected entry is checked, and its result is returned even if other
            // entries are also Connected.
            blueDataList.forEach {
                if (it.status is BluetoothSearchEntity.Status.Connected) {
                    return bluetoothConnected(it.mac)
                }
            }
            return false
        }

        /** 是否有连接 对应的Mac*/
        fun bluetoothConnected(mac: String): Boolean {
            // When the helper reports mac as not connected, disconnect resets the entry, so a
            // stale Connected status corrects itself when queried.
            val bl = ConnectionManagerHelper.isConnected(mac)
            if (!bl) {
                disconnect(mac)
            }
            return bl
        }

        /** 等待连接的Mac*/
        var awaitMac = ""

        /** 连接蓝牙*/
        fun connect(mac: String, block: (() -> Unit)? = null) {
            // block runs only when the entry is already Connected and the helper lists at least
            // one connected device. Every other path records awaitMac and starts a new connection
            // without calling block.
            blueDataList.forEach {
                if (it.status is BluetoothSearchEntity.Status.Connected && it.mac == mac) {
                    if (ConnectionManagerHelper.getConnectedDevices().isNotEmpty()) {
                        block?.invoke()
                        return
                    } else {
                        awaitMac = mac
                        ConnectionManagerHelper.createConnection(mac)
                        return
                    }
                }
            }
            awaitMac = mac
            ConnectionManagerHelper.createConnection(mac)
        }
    }

    init {
        // Runs once for the singleton. The values are passed as given to the library setters, and
        // the name filter comes from AppSettings' bluetoothRule.
        withBluetooth(false) {
            /** 设置扫描超时时间 **/
            setScanPeriod(20000)
            /** 设置蓝牙类型 **/
            setMode(ScanOutcome.Success)
            /** 设置连接超时时间 **/
            setConnectTimeout(8000)
            /** 触发GATT 133问题是否自动重新扫描 * */
            getConfig().autoScan = false
            /** 设置是否打印日志 * */
            setLogEnabled(true)
            /** 设置是否自动重新连接 * */
            setAutoReconnectEnabled(true)
            /** 设置是否低功耗扫描 * */
            setLowPowerScan(true)
            val name = AppSettings.getInstance().bluetoothRule
            setNameFilter(name)
            /** 设置扫描状态回调 * */
            setStatusCallback {
                when (it) {

                    // Re-requests a connection that was still pending when scanning began;
                    // awaitMac stays set until a connect success or failure clears it.
                    ScanState.Scanning -> {
                        /** 有等待连接的Mac 则连接 */
                        if (awaitMac.isNotBlank()) {
                            connect(awaitMac)
                        }
                    }
                    ScanState.Idle -> {
                        searching.value = BluetoothSearchStatus.None
                    }
                    // A Stopped state resets every entry through disconnect, including the
                    // Connected ones.
                    ScanState.Stopped -> blueDataList.forEach {
                        disconnect(it.mac)
                    }
                    else -> {}
                }
                // Posted after the branch, so observers receive the state after any list changes.
                bluetoothStatus.setValue(it)
            }
            // Without these registrations none of the overrides below would be called.
            addScanCallback(this@BluetoothManager)
            addConnectCallback(this@BluetoothManager)
        }
    }

    /** 过滤 扫描结果*/
    private fun filterScanResult(scanResult: ScanResult2) {
        // Accepts only connectable results on API 18 and above, and then only classic or dual-mode
        // devices; for example, an LE-only device is ignored.
        if (SDK_INT >= JELLY_BEAN_MR2 && scanResult.connectable) {
            val address = scanResult.device.address
            if (scanResult.device.type == DEVICE_TYPE_CLASSIC || scanResult.device.type == DEVICE_TYPE_DUAL) {
                // The address is already listed, so the existing entry and its status are kept.
                if (blueDataList.any { it.mac == address }) {
                    return
                }
                blueDataList.add(
                    BluetoothSearchEntity(
                        scanResult.device.name,
                        scanResult.device.address
                    )
                )
                blueData.value = blueDataList

            }
        }
    }

    /** 更新已连接设备的状态*/
    private fun uploadAndTransform(connectInfo: ConnectInfo) {
        val mac = connectInfo.mac
        /** 断开其他已连接的*/
        disconnectOther(mac)
        var item: BluetoothSearchEntity? = null
        // forEach keeps the last match. Without a match nothing is marked Connected, but the list
        // is still posted.
        blueDataList.forEach {
            if (it.mac == mac) {
                item = it
            }
        }
        item?.status = BluetoothSearchEntity.Status.Connected(mac)
        blueData.value = blueDataList
    }

    /** 扫描失败 */
    override fun onScanFail(e: BluetoothException) {
        val msg = e.errorMessage
        // Only the first compared message yields None; every other message, including the second,
        // yields NotSearched.
        searching.value = when (msg) {
            "不支持蓝牙" -> BluetoothSearchStatus.None
            "蓝牙未打开" -> BluetoothSearchStatus.NotSearched
            else -> BluetoothSearchStatus.NotSearched
        }
        failScan.setValue(e)

    }

    /** 扫描成功*/
    override fun onScanResult(result: ScanResult2) {
        filterScanResult(result)
    }

    /** 扫描开始*/
    override fun onScanStart() {
        // Unconnected entries are dropped at each scan start. Connected ones stay and are deduplicated
        // against new results.
        blueDataList.removeAll { it.status !is BluetoothSearchEntity.Status.Connected }
        blueData.value = blueDataList
        searching.value = BluetoothSearchStatus.Searching
    }

    /** 扫描停止*/
    override fun onScanStop() {
        searching.value = BluetoothSearchStatus.NotSearched
    }

    /** 连接回调 出错*/
    override fun onConnectFail(e: DeviceException) {
        failConnect.setValue(e)
        // Clearing awaitMac stops the Scanning branch in init from retrying this MAC.
        awaitMac = ""
        blueDataList.forEach {
            if (it.mac == e.mac) {
                it.status = BluetoothSearchEntity.Status.Connection(e.mac)
            }
        }
        blueData.value = blueDataList
        connectStatus.value = BluetoothSearchEntity.Status.Connection(e.mac)
    }

    /** 连接开始*/
    override fun onConnectStart(mac: String) {
        connecting(mac)
        connectStatus.value = BluetoothSearchEntity.Status.Connecting(mac)
    }

    private fun connecting(mac: String) {
        var item: BluetoothSearchEntity? = null
        blueDataList.forEach {
            if (it.mac == mac) {
                item = it
            }
        }
        // Falls back to the adapter's device name for a MAC never seen in a scan. With no adapter
        // or a blank name, no entry is added and only connectStatus changes.
        val bluetoothDevice =
            BluetoothAdapter.getDefaultAdapter()?.getRemoteDevice(mac)
        val name = bluetoothDevice?.name

        if (item == null && !name.isNullOrBlank()) {
            val entity = BluetoothSearchEntity(name, mac)
            blueDataList.add(entity)
            item = entity
        }
        if (item != null) {
            item!!.status = BluetoothSearchEntity.Status.Connecting(mac)
            blueData.value = blueDataList
        }
    }

    /** 连接成功 更改状态*/
    override fun onConnectSuccess(connectInfo: ConnectInfo) {
        awaitMac = ""
        uploadAndTransform(connectInfo)
        connectStatus.value = BluetoothSearchEntity.Status.Connected(connectInfo.mac)
    }

    /** 断开连接*/
    override fun onDisConnect(mac: String) {
        // Only connectStatus changes here; the list entry keeps its status until disconnect or a
        // bluetoothConnected check resets it.
        connectStatus.value = BluetoothSearchEntity.Status.Connection(mac)
    }
}
