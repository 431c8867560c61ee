// Stand-in for the R8-renamed material3 Icon (w31), not a library: hands on to the real Icon (ComposeJavaBridge.kt).
package unnamed;

public final class w31 {
    public static void a(y41 vector, String description, qv1 modifier, long tint, yz composer, int changed) {
        ComposeJavaBridgeKt.iconLeaf(vector, description, modifier, tint, composer.c, 0);
    }
}
