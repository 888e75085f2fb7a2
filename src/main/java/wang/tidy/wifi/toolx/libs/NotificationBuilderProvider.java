/*
 * Declares a single factory method that supplies an Android Notification.Builder.
 */
package wang.tidy.wifi.toolx.libs;

import android.app.Notification;

public interface NotificationBuilderProvider {
    Notification.Builder createNotificationBuilder();
}
