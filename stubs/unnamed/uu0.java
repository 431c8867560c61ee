// Stand-in for R8-minified kotlin.jvm.functions.Function0 (uu0, invoke renamed a()).
package unnamed;

public interface uu0 {
    Object a();
}
