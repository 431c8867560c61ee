package unnamed;

/** The main screen's navigation callbacks, by mode. Mode 0 goes to the screen it is given. */
public final class NavigateAction implements wu0 {
    public final LoginViewModel viewModel;
    public final MutableState screen;
    public final int mode;

    public NavigateAction(LoginViewModel viewModel, MutableState screen, int mode) {
        this.viewModel = viewModel;
        this.screen = screen;
        this.mode = mode;
    }

    @Override
    public final Object invoke(Object target) {
        Navigation.navigate(viewModel, screen, (ScreenState) target);
        return kotlin.Unit.INSTANCE;
    }
}
