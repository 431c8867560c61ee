// Stand-in for the R8-renamed Compose Shape (i11, RectangleShape's type) of PlayerUiHelpers.java, not a library: a holder of the real value.
package unnamed;

import androidx.compose.ui.graphics.Shape;

public class i11 {
    public final Shape s;

    public i11(Shape s) {
        this.s = s;
    }
}
