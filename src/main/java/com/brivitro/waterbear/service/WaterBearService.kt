/*
 * A foreground service that runs the registered WaterBearCallbacks. Every onStartCommand re-enters
 * the foreground with a notification built from WaterBearActions.config and reschedules renew.
 * Only the first start of an instance runs each callback's doWork and broadcasts ACTION_WORK.
 * renew posts the notification again every repeatInterval until onDestroy cancels it, calls each
 * onStop and broadcasts ACTION_STOP. The start count lives in the companion object, so it spans
 * service instances within one process.
 */
package com.brivitro.waterbear.service

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.Service
import android.content.Intent
import android.os.Build
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import android.util.Log
import androidx.core.app.NotificationCompat
import com.brivitro.waterbear.WaterBear
import com.brivitro.waterbear.entity.Constant
import com.brivitro.waterbear.utils.WaterBearActions

/**
 * The keep-alive service: runs in the foreground with the configured notification, calls every
 * callback's doWork once when it starts and onStop when it goes, and renews its notification
 * every repeat interval. The system restarts it when it is killed (START_STICKY), which counts as
 * a new start.
 */
class WaterBearService : Service() {

    /**
     * A main-looper handler, so renew runs on the main thread just like the lifecycle callbacks.
     */
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Repeated start commands on a live instance skip doWork. onDestroy calls onStop only after
     * doWork has run.
     */
    private var working = false

    private val renew = object : Runnable {
        override fun run() {
            val config = WaterBearActions.config
            // Config is read again on each run, so a notification set by a later startWork is used
            // from then on.
            startForeground(config.notificationConfig.serviceId, buildNotification())
            log("renewed notification")
            // Posts itself again, so the chain ends only when removeCallbacks runs.
            handler.postDelayed(this, config.defaultConfig.repeatInterval)
        }
    }

    /**
     * The service is start-only, and binding returns no binder.
     */
    override fun onBind(intent: Intent?): IBinder? = null

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        val config = WaterBearActions.config
        // Called before anything else because a service started with startForegroundService on
        // Android 8+ must call startForeground soon after.
        startForeground(config.notificationConfig.serviceId, buildNotification())
        if (!working) {
            working = true
            // times is never reset in onDestroy, so a START_STICKY restart in the same process
            // passes 2 to doWork.
            times++
            log("doWork $times")
            for (callback in Constant.CALLBACKS) {
                callback.doWork(times)
            }
            // setPackage limits the broadcast to this app's own receivers.
            sendBroadcast(Intent(WaterBear.ACTION_WORK).setPackage(packageName))
        }
        // Removing first keeps a single renew chain. Without it, each start command would add
        // another loop.
        handler.removeCallbacks(renew)
        handler.postDelayed(renew, config.defaultConfig.repeatInterval)
        return START_STICKY
    }

    override fun onDestroy() {
        // Stops renewal before the callbacks run, so startForeground is not called again while the
        // service is going away.
        handler.removeCallbacks(renew)
        if (working) {
            working = false
            log("onStop")
            for (callback in Constant.CALLBACKS) {
                callback.onStop()
            }
            sendBroadcast(Intent(WaterBear.ACTION_STOP).setPackage(packageName))
        }
        super.onDestroy()
    }

    private fun buildNotification(): Notification {
        val config = WaterBearActions.config.notificationConfig
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val importance = if (config.hideNotificationAfterO) NotificationManager.IMPORTANCE_MIN
            else NotificationManager.IMPORTANCE_LOW
            val manager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
            // Runs on every build. Creating a channel that already exists keeps the importance it
            // was first created with.
            manager.createNotificationChannel(NotificationChannel(config.channelId, config.channelName, importance))
        }
        // Icons are tried in order: the configured icon, then the app icon, then a system icon.
        // With smallIcon 0 and an app that has an icon, the app icon is used.
        val icon = if (config.smallIcon != 0) config.smallIcon else applicationInfo.icon
        return NotificationCompat.Builder(this, config.channelId)
            .setContentTitle(config.title)
            .setContentText(config.content)
            .setSmallIcon(if (icon != 0) icon else android.R.drawable.stat_notify_sync)
            .setContentIntent(config.pendingIntent)
            .setOngoing(true)
            .build()
    }

    private fun log(message: String) {
        if (WaterBearActions.config.defaultConfig.debug) {
            Log.d("WaterBear", message)
        }
    }

    companion object {
        /**
         * Per process and shared by every service instance; it counts the starts that found
         * working false.
         */
        private var times = 0
    }
}
