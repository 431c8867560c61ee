/*
 * Supplies a value by reading a LazyValue built once from the factory; the scope argument is
 * ignored.
 */
package unnamed;

public final class LazyValueAdapter implements ValueProvider
{

  public final LazyValue lazyValue;

  @Override
  public Object provide(final ProviderScope scope) {
    return lazyValue.getValue();
  }

  public LazyValueAdapter(final ValueFactory factory) {
    this.lazyValue = SettingsScreensKt.wrapAsComposableRef(factory);
  }
}
