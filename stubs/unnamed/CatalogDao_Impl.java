/* Stands in for R8's outlined body of a query lambda of the generated CatalogDao_Impl
 * (com.dalretra.app.data.local.db), called by CatalogQueryFunction, which nothing constructs;
 * compile-only. */
package unnamed;

public final class CatalogDao_Impl {
    public static Object m(String query, String filter, int sourceId, int page, ar2 connection) {
        throw new UnsupportedOperationException();
    }
}
