package unnamed;

import android.content.Context;

import com.dalretra.app.DalreTraApp;

import java.io.File;

import coil.disk.DiskCache;
import coil.memory.MemoryCache;
import kotlin.jvm.functions.Function0;

/**
 * The image loader's factories (the lambdas of DalreTraApp.buildImageLoader, by kind): 0 gives the
 * app's shared OkHttp client as the call factory, 1 the memory cache, 2 the disk cache.
 */
public final class AppFactoryLambda implements Function0<Object> {

    public final DalreTraApp app;
    public final int kind;

    public AppFactoryLambda(DalreTraApp app, int kind) {
        this.app = app;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        Context context = app;
        switch (kind) {
            case 0:
                return app.getContainer().okHttpClient;
            case 1:
                return new MemoryCache.Builder(context).build();
            default:
                return new DiskCache.Builder().directory(new File(context.getCacheDir(), "image_cache")).build();
        }
    }
}
