/*
 * Empty class; CSAT keeps one shared instance in its Companion field.
 */
package com.evrinex.autocadws.ui.stitch;

public final class CSATCompanion {
}
