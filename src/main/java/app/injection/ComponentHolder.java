package app.injection;

import app.dependencies.ServiceComponent;

/**
 * The signed-in user's session graph, kept where code without the account store can reach it.
 * AccountStore sets it whenever it builds a session and clears it with the account; null before
 * sign-in.
 */
public final class ComponentHolder {
    public static ServiceComponent component;

    /** The same session graph, for callers that go through the application graph. */
    public ServiceComponent getServiceComponent() {
        return component;
    }
}
