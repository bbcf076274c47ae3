/*
 * Common type for text attribute value wrappers, such as the string and decorator-set forms.
 */
package com.evrinex.autocad.engine.generated;

public interface ViewModelTextAttributeValue {
}
