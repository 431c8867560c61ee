// Compile-only stand-in for an R8-renamed library internal (kotlinx.serialization SerialDescriptor under its R8 member names); nothing the app runs reaches it (PlayerUiHelpers.java).
package unnamed;

public interface SerialDescriptor {
    String b();

    int d();

    SerialDescriptor j(int index);

    u81 c();
}
