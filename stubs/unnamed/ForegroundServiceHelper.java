// Stand-in for androidx.core's ServiceCompat.Api34Impl (inlined by R8), not app code: hands on to
// ServiceCompat.startForeground.
package unnamed;

import android.app.Notification;
import android.app.Service;
import android.content.pm.ServiceInfo;

import androidx.core.app.ServiceCompat;

/** Promotes a service to the foreground with the data-sync type its manifest entry declares. */
public final class ForegroundServiceHelper {
    private ForegroundServiceHelper() {
    }

    public static void startForeground(Service service, Notification notification) {
        ServiceCompat.startForeground(service, 42, notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_DATA_SYNC);
    }
}
