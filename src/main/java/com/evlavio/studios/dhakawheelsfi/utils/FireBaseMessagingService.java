/*
 * Turns each incoming Firebase Cloud Messaging message that carries a notification payload into a
 * system notification, and ignores messages without one. onMessageReceived creates a
 * high-importance channel on Android O and later if it does not exist yet. It then builds a
 * notification whose tap opens SettingsActivity and fills the title and body from the payload. The
 * notification is posted under the fixed id AppConstants.classHash, so a new message replaces one
 * that is still shown.
 */
package com.evlavio.studios.dhakawheelsfi.utils;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.evlavio.studios.dhakawheelsfi.Activity.SettingsActivity;
import com.evlavio.studios.dhakawheelsfi.R;

import app.ui.AppConstants;

public class FireBaseMessagingService extends FirebaseMessagingService {

    /***
     *
     * This class is for cloud messaging notifications.
     *
     */

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {

        // Data-only messages have no notification part, so nothing is shown for them.
        if (remoteMessage.getNotification() != null){
            Context context = getApplicationContext();
            NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

            //Setting up notification channel if sdk version is at least Build.VERSION_CODES.O
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && manager.getNotificationChannel("com.evlavio.studios.dhakawheelsfi.ONE") == null) {
                // The channel is only created when none with this id exists, so its importance,
                // light and badge settings are applied on first creation only.
                NotificationChannel notificationChannel = new NotificationChannel("com.evlavio.studios.dhakawheelsfi.ONE", "Notifications", NotificationManager.IMPORTANCE_HIGH);
                notificationChannel.enableLights(true);
                notificationChannel.setLightColor(context.getResources().getColor(R.color.colorPrimary));
                notificationChannel.setShowBadge(true);
                notificationChannel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
                manager.createNotificationChannel(notificationChannel);
            }

            Intent intent = new Intent(context, SettingsActivity.class);
            // Request code 0 with FLAG_UPDATE_CURRENT reuses the same PendingIntent for every
            // message instead of creating a new one each time.
            PendingIntent pIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);

            // The channel id must match the one created above. Android versions below O ignore it.
            NotificationCompat.Builder builder = new NotificationCompat.Builder(context, "com.evlavio.studios.dhakawheelsfi.ONE");

            int icon;
            // The dedicated status-bar icon is used on Lollipop and later, and older versions fall
            // back to the launcher icon.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                icon = R.drawable.ic_stat_bus;
            } else {
                icon = R.mipmap.ic_launcher;
            }

            //Set the small icon, title, color, style, content text, auto cancel and intent of the notification
            builder
                    .setSmallIcon(icon)
                    .setContentTitle(remoteMessage.getNotification().getTitle())
                    .setColor(context.getResources().getColor(R.color.colorPrimary))
                    .setStyle(new NotificationCompat.BigTextStyle())
                    .setContentText(remoteMessage.getNotification().getBody())
                    .setAutoCancel(true)
                    .setContentIntent(pIntent);

            //Build the notification
            Notification notification = builder.build();

            //Set the notification defaults and notification flags
            notification.flags |= Notification.FLAG_AUTO_CANCEL;
            // DEFAULT_ALL requests the default sound, vibration and lights. On Android O and later
            // these come from the channel settings instead.
            notification.defaults = Notification.DEFAULT_ALL;

            //Creating notification and notify
            manager.notify(AppConstants.classHash, notification);
        }

    }
}
