/*
 * Abstract DialogAction subtype with no members; the UI action classes extend it.
 */
package app.cloud2;

public abstract class UiAction extends DialogAction
{
}
