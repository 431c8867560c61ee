/*
 * Pairs a fixed factory with a loader and a sink whose volatile writes become visible across
 * threads.
 */
package unnamed;

public final class ResourceHolder {
  public final ResourceFactory factory;

  public volatile ResourceLoader loader;

  public volatile WrappingExtractorSink mediaSource;

  public ResourceHolder(final ResourceFactory factory) {
    this.factory = factory;
  }
}
