/*
 * Returns an object tied to the stored context on each get, chosen by mode. Mode 0 looks up the
 * audio service through the application context. Modes 1 to 3 build a new object on every call.
 * Any other mode returns one shared SingletonCache, which is created under a lock on the class the
 * first time it is needed.
 */
package unnamed;

import android.content.Context;
import android.media.AudioManager;

import java.util.HashMap;

/**
 * Supplies a context-bound object chosen by {@code mode}: the audio manager, a
 * {@link ContextBundle}, a {@link ConfiguredSource}, a {@link NetworkStatusMonitor}
 * or the shared {@link SingletonCache}.
 */
public final class ContextSupplier implements ValueProvider {
    public final int mode;
    public final Context context;

    public ContextSupplier(Context context, int mode) {
        this.mode = mode;
        this.context = context;
    }

    @Override
    public final Object get() {
        int mode = this.mode;
        Context context = this.context;
        switch (mode) {
            case 0:
                AudioManager service = (AudioManager) context.getApplicationContext().getSystemService("audio");
                // getClass throws a NullPointerException right here if the service lookup returned
                // null.
                service.getClass();
                return service;

            case 1:
                return new ContextBundle(context, 17);

            case 2:
                final ConfigBuilder config = new ConfigBuilder();
                // Each call gets a new pool constructed with 20, and the config is enabled.
                config.pool = new ObjectPool(20);
                config.enabled = true;
                return new ConfiguredSource(context, config);

            case 3:
                return new NetworkStatusMonitor(context);

            default:
                final CacheLock lock = SingletonCache.lock;
                // Creates the shared instance on first use.
                synchronized (SingletonCache.class) {
                    SingletonCache singletonCache = SingletonCache.instance;
                    // Only the first caller builds the cache. Later calls get that same instance
                    // even when they hold a different context.
                    if (singletonCache == null) {
                        final ContextBundle bundle = new ContextBundle(context, 12);
                        Context bundleContext = (Context) bundle.context;
                        HashMap map = (HashMap) bundle.cache;
                        singletonCache = new SingletonCache(bundleContext, map);
                        SingletonCache.instance = singletonCache;
                    }
                    return singletonCache;
                }
        }
    }
}
