/*
 * Path command holding one vertical offset dy, passing 3 to PathCommand, with value equality on
 * dy.
 */
package unnamed;

public final class RelativeVerticalTo extends PathCommand {
   public final float dy;

   public RelativeVerticalTo(float dy) {
      super(3);
      this.dy = dy;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else {
         // Float.compare makes NaN equal to NaN and 0.0 unequal to -0.0, which matches
         // Float.hashCode.
         return !(other instanceof RelativeVerticalTo) ? false : Float.compare(this.dy, ((RelativeVerticalTo) other).dy) == 0;
      }
   }

   @Override
   public final int hashCode() {
      return Float.hashCode(this.dy);
   }

   @Override
   public final String toString() {
      return StringHelpers.appendWithSuffix(new StringBuilder("RelativeVerticalTo(dy="), this.dy, ')');
   }
}
