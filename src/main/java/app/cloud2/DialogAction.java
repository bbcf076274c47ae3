package app.cloud2;

/**
 * Base of the dialog actions sent to the screens; it declares no members, so receivers check the
 * concrete type.
 */
public class DialogAction {
}
