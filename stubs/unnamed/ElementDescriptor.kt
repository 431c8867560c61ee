// Stands in for kotlinx.serialization.internal.ListLikeDescriptor (R8-renamed), the base of
// ArrayDescriptor; it hands on to the library's list-like behaviour.
package unnamed

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.SealedSerializationApi
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.StructureKind

@OptIn(ExperimentalSerializationApi::class, SealedSerializationApi::class)
abstract class ElementDescriptor(val elementDescriptor: SerialDescriptor) : SerialDescriptor {
    override val kind get() = StructureKind.LIST

    override val elementsCount get() = 1

    override fun getElementName(index: Int) = index.toString()

    override fun getElementIndex(name: String) = name.toInt()

    /**
     * Negative indices pass here and in the next two; kotlinx.serialization's list-like descriptor
     * rejects them with IllegalArgumentException.
     */
    override fun isElementOptional(index: Int) = false

    override fun getElementAnnotations(index: Int) = emptyList<Annotation>()

    override fun getElementDescriptor(index: Int) = elementDescriptor
}
