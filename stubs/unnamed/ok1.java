// Stand-in for the R8-renamed androidx.lifecycle LifecycleOwner (ok1), not a library: sn1.a gives the real owner
// wrapped in it.
package unnamed;

public interface ok1 extends androidx.lifecycle.LifecycleOwner {
}
