// Stand-in for an R8-renamed library name: kotlin Function0, handed on to the real one.
package unnamed;

public interface Callback extends kotlin.jvm.functions.Function0<Object> {
}
