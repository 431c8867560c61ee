/*
 * Draw scope that passes measurement, unit conversion and drawing calls to a CanvasScope it owns,
 * and tracks which DrawNode is being drawn. drawInLayer switches the shared draw context (density,
 * layout direction, canvas, size, layer) to a node's values, runs that node's draw with this
 * scope, and then puts the old values back. During that draw, drawContent looks further down the
 * node chain for the next draw-capable node and draws it. If it finds none, it asks the node's
 * coordinator to draw instead. drawContent therefore depends on a current node set by drawInLayer.
 */
package unnamed;

public final class DelegatingDrawScope implements DrawContentScope {
    /**
     * Owns the draw context that drawInLayer saves and restores; most methods here read from it or
     * forward to it.
     */
    public final CanvasScope canvasScope;
    /**
     * Starts as null; drawInLayer sets it for one draw call and then puts back the previous value,
     * so nested draws unwind to the outer node.
     */
    public DrawNode currentNode;

    public DelegatingDrawScope() {
        this.canvasScope = new CanvasScope();
    }

    @Override
    public final DrawContextState getDrawContext() {
        return this.canvasScope.drawContext;
    }

    @Override
    public final float unitToPx(long sp) {
        return this.canvasScope.unitToPx(sp);
    }

    @Override
    public final void drawColorRect(long color, long topLeft, long size, int mode) {
        this.canvasScope.drawColorRect(color, topLeft, size, mode);
    }

    @Override
    public final void drawImageRect(ImageData image, long srcOffset, long srcSize, long dstSize, float alpha, TintFilter tint, int quality) {
        this.canvasScope.drawImageRect(image, srcOffset, srcSize, dstSize, alpha, tint, quality);
    }

    @Override
    public final int roundToPx(float dp) {
        return this.canvasScope.roundToPx(dp);
    }

    @Override
    public final void drawColorLine(long color, long start, long end, float strokeWidth, int cap) {
        this.canvasScope.drawColorLine(color, start, end, strokeWidth, cap);
    }

    @Override
    public final long getCenter() {
        return this.canvasScope.getCenter();
    }

    @Override
    public final void drawColorPath(PathData path, long color, DrawStyleSpec style) {
        this.canvasScope.drawColorPath(path, color, style);
    }

    public final void drawContent() {
        // The canvas and layer are read from the context before the search, because whichever draw
        // path runs below receives both.
        CanvasScope scope = this.canvasScope;
        DrawContextState b = scope.drawContext;
        DrawCanvas s = scope.drawContext.getCanvas();
        DrawNode hetero = this.currentNode;
        // A scope used outside drawInLayer has no current node and fails here.
        if (hetero == null) {
            throw Errors.illegalState("Attempting to drawContent for a `null` node. This usually means that a call to ContentDrawScope#drawContent() has been captured inside a lambda, and is being invoked outside of the draw pass. Capturing the scope this way is unsupported - if you are trying to record drawContent with graphicsLayer.record(), make sure you are using the GraphicsLayer#record function within DrawScope, instead of the member function on GraphicsLayer.");
        }
        ChainNode node = (ChainNode) hetero;
        ChainNode decoration = node.self.child;
        // Look for the next draw node further down the chain
        search: {
            // The search runs only if some node below has bit 4 in its aggregate kinds. It walks
            // the children in order, stops with no result at the first node with bit 2, and keeps
            // the first node with bit 4. For example, child kinds 0 then 4 yield the second child,
            // while 2 then 4 yield nothing.
            if (decoration != null && (decoration.aggregateKinds & 4) != 0) {
                for (; decoration != null; decoration = decoration.child) {
                    int kinds = decoration.kinds;
                    if ((kinds & 2) != 0) {
                        break;
                    }
                    if ((kinds & 4) != 0) {
                        break search;
                    }
                }
            }
            // Reached when the aggregate test fails, the walk meets bit 2, or the chain runs out.
            decoration = null;
        }
        if (decoration != null) {
            NodeVector ar = null;
            // Draws the node that was found and expands delegators. A delegator with exactly one
            // bit-4 delegate continues straight on with that delegate. When there are two or more,
            // all of them are collected in ar and drawn as they are popped.
            while (decoration != null) {
                if (decoration instanceof DrawNode) {
                    DrawNode drawNode = (DrawNode) decoration;
                    LayerHandle drawLambda = (LayerHandle) b.layer;
                    LayerCoordinator nodeCoordinator = NodeHelpers.requireCoordinator(drawNode, 4);
                    // The node is drawn at its coordinator's measured size and in the current
                    // layer, through drawInLayer on the owner's shared draw scope with the current
                    // canvas.
                    long size = SizeConversions.toSize(nodeCoordinator.measuredSize);
                    TreeNode nodeCoord = nodeCoordinator.layoutNode;
                    nodeCoord.getClass();
                    ((OwnerView) OwnerLookup.requireOwner(nodeCoord)).getSharedDrawScope().drawInLayer(s, size, nodeCoordinator, drawNode, drawLambda);
                } else if ((decoration.kinds & 4) != 0 && decoration instanceof DelegatorNode) {
                    ChainNode del = ((DelegatorNode) decoration).firstDelegate;
                    int count = 0;
                    for (; del != null; del = del.child) {
                        if ((del.kinds & 4) != 0) {
                            // The first match is held in decoration. When a second match appears,
                            // the held node is moved into ar along with the new one.
                            if (++count == 1) {
                                decoration = del;
                            } else {
                                if (ar == null) {
                                    ar = new NodeVector(new ChainNode[16]);
                                }
                                if (decoration != null) {
                                    ar.add(decoration);
                                    decoration = null;
                                }
                                ar.add(del);
                            }
                        }
                    }
                    if (count == 1) {
                        continue;
                    }
                }
                // Reached after a draw, after a node that is not a delegator, or after a delegator
                // with zero or several matches; the next pending node comes from ar, and the loop
                // ends once decoration is null.
                decoration = NodeHelpers.popNode(ar);
            }
            return;
        }
        // No lower draw node, so the coordinator draws. If this node is the coordinator's tail,
        // drawing continues at the coordinator it wraps.
        LayerCoordinator coordinator = NodeHelpers.requireCoordinator(hetero, 4);
        if (coordinator.getTailNode() == node.self) {
            coordinator = coordinator.wrapped;
        }
        coordinator.performDraw(s, (LayerHandle) b.layer);
    }

    @Override
    public final float getDensity() {
        return this.canvasScope.getDensity();
    }

    @Override
    public final long dpSizeToSize(long dpSize) {
        return this.canvasScope.dpSizeToSize(dpSize);
    }

    @Override
    public final long getSize() {
        return this.canvasScope.getSize();
    }

    public final void drawInLayer(DrawCanvas canvas2, long size, LayerCoordinator coordinator, DrawNode drawNode, LayerHandle block) {
        // The context fields changed below are restored in the finally block even if the node's
        // draw throws; currentNode is restored only after a normal return.
        DrawNode previousNode = this.currentNode;
        this.currentNode = drawNode;
        TreeNode layoutNode = coordinator.layoutNode;
        LayoutDir layoutDirection = layoutNode.layoutDirection;
        DrawContextState b = this.canvasScope.drawContext;
        DensityInfo previousDensity = b.getDensityInfo();
        LayoutDir previousDirection = b.getLayoutDirection();
        DrawCanvas canvas = b.getCanvas();
        long size2 = b.getSize();
        LayerHandle block2 = (LayerHandle) b.layer;
        b.setDensity(coordinator);
        b.setLayoutDirection(layoutDirection);
        b.setCanvas(canvas2);
        b.setSize(size);
        b.layer = block;
        // This save pairs with the restore in finally, so canvas state the node changes is undone
        // after it draws.
        canvas2.save();
        try {
            drawNode.draw(this);
        } finally {
            canvas2.restore();
            b.setDensity(previousDensity);
            b.setLayoutDirection(previousDirection);
            b.setCanvas(canvas);
            b.setSize(size2);
            b.layer = block2;
        }
        this.currentNode = previousNode;
    }

    public final void drawRect(PaintBrush brush, long topLeft, long size, float alpha, DrawStyleSpec style) {
        CanvasScope scope = this.canvasScope;
        DrawCanvas canvas = scope.drawParams.canvas;
        // Offsets and sizes pack two floats into one long: x or width in the high 32 bits, y or
        // height in the low 32 bits. For example, topLeft (10, 20) with size (30, 40) gives left
        // 10, top 20, right 40, bottom 60.
        float left = Float.intBitsToFloat((int) (topLeft >> 32));
        float top = Float.intBitsToFloat((int) (topLeft & 4294967295L));
        float left2 = Float.intBitsToFloat((int) (topLeft >> 32));
        float right = Float.intBitsToFloat((int) (size >> 32)) + left2;
        float top2 = Float.intBitsToFloat((int) (topLeft & 4294967295L));
        float bottom = Float.intBitsToFloat((int) (size & 4294967295L)) + top2;
        canvas.drawRect(left, top, right, bottom, scope.configurePaint(brush, style, alpha, null, 3, 1));
    }

    public final void drawRoundRect(PaintBrush brush, long topLeft, long size, long cornerRadius, float alpha, DrawStyleSpec style) {
        CanvasScope scope = this.canvasScope;
        DrawCanvas canvas = scope.drawParams.canvas;
        float left = Float.intBitsToFloat((int) (topLeft >> 32));
        float top = Float.intBitsToFloat((int) (topLeft & 4294967295L));
        float left2 = Float.intBitsToFloat((int) (topLeft >> 32));
        float right = Float.intBitsToFloat((int) (size >> 32)) + left2;
        float top2 = Float.intBitsToFloat((int) (topLeft & 4294967295L));
        float bottom = Float.intBitsToFloat((int) (size & 4294967295L)) + top2;
        // cornerRadius uses the same packing: the x radius in the high bits, the y radius in the
        // low bits.
        float radiusX = Float.intBitsToFloat((int) (cornerRadius >> 32));
        float radiusY = Float.intBitsToFloat((int) (cornerRadius & 4294967295L));
        canvas.drawRoundRect(left, top, right, bottom, radiusX, radiusY, scope.configurePaint(brush, style, alpha, null, 3, 1));
    }

    @Override
    public final void drawBrushPath(PathData path, PaintBrush brush, float alpha, DrawStyleSpec style, int mode) {
        this.canvasScope.drawBrushPath(path, brush, alpha, style, mode);
    }

    @Override
    public final float unitToDp(long f) {
        return this.canvasScope.unitToDp(f);
    }

    @Override
    public final LayoutDir getLayoutDirection() {
        // Reads the layout direction straight from drawParams rather than through a CanvasScope
        // method.
        return this.canvasScope.drawParams.layoutDirection;
    }

    @Override
    public final float getFontScale() {
        return this.canvasScope.getFontScale();
    }

    @Override
    public final long pxToUnit(float f) {
        return this.canvasScope.pxToUnit(f);
    }

    @Override
    public final void drawColorCircle(float radius, long color, long center) {
        this.canvasScope.drawColorCircle(radius, color, center);
    }

    @Override
    public final float intToDp(int i) {
        return this.canvasScope.intToDp(i);
    }

    @Override
    public final void drawColorRoundRect(long color, long topLeft, long size, long cornerRadius) {
        this.canvasScope.drawColorRoundRect(color, topLeft, size, cornerRadius);
    }

    @Override
    public final long dpToUnit(float f) {
        return this.canvasScope.dpToUnit(f);
    }

    @Override
    public final float pxToDp(float px) {
        // Divides by density: at density 2, 48 px gives 24 dp.
        return px / this.canvasScope.getDensity();
    }

    @Override
    public final long sizeToDpSize(long pt) {
        return this.canvasScope.sizeToDpSize(pt);
    }

    @Override
    public final void drawColorArc(long color, float startAngle, float sweepAngle, long topLeft, long size, DrawStyleSpec style) {
        this.canvasScope.drawColorArc(color, startAngle, sweepAngle, topLeft, size, style);
    }

    @Override
    public final float dpToPx(float dp) {
        // Multiplies by density: at density 2, 24 dp gives 48 px.
        return this.canvasScope.getDensity() * dp;
    }
}
