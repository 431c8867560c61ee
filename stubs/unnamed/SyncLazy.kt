// Stand-in for the R8-renamed kotlin.SynchronizedLazyImpl (kotlin stdlib), not app code: hands on to lazy().
package unnamed

/** kotlin.SynchronizedLazyImpl, built through the public lazy(). */
class SyncLazy<T>(initializer: () -> T) : Lazy<T> by lazy(initializer)
