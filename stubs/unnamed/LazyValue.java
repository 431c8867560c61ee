// Stand-in for kotlin.Lazy as R8 renamed it (getValue only; SettingsScreensKt.wrapAsComposableRef hands on to LazyKt.lazy) (LazyValueAdapter.java).
package unnamed;

public interface LazyValue {
    Object getValue();
}
