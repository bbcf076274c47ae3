/*
 * Keeps one static map from provider keys to Command objects, filled only through register. A
 * registration is rejected when the key or value is null. Otherwise the value and its two
 * parameters are validated as JSON, and then a Command is built and stored under the key.
 */
package command;

import ch.leica.sdk.ErrorHandling.IllegalArgumentCheckedException;

import java.util.HashMap;

import logging.AppLog;
import types.AcadDMProviderCompanion;
import validation.JsonValidator;

public abstract class CommandRegistry extends JsonValidator {
    /**
     * One map shared by the whole process; registering again with an equal key replaces the
     * earlier Command.
     */
    public static final HashMap<AcadDMProviderCompanion, Command> registry = new HashMap<AcadDMProviderCompanion, Command>();

    public static void register(final AcadDMProviderCompanion acadDMProvider,
                                final String value,
                                final String parameter1,
                                final String parameter2)
            throws IllegalArgumentCheckedException {

        if (acadDMProvider == null || value == null) {
            throw new IllegalArgumentCheckedException(" Caused by Value entry: "
                    + "  Wrong parameters sent to the function:"
                    + " Key and/or Value are null "
            );
        }

        // The catch below takes every exception from this block, including the format exception
        // thrown here. It rethrows each one wrapped in a new exception with the enum-entry
        // message, so a format failure is logged twice.
        try {
            if (!JsonValidator.isValid(value, parameter1, parameter2)) {
                final String errMsg = " Caused by Value entry:  wrong format.  " + acadDMProvider
                        + " -  JSON Validation failed.";
                AppLog.d(8, errMsg);
                throw new IllegalArgumentCheckedException(" Caused by Value entry:  wrong format.  "
                        + acadDMProvider);
            }
            // Reached only after validation passes; the earlier null check keeps the Command
            // constructor's null-value exception from firing here.
            registry.put(acadDMProvider, new Command(value, parameter1, parameter2));
        } catch (final Exception e) {
            final String errMsg = " Verify if the corresponding enum entry in Types exists. " +
                    " Caused by Value entry: " + acadDMProvider + " -  JSON Validation failed.";
            AppLog.d(8, errMsg);
            throw new IllegalArgumentCheckedException(" Caused by Value entry: "
                    + " Verify if the corresponding enum entry in Types exists. "
                    + value + acadDMProvider, e);
        }
    }
}
