/*
 * Stands in for the R8-renamed kotlinx.serialization.Serializable on the Java enum DownloadStatus.
 * It is kept a no-op annotation, so the serialization plugin gives DownloadRecord.status its own
 * enum serializer.
 */
package unnamed;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/** Marks an enum as serializable; read by nothing. */
@Retention(RetentionPolicy.CLASS)
public @interface SerializableMarker {
}
