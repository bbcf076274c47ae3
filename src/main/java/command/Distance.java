package command;

import ch.leica.sdk.ErrorHandling.IllegalArgumentCheckedException;

import app.delegate.FilesFragmentCompanion;

/**
 * Wrapper to store a distance value and his unit conversion
 */
public final class Distance {
    public double value;

    //region converted values
    /**
     * Distance value, converted
     */
    public double distance = -9999d;
    public String unit = "";
    public String description = "";
    /**
     * -9999 means no code has been set.
     */
    public int code = -9999;
    public String label = "";
    //endregion

    public Distance(final double rawValue) throws IllegalArgumentCheckedException {
        try {
            this.value = rawValue;
        } catch (final Exception _exp ) {
            throw new IllegalArgumentCheckedException( "Wrong formatted Number", _exp );
        }
    }

    /**
     * Convert the raw value; on failure the converted distance is reset
     * @throws IllegalArgumentCheckedException value could not be converted
     */
    public final void convert() throws IllegalArgumentCheckedException {
        try {
            // The converter fills this object's converted fields in place.
            FilesFragmentCompanion.convertDistance( this );
        } catch ( final IllegalArgumentCheckedException e ) {
            // Only the distance goes back to the marker; the unit, description, code and label
            // keep whatever they held.
            distance = -9999d;
            throw new IllegalArgumentCheckedException( "Error converting distance: ", e );
        }
    }

}
