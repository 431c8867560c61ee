// Stand-in for the R8-renamed type of LoginViewModel.A (ab2), not a library: the app's NavigationState implements it.
package unnamed;

public interface ab2 {
}
