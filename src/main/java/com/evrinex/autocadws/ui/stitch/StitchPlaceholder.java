/*
 * Empty final class with no fields or methods.
 */
package com.evrinex.autocadws.ui.stitch;

public final class StitchPlaceholder {
}
