// Stand-in for an R8-renamed library name, not a library: kotlin's Function1 (a one-argument function).
package unnamed;

import kotlin.jvm.functions.Function1;

/** A one-argument function, as kotlin.jvm.functions.Function1. */
public interface Consumer extends Function1<Object, Object> {
}
