/*
 * A single fluent configuration object whose setters write into NotificationConfig or
 * DefaultConfig and return the same instance for chaining. start wraps both into a new
 * WaterBearConfig and passes it with the context to WaterBearActions.startWork. Callbacks bypass
 * the configs and go into the shared Constant.CALLBACKS collection. The companion holds the action
 * strings built by WaterBearActions.createAction and the lazily created instance, which is the
 * only way to obtain one because the constructor is private.
 */
package com.brivitro.waterbear

import android.app.PendingIntent
import android.content.Context
import com.brivitro.waterbear.utils.WaterBearActions
import com.brivitro.waterbear.callback.WaterBearCallback
import com.brivitro.waterbear.entity.Constant
import com.brivitro.waterbear.entity.DefaultConfig
import com.brivitro.waterbear.entity.NotificationConfig
import com.brivitro.waterbear.entity.WaterBearConfig

class WaterBear private constructor() {

    /**
     * Holds a default WaterBearConfig until start replaces it with one built from the current
     * settings.
     */
    private var config = WaterBearConfig()

    private var notificationConfig = NotificationConfig()

    private val defaultConfig = DefaultConfig()


    /**
     * 设置默认任务执行间隔
     */
    fun setRepeatInterval(interval: Long): WaterBear {
        // Negative intervals are ignored and the previous value is kept; zero is accepted.
        if (interval >= 0) {
            defaultConfig.repeatInterval = interval
        }
        return this
    }

    /**
     * 设置通通知栏title
     */
    fun setTitle(title: String): WaterBear {
        notificationConfig.title = title
        return this
    }

    /**
     * 设置通通知栏内容
     */
    fun setContent(content: String): WaterBear {
        notificationConfig.content = content
        return this
    }

    /**
     * 设置通通知栏PendingIntent
     */
    fun setPendingIntent(pendingIntent: PendingIntent): WaterBear {
        notificationConfig.pendingIntent = pendingIntent
        return this
    }

    /**
     * 设置通通知栏图标
     */
    fun setSmallIcon(smallIcon: Int): WaterBear {
        notificationConfig.smallIcon = smallIcon
        return this
    }

    /**
     * 设置通通知栏id
     */
    fun setServiceId(ServiceId: Int): WaterBear {
        notificationConfig.serviceId = ServiceId
        return this
    }

    /**
     * 设置通知channelId
     */
    fun setChannelId(channelId: String): WaterBear {
        notificationConfig.channelId = channelId
        return this
    }

    /**
     * 设置通知channelName
     */
    fun setChannelName(channelName: String): WaterBear {
        notificationConfig.channelName = channelName
        return this
    }

    /**
     * 设置是否需要开启log
     */
    fun setDebug(debug: Boolean): WaterBear {
        defaultConfig.debug = debug
        return this
    }

    /**
     * 设置8.0以上系统是否隐藏通知
     */
    fun hideNotificationAfterO(hide: Boolean): WaterBear {
        notificationConfig.hideNotificationAfterO = hide
        return this
    }

    /**
     * 添加回调事件
     */
    fun addCallback(waterBearCallback: WaterBearCallback): WaterBear {
        // Registered in Constant.CALLBACKS rather than in this instance's configs, so the callback
        // is not part of the WaterBearConfig that start builds.
        Constant.CALLBACKS.add(waterBearCallback)
        return this
    }

    /**
     * 创建配置并开始执行任务
     */
    fun start(context: Context) {
        // The config is rebuilt on every start call, so setters called before a later start are
        // included in it.
        config = WaterBearConfig(notificationConfig, defaultConfig)
        WaterBearActions.startWork(context, config)
    }

    companion object {
        @JvmField
        val ACTION_WORK = WaterBearActions.createAction("work")
        @JvmField
        val ACTION_STOP = WaterBearActions.createAction("stop")
        @JvmField
        val ACTION_BACKGROUND = WaterBearActions.createAction("background")
        @JvmField
        val ACTION_FOREGROUND = WaterBearActions.createAction("foreground")


        @JvmStatic
        val instance by lazy { WaterBear() }
    }
}
