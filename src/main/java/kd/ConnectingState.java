/*
 * Holds two separate ConnectingState objects, both created at class load, so a reference
 * comparison tells instance and alternateInstance apart.
 */
package kd;

public final class ConnectingState extends state.EnumEntriesFactory
{
    public static final ConnectingState instance;
    public static final ConnectingState alternateInstance;

    static
    {
        instance = new ConnectingState();
        alternateInstance = new ConnectingState();
    }

}
