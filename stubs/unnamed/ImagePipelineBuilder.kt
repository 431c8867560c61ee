// Stand-in for R8-renamed Coil 2 names (io.coil-kt:coil-base 2.7.0), not app code: ImagePipeline is
// coil.ImageLoader, ImagePipelineBuilder is coil.ImageLoader.Builder with its private fields made
// reachable, ImageRequestOptions is coil.request.DefaultRequestOptions. Every member hands on to Coil.
package unnamed

import android.content.Context
import android.graphics.Bitmap
import coil.ImageLoader
import coil.disk.DiskCache
import coil.memory.MemoryCache
import coil.request.DefaultRequestOptions
import kotlinx.coroutines.CoroutineDispatcher
import okhttp3.Call

/** coil.ImageLoader. */
class ImagePipeline(loader: ImageLoader) : ImageLoader by loader

/** coil.ImageLoader.Builder: the three lazies are Coil's call factory, memory cache and disk cache. */
class ImagePipelineBuilder(context: Context) {
    private val builder = ImageLoader.Builder(context)
    @JvmField var defaults: ImageRequestOptions = ImageRequestOptions(DefaultRequestOptions())
    @JvmField var fetcherFactory: Lazy<Call.Factory>? = null
    @JvmField var mapperFactory: Lazy<MemoryCache?>? = null
    @JvmField var decoderFactory: Lazy<DiskCache?>? = null

    fun highQuality(enable: Boolean): ImagePipelineBuilder = apply { builder.crossfade(enable) }

    fun build(): ImagePipeline {
        val options = defaults.options
        builder.interceptorDispatcher(options.interceptorDispatcher)
            .fetcherDispatcher(options.fetcherDispatcher)
            .decoderDispatcher(options.decoderDispatcher)
            .transformationDispatcher(options.transformationDispatcher)
            .allowRgb565(options.allowRgb565)
            .bitmapConfig(options.bitmapConfig)
        fetcherFactory?.let { lazy -> builder.callFactory { lazy.value } }
        mapperFactory?.let { lazy -> builder.memoryCache { lazy.value } }
        decoderFactory?.let { lazy -> builder.diskCache { lazy.value } }
        return ImagePipeline(builder.build())
    }
}

/** coil.request.DefaultRequestOptions. */
class ImageRequestOptions(@JvmField val options: DefaultRequestOptions) {
    companion object {
        /**
         * DefaultRequestOptions.copy$default: each bit cleared in [mask] is a parameter given, taken
         * from the non-null values among [a], [b], [c] in order (1 fetcher dispatcher, 2 decoder
         * dispatcher, 3 transformation dispatcher, 6 bitmap config, 8 allowRgb565).
         */
        @JvmStatic
        fun copy(defaults: ImageRequestOptions, a: Any?, b: Any?, c: Any?, mask: Int): ImageRequestOptions {
            val values = listOfNotNull(a, b, c).iterator()
            fun <T> given(bit: Int, current: T): T =
                @Suppress("UNCHECKED_CAST") if (mask and (1 shl bit) == 0 && values.hasNext()) values.next() as T else current
            val o = defaults.options
            return ImageRequestOptions(
                o.copy(
                    fetcherDispatcher = given<CoroutineDispatcher>(1, o.fetcherDispatcher),
                    decoderDispatcher = given<CoroutineDispatcher>(2, o.decoderDispatcher),
                    transformationDispatcher = given<CoroutineDispatcher>(3, o.transformationDispatcher),
                    bitmapConfig = given<Bitmap.Config>(6, o.bitmapConfig),
                    allowRgb565 = given<Boolean>(8, o.allowRgb565),
                )
            )
        }
    }
}
