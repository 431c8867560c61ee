/* Stands in for the type of a performLogin local kept in PlaylistContinuation (field type only; probably the
 * probing client); compile-only. */
package unnamed;

public final class PlaylistSource {
}
