// Stand-in for androidx.core's NotificationCompatBuilder.Api29Impl (inlined by R8), not app code:
// hands on to the platform Notification.Builder.
package unnamed;

import android.app.Notification;

/** The two API 29 calls NotificationCompat makes on a platform builder. */
public final class Api29NotificationHelper {
    private Api29NotificationHelper() {
    }

    public static void applyContextualActions(Notification.Builder builder) {
        builder.setAllowSystemGeneratedContextualActions(true);
    }

    public static void applyBubbleMetadata(Notification.Builder builder) {
        builder.setBubbleMetadata(null);
    }
}
