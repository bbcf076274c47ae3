/*
 * UI action with no data, exposed through a shared static instance.
 */
package app.cloud2;

public final class OpenSettingsAction extends UiAction
{
    public static final OpenSettingsAction instance = new OpenSettingsAction();
}
