package com.brivitro.waterbear.entity

import android.app.PendingIntent

/**
 * The foreground notification: texts, tap action, icon, notification id and channel. With
 * hideNotificationAfterO the channel is made silent and minimised (Android 8+ still needs the
 * notification for a foreground service).
 */
class NotificationConfig(
    var title: String = "",
    var content: String = "",
    var pendingIntent: PendingIntent? = null,
    var smallIcon: Int = 0,
    var serviceId: Int = 1,
    var channelId: String = "waterbear",
    var channelName: String = "waterbear",
    var hideNotificationAfterO: Boolean = false
)

/**
 * repeatInterval (ms): how often the running service renews its foreground notification;
 * debug: log what the service does.
 */
class DefaultConfig(
    var repeatInterval: Long = 30000L,
    var debug: Boolean = false
)

class WaterBearConfig(
    val notificationConfig: NotificationConfig = NotificationConfig(),
    val defaultConfig: DefaultConfig = DefaultConfig()
)
