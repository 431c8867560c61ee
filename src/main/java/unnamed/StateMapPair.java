/*
 * Holds two StateMap instances, both created new for each pair.
 */
package unnamed;

public final class StateMapPair {
   public final StateMap first;
   public final StateMap second;

   public StateMapPair() {
      this.first = new StateMap();
      this.second = new StateMap();
   }
}
