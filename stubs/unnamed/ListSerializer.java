/* Stand-in for kotlinx.serialization.internal.ArrayListSerializer (final), built as R8 left it with a
 * class-merge tag; it hands everything on to BuiltinSerializersKt.ListSerializer. */
package unnamed;

import java.util.List;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

public final class ListSerializer<E> implements KSerializer<List<E>> {
    private final KSerializer<List<E>> delegate;

    public ListSerializer(KSerializer<E> element, int tag) {
        this.delegate = BuiltinSerializersKt.ListSerializer(element);
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return delegate.getDescriptor();
    }

    @Override
    public List<E> deserialize(Decoder decoder) {
        return delegate.deserialize(decoder);
    }

    @Override
    public void serialize(Encoder encoder, List<E> value) {
        delegate.serialize(encoder, value);
    }
}
