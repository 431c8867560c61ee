/*
 * Looks up the Android notification system service once at construction and keeps it.
 */
package unnamed;

import android.app.NotificationManager;
import android.content.Context;

import java.util.HashSet;

public final class NotificationHolder {
    public final NotificationManager notificationManager;

    static {
        new HashSet<>();
    }

    public NotificationHolder(Context context) {
        // getSystemService returns Object, so the result is cast.
        this.notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    }
}
