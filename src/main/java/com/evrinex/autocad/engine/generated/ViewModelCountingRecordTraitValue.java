/*
 * Empty marker type that ViewModelCountingRecordTraitString implements.
 */
package com.evrinex.autocad.engine.generated;

public interface ViewModelCountingRecordTraitValue {}
