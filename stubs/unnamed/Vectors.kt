// Stand-in for the R8-renamed Compose vector names of the icon builders of PlayerUiHelpers.java and PlayerOverlay.java, not a library: x41
// ImageVector.Builder (a addPath, b build), ty0 PathBuilder (nodes in a), f23 SolidColor, ko3 DefaultFillType; each
// hands on to the real androidx.compose.ui.graphics.vector API.
@file:Suppress("ClassName")

package unnamed

import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.graphics.vector.PathNode
import androidx.compose.ui.unit.dp

/** ImageVector.Builder; tint, blend mode and the mask of defaulted arguments keep the library's defaults. */
class x41(name: String, width: Float, height: Float, viewportWidth: Float, viewportHeight: Float, tint: Long, blendMode: Int,
          autoMirror: Boolean, mask: Int) {
    private val builder = ImageVector.Builder(name, width.dp, height.dp, viewportWidth, viewportHeight, autoMirror = autoMirror)

    fun b(): y41 = y41(builder.build())

    companion object {
        @JvmStatic fun a(builder: x41, nodes: List<PathNode>, fillType: Int, fill: f23) {
            builder.builder.addPath(nodes, fill = fill.brush)
        }
    }
}

/** PathBuilder; a is its node list. */
class ty0(mode: Int) {
    private val path = PathBuilder()
    @JvmField val a: List<PathNode> = path.nodes

    fun r(x: Float, y: Float) { path.moveTo(x, y) }
    fun p(x: Float, y: Float) { path.lineTo(x, y) }
    fun q(dx: Float, dy: Float) { path.lineToRelative(dx, dy) }
    fun o(dx: Float) { path.horizontalLineToRelative(dx) }
    fun w(dy: Float) { path.verticalLineToRelative(dy) }
    fun v(y: Float) { path.verticalLineTo(y) }
    fun l(dx1: Float, dy1: Float, dx2: Float, dy2: Float, dx3: Float, dy3: Float) {
        path.curveToRelative(dx1, dy1, dx2, dy2, dx3, dy3)
    }
    fun k(x1: Float, y1: Float, x2: Float, y2: Float, x3: Float, y3: Float) { path.curveTo(x1, y1, x2, y2, x3, y3) }
    fun t(dx2: Float, dy2: Float, dx3: Float, dy3: Float) { path.reflectiveCurveToRelative(dx2, dy2, dx3, dy3) }
    fun j() { path.close() }
}

/** SolidColor of a packed colour. */
class f23(@JvmField val a: Long) : wo() {
    val brush = SolidColor(color(a))
}

/** DefaultFillType (NonZero). */
object ko3 {
    @JvmField val a = 0
}
