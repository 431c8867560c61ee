package unnamed;

import java.io.InputStream;
import java.util.logging.Logger;

public abstract class StreamSources {
    public static final Logger logger = Logger.getLogger("okio.Okio");

    /**
     * Wraps an InputStream in an okio Source with a new Timeout on every call.
     */
    public static final okio.Source source(InputStream inputStream) {
        return okio.Okio.source(inputStream);
    }
}
