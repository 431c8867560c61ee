package unnamed;

/**
 * Moves the phone's main screen to another screen: the view model's navigation state records it (a
 * new screen starts at the top of its list) and the screen state shows it.
 */
public final class Navigation {
    public static void navigate(LoginViewModel viewModel, MutableState screen, ScreenState target) {
        NavigationState state = viewModel.getNavigationState();
        state.setScreen(target);
        state.setScrollIndex(0);
        screen.setValue(target);
    }
}
