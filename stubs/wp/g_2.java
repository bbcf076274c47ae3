// Stand-in for kotlinx.serialization's SerialDescriptorImpl under a short name: hands each question on to
// the real descriptor it wraps; k is its type parameters' descriptors.
package wp;

import java.lang.annotation.Annotation;
import java.util.List;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.descriptors.SerialKind;

/**
 * Keeps Object's identity-based equals, hashCode and toString, whereas kotlinx.serialization's
 * SerialDescriptorImpl compares descriptors by serial name, type parameters and elements.
 */
public final class g_2 implements SerialDescriptor {
    private final SerialDescriptor delegate;
    public final SerialDescriptor[] k;

    public g_2(SerialDescriptor delegate, SerialDescriptor[] typeParameters) {
        this.delegate = delegate;
        this.k = typeParameters;
    }

    @Override
    public String getSerialName() {
        return delegate.getSerialName();
    }

    @Override
    public SerialKind getKind() {
        return delegate.getKind();
    }

    @Override
    public boolean isNullable() {
        return delegate.isNullable();
    }

    @Override
    public boolean isInline() {
        return delegate.isInline();
    }

    @Override
    public List<Annotation> getAnnotations() {
        return delegate.getAnnotations();
    }

    @Override
    public int getElementsCount() {
        return delegate.getElementsCount();
    }

    @Override
    public String getElementName(int index) {
        return delegate.getElementName(index);
    }

    @Override
    public int getElementIndex(String name) {
        return delegate.getElementIndex(name);
    }

    @Override
    public List<Annotation> getElementAnnotations(int index) {
        return delegate.getElementAnnotations(index);
    }

    @Override
    public SerialDescriptor getElementDescriptor(int index) {
        return delegate.getElementDescriptor(index);
    }

    @Override
    public boolean isElementOptional(int index) {
        return delegate.isElementOptional(index);
    }
}
