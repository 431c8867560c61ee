// Compile-only stand-in for an R8-renamed library internal; nothing the app runs reaches it.
// Stands in for the media3-ui PlayerControlView settings/speed adapter state (DialogItemClickListener).
package unnamed;

public class OptionsDialogState {
    public OptionsController controller;
    public int selectedIndex;
    public String[] options;
}
