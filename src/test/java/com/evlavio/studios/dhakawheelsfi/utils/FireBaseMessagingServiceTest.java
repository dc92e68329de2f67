/*
 * Delivers messaging intents straight to FireBaseMessagingService through Robolectric's service
 * controller and inspects what the NotificationManager shadow recorded. deliver puts one extra
 * under the given key and adds gcm.notification.body only when a body is given. It then creates
 * the service and sends a single start command.
 */
package com.evlavio.studios.dhakawheelsfi.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.evlavio.studios.dhakawheelsfi.Activity.SettingsActivity;
import com.evlavio.studios.dhakawheelsfi.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNotificationManager;

@RunWith(RobolectricTestRunner.class)
public class FireBaseMessagingServiceTest {

    /**
     * Both fields are initialised per test instance, so each test reads the notification manager
     * of its own fresh application.
     */
    NotificationManager manager = (NotificationManager)
            RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
    ShadowNotificationManager notifications = shadowOf(manager);

    void deliver(String key, String value, String body) {
        Intent intent = new Intent("com.google.firebase.MESSAGING_EVENT").putExtra(key, value);
        if (body != null) {
            intent.putExtra("gcm.notification.body", body);
        }
        Robolectric.buildService(FireBaseMessagingService.class, intent).create().startCommand(0, 1);
    }

    @Test
    public void messageBecomesOneNotificationThatOpensSettings() {
        // Two messages produce one notification: the second replaces the first, so the title and
        // text must be Traffic's. The notification must also auto-cancel, use the ic_stat_bus
        // icon, sit on a high-importance channel and open SettingsActivity.
        deliver("gcm.notification.title", "New routes", "Database 8 is out");
        deliver("gcm.notification.title", "Traffic", "Heavy traffic at Farmgate");
        assertEquals(1, notifications.size());
        Notification notification = notifications.getAllNotifications().get(0);
        assertEquals("Traffic", notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Heavy traffic at Farmgate", notification.extras.getString(Notification.EXTRA_TEXT));
        assertEquals(R.drawable.ic_stat_bus, notification.getSmallIcon().getResId());
        assertTrue((notification.flags & Notification.FLAG_AUTO_CANCEL) != 0);
        assertEquals(NotificationManager.IMPORTANCE_HIGH,
                manager.getNotificationChannel(notification.getChannelId()).getImportance());
        assertEquals(SettingsActivity.class.getName(),
                shadowOf(notification.contentIntent).getSavedIntent().getComponent().getClassName());
    }

    @Test
    public void dataOnlyMessagePostsNothing() {
        // A message carrying only a data extra and no body must post nothing.
        deliver("db_version", "8", null);
        assertEquals(0, notifications.size());
    }
}
