package app.cloud2;

/**
 * Base of the view states that carry no data; a state is told apart by its class.
 */
public abstract class ViewState {
}
