// Stand-in for an HTTP client's request interceptor type under a given name: the app only passes
// instances along.
package app.hooks;

public interface Hook {
}
