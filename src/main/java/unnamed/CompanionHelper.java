package unnamed;

/**
 * Companion object of VlcVideoPlayer; holds nothing.
 */
public final class CompanionHelper {
}
