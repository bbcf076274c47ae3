/*
 * Declares another final ViewTagHelper subtype that adds no members.
 */
package app.accessibility;

public final class ViewTagHelperV21 extends ViewTagHelper {
}
