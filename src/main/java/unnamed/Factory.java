/*
 * Offers one shared Store built with 0 and fresh default Stores.
 */
package unnamed;

public abstract class Factory {
   public static final Store EMPTY = new Store(0);

   public static final Store create() {
      return new Store();
   }
}
