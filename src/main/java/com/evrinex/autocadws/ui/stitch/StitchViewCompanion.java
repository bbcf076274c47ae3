/*
 * Empty class; StitchView keeps one instance in its static Companion field.
 */
package com.evrinex.autocadws.ui.stitch;

public final class StitchViewCompanion {
}
