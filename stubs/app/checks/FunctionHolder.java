// Renamed kotlin.jvm.internal.FunctionAdapter, its getFunctionDelegate() named getFunction(): the
// function a Java SAM wrapper (an Observer, a listener) hands on to, by which two wrappers compare.
package app.checks;

public interface FunctionHolder {
    kotlin.Function<?> getFunction();
}
