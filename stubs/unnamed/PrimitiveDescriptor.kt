// Stands in for kotlinx.serialization.internal.PrimitiveSerialDescriptor (R8-renamed), the type of
// JsonLiteralSerializer.descriptor (B-data §2.5); it hands on to the descriptor it wraps.
package unnamed

import kotlinx.serialization.SealedSerializationApi
import kotlinx.serialization.descriptors.SerialDescriptor

@OptIn(SealedSerializationApi::class)
class PrimitiveDescriptor(descriptor: SerialDescriptor) : SerialDescriptor by descriptor
