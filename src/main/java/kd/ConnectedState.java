/*
 * Holds one shared ConnectedState object, created once when the class loads.
 */
package kd;

public final class ConnectedState extends state.EnumEntriesFactory
{
    public static final ConnectedState instance;

    static
    {
        instance = new ConnectedState();
    }

}
