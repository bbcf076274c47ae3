/*
 * State object that carries a message string; each construction gives a new object.
 */
package kd;

public final class MessageState extends state.EnumEntriesFactory
{
    public final String message;

    public MessageState(String message)
    {
        this.message = message;
    }

}
