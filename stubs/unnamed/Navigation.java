// Compile-only stand-in for an R8-renamed library internal (a Compose screen navigation helper); nothing the app runs reaches it.
package unnamed;

public final class Navigation {
    public static void navigate(LoginViewModel viewModel, MutableState screen, ScreenState target) { throw new UnsupportedOperationException(); }
}
