/*
 * Holds process-wide Bluetooth state shared by the library's helpers: the default adapter, a
 * main-thread handler, the map of MAC addresses to socket writers, and the manual-disconnect flag.
 * Adapter, handler and map are created lazily on first access. getApplication resolves the
 * Application through ActivityThread reflection, falls back to the value given to setApplication,
 * and caches whichever it finds so later calls skip the lookup.
 */
package com.brivitro.bluetooth.util

import android.annotation.SuppressLint
import android.app.Application
import android.bluetooth.BluetoothAdapter
import android.os.Handler
import android.os.Looper
import com.brivitro.bluetooth.BluetoothClient
import com.brivitro.bluetooth.callback.BluetoothStatusCallback
import com.brivitro.bluetooth.error.BluetoothException
import com.brivitro.bluetooth.socket.SocketWriter
import com.brivitro.bluetooth.state.ScanState
import java.lang.reflect.InvocationTargetException
import java.util.concurrent.ConcurrentHashMap

object BluetoothContext {

    internal val adapter: BluetoothAdapter by lazy {
         BluetoothAdapter.getDefaultAdapter()
    }
    internal val mainHandler: Handler by lazy { Handler(Looper.getMainLooper()) }

    /**
     * Keyed by MAC address; as a ConcurrentHashMap, iterating it does not throw
     * ConcurrentModificationException if entries are added or removed meanwhile.
     */
    val deviceMap: ConcurrentHashMap<String, SocketWriter> by lazy { ConcurrentHashMap<String, SocketWriter>() }

    /**
     * Read from BluetoothClient.getInstance() on each use.
     */
    internal val manager get() = BluetoothClient.getInstance().getConfig()

    internal var isInitialized = false

    /**
     * 用户主动断开时为 true, 断开广播据此不再自动重连
     */
    var manualDisconnect = false

    /**
     * create exception by type and map message
     *
     * @param type exception type
     * @param msg message
     */
    fun createException(type:Int, msg: String?):BluetoothException{
        // A null message becomes "undefined exception"; the type code is passed straight to the
        // constructor.
        return BluetoothException(type, msg?:"undefined exception")
    }

    /**
     * get cached application
     *
     * @return application
     */
    @SuppressLint("PrivateApi")
    fun getApplication(): Application {
            if (cachedApplication == null) {
                try {
                    cachedApplication = Class.forName("android.app.ActivityThread")
                            .getMethod("currentApplication").invoke(null) as Application
                } catch (e: IllegalAccessException) {
                    e.printStackTrace()
                } catch (e: InvocationTargetException) {
                    e.printStackTrace()
                } catch (e: NoSuchMethodException) {
                    e.printStackTrace()
                } catch (e: ClassNotFoundException) {
                    e.printStackTrace()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                // Reached when reflection failed or returned null; unless setApplication was
                // called first, the !! below throws NullPointerException.
                if (cachedApplication == null) {
                    cachedApplication =  initialApplication
                }
            }
            return cachedApplication!!
    }

    /**
     * create status callback by block
     *
     * @return BluetoothStatusCallback
     */
    fun createStatusCallback(block: (ScanState) -> Unit): BluetoothStatusCallback {
        return object:BluetoothStatusCallback{
            override fun onStatusChanged(mac: String, status: ScanState) {
                block.invoke(status)
            }
        }
    }

    /**
     * whether bluetooth is enabled and on
     *
     * @return true if enabled
     */
    fun isBluetoothEnabled(): Boolean {
            val adapter = adapter
            return adapter?.let {
                // Needs both isEnabled and STATE_ON, so an adapter that is turning on or off
                // counts as disabled.
                it.isEnabled && it.state == BluetoothAdapter.STATE_ON
            } ?: false
        }

    private var initialApplication:Application? = null

    private var cachedApplication:Application? =null
    /**
     * Only used as a fallback; a value already cached from reflection is not replaced by this
     * call.
     */
    fun setApplication(mApplication:Application?){
        initialApplication = mApplication
    }
}
