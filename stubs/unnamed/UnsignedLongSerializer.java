/* Stands in for kotlinx.serialization.internal.ULongSerializer (R8-renamed), used by JsonLiteralSerializer;
 * it hands on to the library's descriptor. */
package unnamed;

import kotlinx.serialization.descriptors.SerialDescriptor;

public final class UnsignedLongSerializer {
    public static final SerialDescriptor descriptor = kotlinx.serialization.internal.ULongSerializer.INSTANCE.getDescriptor();
}
