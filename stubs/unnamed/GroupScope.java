// Compile-only stand-in for an R8-renamed library internal (a Compose foundation lazy-list scope); nothing the app runs reaches it.
package unnamed;

public abstract class GroupScope {
    public abstract EntryList entries();
}
