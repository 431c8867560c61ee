/*
 * Wraps an element descriptor and reports its serial name with "Array" appended, computed once at
 * construction, so "Foo" becomes "FooArray".
 */
package unnamed;

import kotlinx.serialization.descriptors.SerialDescriptor;

public final class ArrayDescriptor extends ElementDescriptor {
    public final String serialName;

    public ArrayDescriptor(SerialDescriptor elements) {
        super(elements);

        this.serialName = elements.getSerialName() + "Array";
    }

    @Override
    public final String getSerialName() {
        return serialName;
    }
}
