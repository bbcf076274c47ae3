package com.evrinex.autocad.engine.generated;

/**
 * Contents of a dynamic input set-content event: either a string or a {@link Keywords} value.
 */
public interface DynamicInputOnSetContentEventArgsContents {
}
