/*
 * UI action carrying one drawing name string, stored unchanged.
 */
package app.cloud2;

public final class DrawingNameAction extends UiAction
{
    public final String drawingName;

    public DrawingNameAction(String s)
    {
        drawingName = s;
    }
}
