package com.evrinex.autocad.engine.generated;

import kotlin.Unit;

import kotlin.jvm.internal.Lambda;
import app.checks.Reflection;

import descriptors.DescriptorBuilder;
import kotlinx.serialization.descriptors.SerialDescriptor;

import kotlin.jvm.functions.Function1;

import serialization.KClassSerializer;

/**
 * Adds the name, type and value elements of a view model property descriptor.
 */
public final class PropertyDescriptorBuilder extends Lambda implements Function1 {
    public static final PropertyDescriptorBuilder INSTANCE = new PropertyDescriptorBuilder(1);

    @Override
    public final Object invoke(Object o) {
        // Elements get indices in the order they are added, so name, type and value are 0, 1 and
        // 2. The serializer must use the same order.
        DescriptorBuilder builder = (DescriptorBuilder) o;
        DescriptorBuilder.addElement(builder, "name", Name.Companion.serializer().getDescriptor());
        DescriptorBuilder.addElement(builder, "type", PropertyTypeSerializer.INSTANCE.getDescriptor());
        // The value descriptor comes from a KClassSerializer over ViewModelPropertyValue, looked
        // up by its runtime class.
        DescriptorBuilder.addElement(builder, "value",
                (SerialDescriptor) new KClassSerializer(Reflection.getOrCreateKotlinClass(ViewModelPropertyValue.class)).descriptor);
        return Unit.INSTANCE;
    }

    /**
     * The arity is passed through to Lambda. INSTANCE uses 1, matching the single builder
     * argument.
     */
    public PropertyDescriptorBuilder(int arity) {
        super(arity);
    }
}
