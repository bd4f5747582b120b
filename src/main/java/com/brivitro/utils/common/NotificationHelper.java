/*
 * Puts a service in the foreground with an ongoing, low-importance notification. One instance per
 * process holds the application context, so a passed Activity is not kept. showNotification
 * creates the channel on Android 8+, builds the notification and calls startForeground with a
 * fixed id, so repeated calls replace the same notification.
 */
package com.brivitro.utils.common;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.os.Build;

import androidx.core.app.NotificationCompat;

/**
 * The ongoing notification of a foreground service.
 */
public class NotificationHelper {

    /**
     * The caller's title is also used as this channel's name.
     */
    private static final String CHANNEL_ID = "zqprinter_service";
    /**
     * Because the id is fixed, each call replaces the one notification instead of adding another.
     */
    private static final int NOTIFICATION_ID = 1001;
    private static NotificationHelper instance;

    private final Context context;

    private NotificationHelper(Context context) {
        this.context = context.getApplicationContext();
    }

    /**
     * Synchronized, so two first calls on different threads still create one instance. The context
     * passed on later calls is ignored.
     */
    public static synchronized NotificationHelper getInstance(Context context) {
        if (instance == null) {
            instance = new NotificationHelper(context);
        }
        return instance;
    }

    /**
     * Shows the notification and puts the service in the foreground with it.
     */
    public void showNotification(Service service, String title, String content, PendingIntent pendingIntent) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Notification channels exist only from Android 8 (O). On earlier versions
        // NotificationCompat ignores the channel id.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && manager != null) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, title, NotificationManager.IMPORTANCE_LOW));
        }
        Notification notification = new NotificationCompat.Builder(context, CHANNEL_ID)
                .setContentTitle(title)
                .setContentText(content)
                .setSmallIcon(context.getApplicationInfo().icon != 0 ? context.getApplicationInfo().icon : android.R.drawable.stat_notify_sync)
                .setContentIntent(pendingIntent)
                .setOngoing(true)
                .build();
        service.startForeground(NOTIFICATION_ID, notification);
    }
}
