package unnamed;

/**
 * The main screen's list callbacks, by mode. Mode 8 keeps the list's first visible index in the state
 * and in the view model's navigation state, from which the list starts again when it comes back.
 */
public final class ScrollIndexSaver implements wu0 {
    public final MutableState state;
    public final LoginViewModel viewModel;
    public final MutableState screen;
    public final int mode;

    public ScrollIndexSaver(MutableState state, LoginViewModel viewModel, MutableState screen, int mode) {
        this.state = state;
        this.viewModel = viewModel;
        this.screen = screen;
        this.mode = mode;
    }

    @Override
    public final Object invoke(Object index) {
        state.setValue(index);
        viewModel.getNavigationState().setScrollIndex((Integer) index);
        return kotlin.Unit.INSTANCE;
    }
}
