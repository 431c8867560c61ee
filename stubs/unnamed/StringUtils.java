// Stand-in for the R8 string-concatenation helper (StringUtils.concat): a StringBuilder of the parts.
package unnamed;

public final class StringUtils {
    public static StringBuilder concat(String... parts) {
        StringBuilder builder = new StringBuilder();
        for (String part : parts) {
            builder.append(part);
        }
        return builder;
    }
}
