// Ktor's logging Logger under a short name (f is log); the Ktor logging feature is not in the build.
package wm;

public interface f_2 {
    void f(String message);
}
