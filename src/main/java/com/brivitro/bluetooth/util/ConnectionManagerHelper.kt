/*
 * Wraps the shared BluetoothClient for connecting, disconnecting and querying devices tracked in
 * BluetoothContext.deviceMap. Both connected-list readers walk that map, turn entries the client
 * reports as connected into ConnectInfo with the writer's socket, and disconnect the rest after
 * the loop, so reading the list also prunes stale entries.
 */
package com.brivitro.bluetooth.util

import androidx.fragment.app.FragmentActivity
import com.brivitro.bluetooth.BluetoothClient
import com.brivitro.bluetooth.callback.ConnectCallback
import com.brivitro.bluetooth.entity.ConnectInfo
import java.util.UUID

object ConnectionManagerHelper {

    /**
     * 初始化连接
     *
     * @param mac 地址
     * @param name 地址对应的名称
     *  @param uuid 服务的uuid
     */
    fun createConnection(mac: String, name: String? = null, uuid: UUID? = null, callback: ConnectCallback? = null):BluetoothClient{
        val bluetoothClient = BluetoothClient.getInstance()
        // The callback is registered before connect2 so it is in place for that connection's
        // events.
        callback?.let { bluetoothClient.addConnectCallback(it) }
        bluetoothClient.connect2(mac,name,uuid)
        return bluetoothClient
    }

    /**
     * 断开设备，并设置是否进行重连
     *
     * @param mac 设备地址
     * @param reconnect 是否进行重连
     */
    fun setAutoReconnect(mac: String, reconnect: Boolean = false){
        // Disconnects mac and passes reconnect through to decide whether the client reconnects
        // afterwards.
        BluetoothClient.getInstance().disconnect(mac,reconnect)
    }

    /**
     * 获取当前已经连接设备状态各种信息
     *
     * @return List<ConnectInfo>
     */
    @JvmStatic
    fun getConnectedDevices():List<ConnectInfo> {
            val devices  =  ArrayList<ConnectInfo>()
            val toBeDisconnect = ArrayList<String>()
            // Example: map holds A and B, only A connected, so the result is [ConnectInfo(A)] and
            // B is disconnected.
            for ((key, value) in BluetoothContext.deviceMap){
                if (BluetoothClient.getInstance().isConnected2(key)){
                    devices.add(ConnectInfo(key,value.socket))
                }else{
                    toBeDisconnect.add(key)
                }
            }
            toBeDisconnect.forEach {
                BluetoothClient.getInstance().disconnect(it)
            }
            return devices
    }

    /**
     * 指定上下文
     *
     * @receiver 上下文
     * @return List<ConnectInfo>
     */
    val FragmentActivity.bluetoothConnectedList:List<ConnectInfo>
        get() {
            val devices  =  ArrayList<ConnectInfo>()
            val toBeDisconnect = ArrayList<String>()
            for ((key, value) in BluetoothContext.deviceMap){
                // Same pruning as getConnectedDevices, but through the client created for this
                // activity instead of getInstance.
                if (BluetoothClient.create(this).isConnected2(key)){
                    devices.add(ConnectInfo(key,value.socket))
                }else{
                    toBeDisconnect.add(key)
                }
            }
            toBeDisconnect.forEach {
                BluetoothClient.create(this@bluetoothConnectedList).disconnect(it)
            }
            return devices
        }

    /**
     *  是否有连接的设备
     *
     * @return true / false
     */
    fun isAnyConnected(): Boolean {
            return  BluetoothClient.getInstance().pruneDisconnected()
    }

    /**
     * 当前的设备是否连接
     *
     * @param mac address
     * @return 是否连接
     */
    fun isConnected(mac: String): Boolean {
        return BluetoothClient.getInstance().isConnected2(mac)
    }
}
