/*
 * Animator listener for one list item animation, chosen by animationType. The constructor that
 * takes the animator before the view sets type 0, whose end resets alpha and leaves
 * removeAnimations. The other constructor sets type 1, whose end leaves addAnimations and whose
 * cancel restores alpha. On end, both types detach from the property animator, report the holder
 * finished to the owner, and then let the owner check whether all animations are done.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewPropertyAnimator;

public final class ViewAnimatorListener extends AnimatorListenerAdapter {
   public final int animationType;
   public final ListItemAnimator owner;
   public final ItemViewHolder holder;
   public final View view;
   public final ViewPropertyAnimator animator;

   public ViewAnimatorListener(ListItemAnimator owner, ItemViewHolder holder, View view, ViewPropertyAnimator animator) {
      super();
      this.animationType = 1;
      this.owner = owner;
      this.holder = holder;
      this.view = view;
      this.animator = animator;
   }

   public ViewAnimatorListener(ListItemAnimator owner, ItemViewHolder holder, ViewPropertyAnimator animator, View view) {
      super();
      this.animationType = 0;
      this.owner = owner;
      this.holder = holder;
      this.animator = animator;
      this.view = view;
   }

   @Override
   public void onAnimationCancel(Animator animator) {
      // Only type 1 restores full alpha on cancel; type 0 relies on onAnimationEnd, which Android
      // also calls after a cancel.
      switch (this.animationType) {
         case 1:
            this.view.setAlpha(1.0F);
            return;
         default:
            super.onAnimationCancel(animator);
            return;
      }
   }

   @Override
   public final void onAnimationEnd(Animator animator) {
      int animationType = this.animationType;
      ItemViewHolder holder = this.holder;
      ListItemAnimator owner = this.owner;
      ViewPropertyAnimator propertyAnimator = this.animator;
      switch (animationType) {
         case 0:
            // The listener is detached first, so the per-view ViewPropertyAnimator does not call
            // it for later animations.
            propertyAnimator.setListener(null);
            this.view.setAlpha(1.0F);
            owner.dispatchFinished(holder);
            owner.removeAnimations.remove(holder);
            // Runs last, after the holder has left removeAnimations.
            owner.dispatchFinishedWhenDone();
            return;
         default:
            propertyAnimator.setListener(null);
            owner.dispatchFinished(holder);
            owner.addAnimations.remove(holder);
            owner.dispatchFinishedWhenDone();
            return;
      }
   }

   @Override
   public final void onAnimationStart(Animator animator) {
      switch (this.animationType) {
         case 0:
            this.owner.getClass();
            return;
         default:
            this.owner.getClass();
            return;
      }
   }
}
