// Compile-only stand-in for an R8-renamed library internal (Coil ImageRequest); nothing the app runs reaches it.
package unnamed;

public class ImageLoadRequest {
    public android.content.Context context;
    public Object data, scale, colorSpace, placeholder, errorImage, tags, precision, memoryCachePolicy;
    public Values transformations, metadata;
    public boolean crossfade, allowHardware;

    /** Holder of a value array (Coil's transformations and parameters). */
    public static class Values {
        public Object[] values;
    }
}
