/*
 * Empty interface that declares no methods, so implementing it adds no behavior.
 */
package com.evrinex.autocadws.ui.stitch;

public interface StitchMarker {
}
