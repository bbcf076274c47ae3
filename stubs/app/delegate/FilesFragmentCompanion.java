// Stand-in for the Leica DISTO SDK's distance conversion under a given name (the SDK can't be had):
// the raw measurement, in metres, becomes the converted distance in metres.
package app.delegate;

import ch.leica.sdk.ErrorHandling.IllegalArgumentCheckedException;

import command.Distance;

public final class FilesFragmentCompanion {
    private FilesFragmentCompanion() {
    }

    /** Fills the distance's converted value and unit from its raw value; a value that is not a number can't be converted. */
    public static void convertDistance(Distance distance) throws IllegalArgumentCheckedException {
        if (Double.isNaN(distance.value) || Double.isInfinite(distance.value)) {
            throw new IllegalArgumentCheckedException("Not a distance: " + distance.value);
        }
        distance.distance = distance.value;
        distance.unit = "m";
    }
}
