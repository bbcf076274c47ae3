package com.evrinex.autocad.engine.generated;

/**
 * The input event's data
 */

public interface InputEventData {

}
