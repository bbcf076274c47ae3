package com.evrinex.autocad.engine.generated

import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.descriptors.element

/**
 * Elements of TextAttribute in the order its serializer writes them: the type as its Int value,
 * then the value, whose shape depends on the type.
 */
internal val textAttributeValueDescriptor: ClassSerialDescriptorBuilder.() -> Unit = {
    element<Int>("type")
    element("value", buildClassSerialDescriptor("ViewModelTextAttributeValue"))
}

/**
 * Elements of OnSetContentEventArgs in the order its serializer writes them: the window id, the
 * window type as its Int value, then the contents, a string or a Keywords value by type.
 */
internal fun ClassSerialDescriptorBuilder.dynamicInputContentsDescriptor() {
    element<Int>("windowsId")
    element<Int>("type")
    element("contents", buildClassSerialDescriptor("DynamicInputOnSetContentEventArgsContents"))
}
