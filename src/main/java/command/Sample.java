package command;

import measurement.Measurement;

/**
 * Measurement sample with angles, distances and an id
 */

public final class Sample extends Measurement {
    /**
     * Passes every value to Measurement unchanged; the id is limited to the short range.
     */
    public Sample( float _hzDeg, float _vDeg, float _sdM, float _tM, float _nM, short _id ) {
        super( _hzDeg, _vDeg, _sdM, _tM, _nM, _id );
    }
}
