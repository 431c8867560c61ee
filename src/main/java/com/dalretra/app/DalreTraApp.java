/*
 * Creates the process-wide AppContainer at startup and hands it out through getContainer, so other
 * components may only reach it after onCreate has run. On television devices onCreate also starts
 * a daemon background thread. buildImageLoader repeats the same television check: other devices
 * get a high-quality ImagePipeline, and television gets a lighter one with capped IO concurrency
 * and extra mapper and decoder factories.
 */
package com.dalretra.app;

import android.app.Application;
import android.graphics.Bitmap;

import unnamed.AppContainer;
import unnamed.AppFactoryLambda;
import unnamed.AppRunnable;
import unnamed.ImagePipeline;
import unnamed.ImagePipelineBuilder;
import unnamed.ImageRequestOptions;
import unnamed.SyncLazy;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

/**
 * Application that owns the process-wide dependency container.
 */
public final class DalreTraApp extends Application {

    public AppContainer container;

    /**
     * Returns the container assigned in onCreate. While it is still null, the helper reports the
     * uninitialized "container" property, and the trailing throw keeps the method from returning
     * normally.
     */
    public final AppContainer getContainer() {
        AppContainer current = this.container;
        if (current != null) {
            return current;
        }
        Intrinsics.throwUninitializedProperty("container");
        throw null;
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        // Assigned first in onCreate so that anything started afterwards can rely on getContainer.
        this.container = new AppContainer(this);
        
        // Preload VLC in the background on TV devices
        int uiMode = getResources().getConfiguration().uiMode;
        if ((uiMode & android.content.res.Configuration.UI_MODE_TYPE_MASK) == android.content.res.Configuration.UI_MODE_TYPE_TELEVISION) {
            Thread preloadThread = new Thread(new AppRunnable(this, 12), "vlc-preload");
            // As a daemon, the preload thread does not keep the process alive on its own.
            preloadThread.setDaemon(true);
            preloadThread.start();
        }
    }

    public final ImagePipeline buildImageLoader() {
        int uiMode = getResources().getConfiguration().uiMode;
        boolean isTelevision = (uiMode & android.content.res.Configuration.UI_MODE_TYPE_MASK) == android.content.res.Configuration.UI_MODE_TYPE_TELEVISION;

        ImagePipelineBuilder builder = new ImagePipelineBuilder(this);

        AppFactoryLambda fetcherListener = new AppFactoryLambda(this, 0);
        // SyncLazy defers building the fetcher factory until the pipeline first needs it; this
        // applies on every device type.
        builder.fetcherFactory = new SyncLazy(fetcherListener);

        if (!isTelevision) {
            builder.highQuality(true);
            return builder.build();
        } else {
            // Lighter configuration for TV devices
            builder.highQuality(false);

            // Each copy starts from the current builder.defaults and is written back before the
            // next copy, so the changes accumulate; dropping a write-back loses the earlier
            // settings.
            ImageRequestOptions options = ImageRequestOptions.copy(builder.defaults, true, null, null, 32511);
            builder.defaults = options;
            Bitmap.Config config = Bitmap.Config.RGB_565;
            options = ImageRequestOptions.copy(builder.defaults, config, null, null, 32703);
            builder.defaults = options;
            CoroutineDispatcher ioDispatcher = Dispatchers.getIO();

            // Television image work is capped at 6 concurrent IO tasks here and at 3 for the
            // second dispatcher slot below, both limited views of the shared IO dispatcher.
            CoroutineDispatcher tvMaxSize = ioDispatcher.limitedParallelism(6, null);
            options = ImageRequestOptions.copy(builder.defaults, tvMaxSize, null, null, 32765);
            builder.defaults = options;
            CoroutineDispatcher databaseTvMaxSize = ioDispatcher.limitedParallelism(3, null);
            options = ImageRequestOptions.copy(builder.defaults, null, databaseTvMaxSize, null, 32763);
            builder.defaults = options;

            AppFactoryLambda mapperListener = new AppFactoryLambda(this, 1);
            builder.mapperFactory = new SyncLazy(mapperListener);

            AppFactoryLambda decoderListener = new AppFactoryLambda(this, 2);
            builder.decoderFactory = new SyncLazy(decoderListener);

            return builder.build();
        }
    }

    public static final int DEFAULT_CODE = 0;
}
