package com.drarovik.push

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.os.Build
import android.support.v4.app.NotificationCompat

/**
 * Shows push messages as notifications.
 */
object NotificationHelper {

    private var notificationId = 0

    /**
     * Posts one notification with the bean's icon, title and text that opens pendingIntent when
     * tapped; channelId names the channel (made on Android 8 and later).
     */
    fun createSimpleNotification(context: Context, bean: NotificationBean, pendingIntent: PendingIntent, channelId: String) {
        val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && manager.getNotificationChannel(channelId) == null) {
            manager.createNotificationChannel(NotificationChannel(channelId, channelId, NotificationManager.IMPORTANCE_DEFAULT))
        }
        val notification = NotificationCompat.Builder(context, channelId)
                .setSmallIcon(bean.smallIcon)
                .setContentTitle(bean.title)
                .setContentText(bean.content)
                .setContentIntent(pendingIntent)
                .setAutoCancel(true)
                .build()
        manager.notify(notificationId++, notification)
    }
}
