/*
 * Supplies the element lists for four class descriptors from one Function1 type. Each shared
 * instance fixes a kind, and invoke casts its argument to a DescriptorBuilder, adds that kind's
 * named elements in a set order, then returns Unit. Kinds 0, 1 and 2 have their own branches,
 * while kind 3 and any other value fall to the default branch.
 */
package com.evrinex.autocad.engine.generated;

import kotlin.Unit;

import kotlin.jvm.internal.Lambda;
import app.checks.Reflection;

import descriptors.DescriptorBuilder;
import kotlinx.serialization.descriptors.SerialDescriptor;

import kotlin.jvm.functions.Function1;

import serialization.KClassSerializer;

import serializers.BuildPathContinuation;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.StringSerializer;

/**
 * Adds the elements of several class descriptors; {@code kind} selects which one.
 */
public final class SerialDescriptorBuilder extends Lambda implements Function1 {
    /**
     * The first constructor argument is the arity handed to Lambda, and all four instances use 1
     * for the single builder argument; the second argument picks the branch in invoke.
     */
    public static final SerialDescriptorBuilder COUNTING_RECORD_TRAIT = new SerialDescriptorBuilder(1, 0);
    public static final SerialDescriptorBuilder INPUT_EVENT = new SerialDescriptorBuilder(1, 1);
    public static final SerialDescriptorBuilder DYNAMIC_INPUT_SET_CONTENT = new SerialDescriptorBuilder(1, 2);
    public static final SerialDescriptorBuilder TEXT_ATTRIBUTE = new SerialDescriptorBuilder(1, 3);
    /**
     * Read on every invoke; it is final, so an instance always builds the same element list.
     */
    public final int kind;

    public SerialDescriptorBuilder(int arity, int kind) {
        super(arity);
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object o) {
        // There is no case for 3 because the default branch serves it, so a new kind added here
        // needs its own case before default or it will get the type and value elements of the
        // default branch.
        switch (kind) {
            case 0:
                {
                    DescriptorBuilder builder = (DescriptorBuilder) o;
                    // One string descriptor is fetched once and serves both the name and
                    // valueDisplayString elements.
                    BuildPathContinuation stringDescriptor = StringSerializer.INSTANCE.getDescriptor();
                    DescriptorBuilder.addElement(builder, "name", stringDescriptor);
                    DescriptorBuilder.addElement(builder, "valueDisplayString", stringDescriptor);
                    DescriptorBuilder.addElement(builder, "type", CountingRecordTraitValueTypeSerializer.INSTANCE.getDescriptor());
                    // The value element takes its descriptor from a KClassSerializer built over
                    // the Kotlin class of the value type, cast to SerialDescriptor; the last
                    // element of every branch is built the same way.
                    DescriptorBuilder.addElement(builder, "value",
                            (SerialDescriptor) new KClassSerializer(Reflection.getOrCreateKotlinClass(ViewModelCountingRecordTraitValue.class)).descriptor);
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    DescriptorBuilder builder = (DescriptorBuilder) o;
                    DescriptorBuilder.addElement(builder, "type", EventTypeSerializer.INSTANCE.getDescriptor());
                    DescriptorBuilder.addElement(builder, "data",
                            (SerialDescriptor) new KClassSerializer(Reflection.getOrCreateKotlinClass(InputEventData.class)).descriptor);
                    return Unit.INSTANCE;
                }
            case 2:
                {
                    DescriptorBuilder builder = (DescriptorBuilder) o;
                    // windowsId is the only element in this class that uses a primitive integer
                    // descriptor.
                    DescriptorBuilder.addElement(builder, "windowsId", IntSerializer.INSTANCE.getDescriptor());
                    DescriptorBuilder.addElement(builder, "type", WindowTypeSerializer.INSTANCE.getDescriptor());
                    DescriptorBuilder.addElement(builder, "contents",
                            (SerialDescriptor) new KClassSerializer(Reflection.getOrCreateKotlinClass(DynamicInputOnSetContentEventArgsContents.class)).descriptor);
                    return Unit.INSTANCE;
                }
            default:
                {
                    DescriptorBuilder builder = (DescriptorBuilder) o;
                    DescriptorBuilder.addElement(builder, "type", TextAttributeTypeSerializer.INSTANCE.getDescriptor());
                    DescriptorBuilder.addElement(builder, "value",
                            (SerialDescriptor) new KClassSerializer(Reflection.getOrCreateKotlinClass(ViewModelTextAttributeValue.class)).descriptor);
                    return Unit.INSTANCE;
                }
        }
    }
}
