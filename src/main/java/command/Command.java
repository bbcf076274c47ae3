/*
 * Holds a command's value string. Construction fails with a checked exception when the value is
 * null, but only logs when a parameter is null. The two parameters are checked but never stored.
 */
package command;

import ch.leica.sdk.ErrorHandling.IllegalArgumentCheckedException;

import logging.AppLog;

public final class Command {
    public final String value;

    public Command( final String value, final String parameter1, final String parameter2 ) throws IllegalArgumentCheckedException {
        if ( value == null ){
            final String errMsg = "Command Value is null";
            AppLog.d( 2, errMsg );
            throw new IllegalArgumentCheckedException( "value parameter is null, command can not be created" );
        }

        this.value = value;

        // Only the first missing parameter is logged: when parameter1 is null, parameter2 is not
        // checked at all.
        if ( parameter1 == null ){
            final String errMsg = "Parameter1 and Parameter2 are null";
            AppLog.d( 2, errMsg );
        } else if ( parameter2 == null ){
            final String errMsg = "Parameter1 is null";
            AppLog.d( 2, errMsg );
        }


    }

}
