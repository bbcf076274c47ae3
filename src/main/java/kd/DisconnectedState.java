/*
 * Holds one shared DisconnectedState object, created once when the class loads.
 */
package kd;

public final class DisconnectedState extends state.EnumEntriesFactory
{
    public static final DisconnectedState instance;

    static
    {
        instance = new DisconnectedState();
    }

}
