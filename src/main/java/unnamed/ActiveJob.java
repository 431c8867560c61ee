/*
 * A JobBase whose leaf flag is computed once at construction by walking parent handles upward, and
 * is then reported by handlesException.
 */
package unnamed;

import sun.misc.Unsafe;

public class ActiveJob extends JobBase {
   public final boolean leaf;

   public ActiveJob(ParentJob parent) {
      super(true);
      boolean handles = true;
      // Runs before the handle read below, which is where the walk starts.
      initParentJob(parent);
      Unsafe unsafe = UnsafeAccess.UNSAFE;
      long offset = JobBase.PARENT_HANDLE_OFFSET;
      HandleRef handle = (HandleRef) unsafe.getObjectVolatile(this, offset);
      JobLink link;
      if (handle instanceof ChildLink) {
         link = (ChildLink) handle;
      } else {
         link = null;
      }
      // Walk up the parent chain looking for a job that handles exceptions
      if (link != null) {
         JobBase job = link.owner();
         while (true) {
            if (job.handlesException()) {
               // leaf becomes true as soon as any ancestor reached through ChildLink handles
               // reports handlesException.
               leaf = handles;
               return;
            }
            HandleRef nextHandle = (HandleRef) UnsafeAccess.UNSAFE.getObjectVolatile(job, offset);
            JobLink nextLink;
            if (nextHandle instanceof ChildLink) {
               nextLink = (ChildLink) nextHandle;
            } else {
               nextLink = null;
            }
            if (nextLink == null) {
               break;
            }
            job = nextLink.owner();
         }
      }
      // Reached when the handle is not a ChildLink, or the chain ends without such an ancestor, so
      // leaf is false.
      handles = false;
      leaf = handles;
   }

   @Override
   public final boolean handlesException() {
      return this.leaf;
   }

   @Override
   public final boolean onCancelComplete() {
      return true;
   }
}
