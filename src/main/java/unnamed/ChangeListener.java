/*
 * Callback type, extending sb0, that receives a kr0 event through onChanged.
 */
package unnamed;

public interface ChangeListener extends sb0 {
    void onChanged(kr0 event);
}
