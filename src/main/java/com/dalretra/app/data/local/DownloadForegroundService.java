/*
 * Keeps downloads running as a foreground service. Each onStartCommand ensures the low-importance
 * "downloads" channel exists, builds an ongoing, silent notification and promotes the service with
 * it. It then reads the application's container and resolves the active profile from the container
 * field, the session preferences or the profile repository, in that order. If any of that
 * profile's download records is Queued or Downloading, it asks the profile's DownloadCoordinator
 * to resume its queue. Companion.start and stop are the entry points; both use the application
 * context and swallow failures.
 */
package com.dalretra.app.data.local;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Icon;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.text.TextUtils;

import com.dalretra.app.DalreTraApp;

import con.hulkplayerpro.app.R;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

import kotlin.jvm.internal.DefaultConstructorMarker;

import unnamed.Api29NotificationHelper;
import unnamed.AppContainer;
import unnamed.CompactSet;
import unnamed.ForegroundServiceHelper;
import unnamed.RuntimeChecks;

/**
 * Foreground service that keeps background downloads running.
 */
public final class DownloadForegroundService extends Service {

    /**
     * Companion holds start and stop, which other code uses to launch or end this service.
     */
    public static final Companion Companion = new Companion(null);
    private static final String CHANNEL_ID = "downloads";
    /**
     * Notification id passed to startForeground on API levels below 34.
     */
    private static final int NOTIFICATION_ID = 42;

    @Override
    public IBinder onBind(Intent intent) {
        // The service is only started, never bound, so binding yields null.
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // The channel must exist before a notification naming CHANNEL_ID is posted, because on
        // Android 8.0 and later a notification for a missing channel is not shown.
        ensureChannel();

        // These lists, like people below, start empty, so the action loop takes its exit branch on
        // the first check and the person and car steps add nothing.
        ArrayList actions = new ArrayList();
        ArrayList persons = new ArrayList();
        ArrayList carActions = new ArrayList();

        Notification notification = new Notification();
        notification.when = System.currentTimeMillis();
        notification.audioStreamType = Notification.STREAM_DEFAULT;

        ArrayList people = new ArrayList();

        int notificationIcon = android.R.drawable.stat_sys_download;
        notification.icon = notificationIcon;

        String appName = this.getString(R.string.app_name);
        CharSequence appNameCs = appName;
        // Title and text are cut to 5120 characters; a 6000-character string, for example, keeps
        // its first 5120.
        if (appName != null && appName.length() > 5120) {
            appNameCs = appName.subSequence(0, 5120);
        }

        String title = this.getString(R.string.download_notification_title);
        CharSequence titleCs = title;
        if (title != null && title.length() > 5120) {
            titleCs = title.subSequence(0, 5120);
        }

        // setOngoing reads FLAG_ONGOING_EVENT back below, so the
        // notification cannot be swiped away while the service runs.
        notification.flags |= Notification.FLAG_ONGOING_EVENT;
        Bundle bundle = new Bundle();

        Notification.Builder builder = new Notification.Builder(this, CHANNEL_ID);

        // The content title is the app name and the content text is the download notification
        // string; only-alert-once, auto-cancel and full-screen stay off because their flag bits
        // are never set.
        builder.setWhen(notification.when)
                .setSmallIcon(notification.icon, notification.iconLevel)
                .setContent(notification.contentView)
                .setTicker(notification.tickerText, null)
                .setVibrate(notification.vibrate)
                .setLights(notification.ledARGB, notification.ledOnMS, notification.ledOffMS)
                .setOngoing((notification.flags & Notification.FLAG_ONGOING_EVENT) != 0)
                .setOnlyAlertOnce((notification.flags & Notification.FLAG_ONLY_ALERT_ONCE) != 0)
                .setAutoCancel((notification.flags & Notification.FLAG_AUTO_CANCEL) != 0)
                .setDefaults(notification.defaults)
                .setContentTitle(appNameCs)
                .setContentText(titleCs)
                .setContentInfo(null)
                .setContentIntent(null)
                .setDeleteIntent(notification.deleteIntent)
                .setFullScreenIntent(null, (notification.flags & Notification.FLAG_HIGH_PRIORITY) != 0)
                .setNumber(0)
                .setProgress(0, 0, false);

        Icon largeIcon = null;

        builder.setLargeIcon(largeIcon);

        // PRIORITY_LOW, in line with the low-importance channel.
        builder.setSubText(null)
                .setUsesChronometer(false)
                .setPriority(Notification.PRIORITY_LOW);

        Iterator<String> actionIterator = actions.iterator();

        while (true) {
            if (!actionIterator.hasNext()) {
                builder.setShowWhen(true);
                builder.setLocalOnly(false);
                builder.setGroup(null);
                builder.setSortKey(null);
                builder.setGroupSummary(false);
                builder.setCategory(null);
                builder.setColor(0);
                // With VISIBILITY_PRIVATE the lock screen shows a redacted form.
                builder.setVisibility(Notification.VISIBILITY_PRIVATE);
                builder.setPublicVersion(null);
                builder.setSound(notification.sound, notification.audioAttributes);

                int iteratorCount;
                Object object;
                Bundle bundle1;
                Bundle availableExtender;
                Bundle extenderForReceiver;
                Bundle invisibleActions;
                int countActions;

                // Below API 28, people is rebuilt as a de-duplicated union of the converted persons
                // and the existing people, sized for both.
                if (Build.VERSION.SDK_INT < 28) {
                    int personCount = persons.size();
                    ArrayList personNames = new ArrayList(personCount);
                    Iterator<String> personIter = persons.iterator();

                    if (personIter.hasNext()) {
                        object = personIter.next();
                        object.getClass();
                        RuntimeChecks.unreachable();
                        return 0;
                    }

                    int nameCount = personNames.size();
                    int personSize = people.size();
                    Collection collection = personNames;
                    int capacity = nameCount + personSize;
                    CompactSet merged = new CompactSet(capacity);
                    merged.addAll(collection);
                    merged.addAll(people);

                    Collection collection1 = merged;
                    ArrayList objectsList = new ArrayList(collection1);
                    people = objectsList;
                }

                if (!people.isEmpty()) {
                    iteratorCount = people.size();
                    for (int i = 0; i < iteratorCount; i++) {
                        Object object1 = people.get(i);
                        builder.addPerson((String) object1);
                    }
                }

                // The car extension bundle is built only when car actions exist; otherwise the
                // extras are set to null.
                if (carActions.size() > 0) {
                    bundle1 = new Bundle();
                    availableExtender = bundle1.getBundle("android.car.EXTENSIONS");

                    if (availableExtender == null) {
                        availableExtender = new Bundle();
                    }

                    extenderForReceiver = new Bundle(availableExtender);
                    invisibleActions = new Bundle();

                    if (carActions.size() > 0) {
                        Integer.toString(0);
                        object = carActions.get(0);
                        if (object == null) {
                            new Bundle();
                            throw null;
                        }
                        RuntimeChecks.unreachable();
                        return 0;
                    }

                    availableExtender.putBundle("invisible_actions", invisibleActions);
                    extenderForReceiver.putBundle("invisible_actions", invisibleActions);
                    bundle1.putBundle("android.car.EXTENSIONS", availableExtender);
                    bundle.putBundle("android.car.EXTENSIONS", extenderForReceiver);
                } else {
                    bundle1 = null;
                }

                builder.setExtras(bundle1);

                countActions = 0;

                builder.setRemoteInputHistory((CharSequence[]) null);
                builder.setBadgeIconType(countActions);
                builder.setSettingsText(null);
                builder.setShortcutId(null);
                builder.setTimeoutAfter(0L);
                builder.setGroupAlertBehavior(countActions);

                // CHANNEL_ID is a non-empty constant, so sound, defaults, lights and vibration are
                // always cleared here.
                if (!TextUtils.isEmpty(CHANNEL_ID)) {
                    builder.setSound(null).setDefaults(countActions).setLights(countActions, 0, 0).setVibrate(null);
                }

                if (Build.VERSION.SDK_INT >= 28) {
                    Iterator<String> iterator = persons.iterator();

                    if (iterator.hasNext()) {
                        Object object1 = iterator.next();
                        object1.getClass();
                        RuntimeChecks.unreachable();
                        return 0;
                    }
                }

                if (Build.VERSION.SDK_INT >= 29) {
                    Api29NotificationHelper.applyContextualActions(builder);
                    Api29NotificationHelper.applyBubbleMetadata(builder);
                }

                builder.setVibrate(null);
                builder.setSound(null);
                // Clearing bits 1 and 2 removes DEFAULT_SOUND and DEFAULT_VIBRATE; for example,
                // defaults of 3 become 0.
                notification.defaults &= ~(Notification.DEFAULT_SOUND | Notification.DEFAULT_VIBRATE);

                builder.setDefaults(notification.defaults);

                // TextUtils.isEmpty(null) is true, so the notification always joins the "silent"
                // group.
                if (TextUtils.isEmpty(null)) {
                    builder.setGroup("silent");
                }

                // GROUP_ALERT_SUMMARY: only a group summary may alert, so this non-summary
                // notification stays quiet each time a start rebuilds it.
                builder.setGroupAlertBehavior(Notification.GROUP_ALERT_SUMMARY);

                Notification built = builder.build();
                built.getClass();

                // This runs on every start because a service launched with startForegroundService
                // must enter the foreground promptly. From API 34 the helper performs it; earlier
                // versions call startForeground with NOTIFICATION_ID.
                if (Build.VERSION.SDK_INT >= 34) {
                    ForegroundServiceHelper.startForeground(this, built);
                } else {
                    this.startForeground(NOTIFICATION_ID, built);
                }

                Application application = this.getApplication();

                DalreTraApp myApp;
                if (application instanceof DalreTraApp) {
                    myApp = (DalreTraApp) application;
                } else {
                    myApp = null;
                }

                // START_STICKY is returned on every normal exit, so the system may
                // recreate the service after killing it. Without the app's container, nothing is
                // resumed.
                if (myApp == null) {
                    return START_STICKY;
                }

                AppContainer container = myApp.getContainer();

                // If the container field, the "profileId" session preference and the repository
                // all yield null, the service stays in the foreground without resuming anything.
                String profileId = container.activeProfileId;
                if (profileId == null) {
                    profileId = container.sessionPrefs.getString("profileId", null);
                    if (profileId == null) {
                        profileId = container.profileRepository.getActiveProfileId();
                        if (profileId == null) {
                            return START_STICKY;
                        }
                    }
                }

                DownloadCoordinator coordinator = container.downloadCoordinator(profileId);
                // The current value of the store's items flow is treated as an Iterable of
                // DownloadRecord.
                Object currentInfo = coordinator.getStore().getItems().getValue();

                boolean hasRecords = true;
                Iterable iterableInfo = (Iterable) currentInfo;
                // An empty collection skips the scan, while an Iterable that is not a Collection
                // is always scanned.
                if (iterableInfo instanceof Collection) {
                    Collection collection = (Collection) iterableInfo;
                    if (collection.isEmpty()) {
                        hasRecords = false;
                    }
                }

                if (hasRecords) {
                    Iterator<?> infoIter = iterableInfo.iterator();

                    while (infoIter.hasNext()) {
                        DownloadRecord element = (DownloadRecord) infoIter.next();

                        if (element.getStatus() == DownloadStatus.Queued
                                || element.getStatus() == DownloadStatus.Downloading) {
                            // resumeQueue runs at most once per start, at the first Queued or
                            // Downloading record; Paused, Completed and Failed records never
                            // trigger it.
                            coordinator.resumeQueue();
                            return START_STICKY;
                        }
                    }
                }

                return START_STICKY;
            }

            String action = actionIterator.next();
            action.getClass();
            RuntimeChecks.unreachable();
            return 0;
        }
    }

    private final void ensureChannel() {
        NotificationManager manager = this.getSystemService(NotificationManager.class);

        // Without a notification manager, the channel step is skipped.
        if (manager == null) {
            return;
        }

        if (manager.getNotificationChannel(CHANNEL_ID) == null) {
            String channelName = this.getString(R.string.download_notification_channel);
            // IMPORTANCE_LOW: posts make no sound. The channel is created only
            // when absent, so a later change to its name string is not applied to an existing
            // channel.
            NotificationChannel channel = new NotificationChannel(CHANNEL_ID, channelName, NotificationManager.IMPORTANCE_LOW);
            manager.createNotificationChannel(channel);
        }
    }

    public static final int $stable = 8;

    public static final class Companion {

        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Any Throwable from startForegroundService is swallowed, so callers get no signal when
         * the service fails to start.
         */
        public final void start(Context context) {
            context.getClass();

            try {
                Context appContext = context.getApplicationContext();
                Intent intent = new Intent(appContext, DownloadForegroundService.class);
                appContext.startForegroundService(intent);
            } catch (Throwable ignored) {
                // Failures to start the service are ignored.
            }
        }

        /**
         * stopService ends the service however many start calls came before it; failures are
         * ignored, as in start.
         */
        public final void stop(Context context) {
            context.getClass();

            try {
                Context appContext = context.getApplicationContext();
                Intent intent = new Intent(appContext, DownloadForegroundService.class);
                appContext.stopService(intent);
            } catch (Throwable ignored) {
                // Same as start() — failures are ignored.
            }
        }
    }
}
