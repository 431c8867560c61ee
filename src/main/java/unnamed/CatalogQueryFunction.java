/*
 * Holds the arguments of a catalog query. When invoked with an ar2 connection, it runs
 * CatalogDao_Impl.m with those arguments.
 */
package unnamed;

public final class CatalogQueryFunction implements wu0 {
    public CatalogQueryFunction(int sourceId, int page, String query, String filter) {
        this.sourceId = sourceId;
        this.query = query;
        this.page = page;
        this.filter = filter;
    }

    @Override
    public final Object invoke(Object obj) {
        final String queryInput = this.filter;
        ar2 _connection = (ar2) obj;
        // The arguments are passed as query, filter, sourceId, page, which is not the
        // constructor's parameter order.
        return CatalogDao_Impl.m(this.query, queryInput, this.sourceId, this.page, _connection);
    }

    public final int sourceId;
    public final String query;
    public final int page;
    public final String filter;
}
