/*
 * Lookahead measurement for a layout node's inner coordinator. It measures with the node's own
 * measure policy, answers intrinsic sizes through the node's intrinsics policy, and serves
 * alignment lines by laying out children in the lookahead pass. Every method reads its state from
 * coordinator.layoutNode. Where the lookahead pass is used it must exist, since getClass throws
 * NullPointerException on a null one.
 */
package unnamed;

public final class InnerLookaheadDelegate extends LookaheadDelegateBase {
   public InnerLookaheadDelegate(LayoutCoordinator coordinator) {
      super(coordinator);
   }

   @Override
   public final void placeChildren() {
      LookaheadPass lookaheadPass = this.coordinator.layoutNode.layoutDelegate.lookaheadPass;
      lookaheadPass.getClass();
      lookaheadPass.onPlaced();
   }

   @Override
   public final int maxIntrinsicWidth(int intrinsicWidth) {
      // Each intrinsic query passes the node's inner coordinator and child measurables to the
      // policy and returns its answer unchanged; the other three queries follow the same pattern.
      IntrinsicsSource intrinsics = this.coordinator.layoutNode.intrinsicsPolicy();
      LayoutMeasurePolicy policy = intrinsics.measurePolicy();
      LayoutTreeNode node = (LayoutTreeNode) intrinsics.layoutNode;
      return policy.maxIntrinsicWidth(node.nodeChain.innerCoordinator, node.childMeasurables(), intrinsicWidth);
   }

   @Override
   public final int minIntrinsicHeight(int intrinsicHeight) {
      IntrinsicsSource intrinsics = this.coordinator.layoutNode.intrinsicsPolicy();
      LayoutMeasurePolicy policy = intrinsics.measurePolicy();
      LayoutTreeNode node = (LayoutTreeNode) intrinsics.layoutNode;
      return policy.minIntrinsicHeight(node.nodeChain.innerCoordinator, node.childMeasurables(), intrinsicHeight);
   }

   @Override
   public final int maxIntrinsicHeight(int height) {
      IntrinsicsSource intrinsics = this.coordinator.layoutNode.intrinsicsPolicy();
      LayoutMeasurePolicy policy = intrinsics.measurePolicy();
      LayoutTreeNode node = (LayoutTreeNode) intrinsics.layoutNode;
      return policy.maxIntrinsicHeight(node.nodeChain.innerCoordinator, node.childMeasurables(), height);
   }

   @Override
   public final PlaceableNode measure(long constraints) {
      // Constraints are recorded first, then every child's lookahead usage is reset to NotUsed
      // before the policy measures them.
      this.setMeasureConstraints(constraints);
      LayoutCoordinator coordinator = this.coordinator;
      NodeVector children = coordinator.layoutNode.childVector();
      Object[] content = children.content;
      int size = children.size;
      // Children start out unused by this lookahead measurement
      for (int i = 0; i < size; i++) {
         LookaheadPass lookaheadPass = ((LayoutTreeNode) content[i]).layoutDelegate.lookaheadPass;
         lookaheadPass.getClass();
         lookaheadPass.usage = UsageKind.NotUsed;
      }
      LayoutTreeNode node = coordinator.layoutNode;
      // The policy's result is stored, and this delegate itself is returned as the placeable.
      this.setMeasureResult(node.measurePolicy.measure(this, node.childMeasurables(), constraints));
      return this;
   }

   @Override
   public final int minIntrinsicWidth(int intrinsicWidth) {
      IntrinsicsSource intrinsics = this.coordinator.layoutNode.intrinsicsPolicy();
      LayoutMeasurePolicy policy = intrinsics.measurePolicy();
      LayoutTreeNode node = (LayoutTreeNode) intrinsics.layoutNode;
      return policy.minIntrinsicWidth(node.nodeChain.innerCoordinator, node.childMeasurables(), intrinsicWidth);
   }

   @Override
   public final int calculateAlignmentLine(AlignmentLineKey line) {
      LookaheadPass lookaheadPass = this.coordinator.layoutNode.layoutDelegate.lookaheadPass;
      lookaheadPass.getClass();
      AlignmentLinesState alignmentLines = lookaheadPass.alignmentLines;
      // Usage is recorded only outside an alignment query. During LookaheadMeasuring the lines
      // count as used in lookahead, and dirty lines mark layout pending for alignment; in other
      // phases they count as used in placement.
      if (!lookaheadPass.queryingAlignment) {
         LayoutDelegateState delegateState = lookaheadPass.delegateState;
         if (delegateState.phase == LayoutPhase.LookaheadMeasuring) {
            alignmentLines.usedDuringLookahead = true;
            if (alignmentLines.dirty) {
               delegateState.layoutPending = true;
               delegateState.layoutPendingForAlignment = true;
            }
         } else {
            alignmentLines.usedInPlacement = true;
         }
      }

      // placingForAlignment brackets layoutChildren, so the inner lookahead delegate is flagged
      // only while children are laid out for this query.
      LookaheadMeasureState lookahead = lookaheadPass.innerCoordinator().lookaheadDelegate;
      if (lookahead != null) {
         lookahead.placingForAlignment = true;
      }

      lookaheadPass.layoutChildren();
      LookaheadMeasureState lookaheadAfter = lookaheadPass.innerCoordinator().lookaheadDelegate;
      if (lookaheadAfter != null) {
         lookaheadAfter.placingForAlignment = false;
      }

      // A line missing from the last calculation yields Integer.MIN_VALUE, which is still recorded
      // in alignmentCache and returned.
      Integer position = (Integer) alignmentLines.lastCalculation.get(line);
      int value;
      if (position != null) {
         value = position;
      } else {
         value = Integer.MIN_VALUE;
      }

      this.alignmentCache.record(value, line);
      return value;
   }
}
