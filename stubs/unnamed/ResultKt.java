/* Stand-in for kotlinx.serialization.descriptors.SerialDescriptorsKt.PrimitiveSerialDescriptor, taking the
 * SizeToken that stands for a PrimitiveKind (dimen16A boolean, dimen16F int, dimen16I string). */
package unnamed;

import kotlinx.serialization.descriptors.PrimitiveKind;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.descriptors.SerialDescriptorsKt;

public final class ResultKt {
    private ResultKt() {
    }

    public static SerialDescriptor primitiveDescriptor(String serialName, SizeToken kind) {
        PrimitiveKind primitiveKind = kind == SizeToken.dimen16A ? PrimitiveKind.BOOLEAN.INSTANCE
                : kind == SizeToken.dimen16F ? PrimitiveKind.INT.INSTANCE : PrimitiveKind.STRING.INSTANCE;
        return SerialDescriptorsKt.PrimitiveSerialDescriptor(serialName, primitiveKind);
    }
}
