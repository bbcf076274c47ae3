// Compose ui-tooling's ComposableInvoker (what its preview activity composes) under a short name:
// Label(className, methodName, composer) composes the @Composable method of that name in that
// class, with no arguments, handing on to the compose runtime's reflection (ComposableMethod).
package app.screens;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.reflect.ComposableMethod;
import androidx.compose.runtime.reflect.ComposableMethodKt;

public final class Screens {
    private Screens() {
    }

    public static void Label(String className, String methodName, Composer composer) {
        try {
            ComposableMethod method = ComposableMethodKt.getDeclaredComposableMethod(Class.forName(className), methodName);
            method.asMethod().setAccessible(true);
            method.invoke(composer, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Composable " + className + "." + methodName + " not found", e);
        }
    }
}
