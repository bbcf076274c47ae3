package start

import java.lang.reflect.Method
import java.net.URL
import org.junit.runners.model.FrameworkMethod
import org.robolectric.RobolectricTestRunner
import org.robolectric.internal.AndroidSandbox
import org.robolectric.internal.bytecode.Sandbox

/**
 * Robolectric as the app's host, which creates the manifest's content providers before
 * Application.onCreate, as a device does (FirebaseInitProvider sets up Firebase there). Robolectric
 * keeps that step behind a switch of its test environment that nothing turns on. What a device has
 * before any app starts, the loopback services' certificate trusted and external storage, is set up
 * first ([LoopbackHost.setUpDevice], run in the test's sandbox), so the Application's clients trust it.
 */
class HostRunner(testClass: Class<*>) : RobolectricTestRunner(testClass) {
    override fun beforeTest(sandbox: Sandbox, method: FrameworkMethod, bootstrappedMethod: Method) {
        sandbox.robolectricClassLoader.loadClass("start.LoopbackHost").getMethod("setUpDevice").invoke(null)
        val environment = (sandbox as AndroidSandbox).testEnvironment
        environment.javaClass.getMethod("setInstallContentProviders", Boolean::class.javaPrimitiveType).invoke(environment, true)
        // The native graphics runtime copies its fonts from the class-path folder "fonts/", which
        // the app's package `fonts` (target/classes) would answer first: its own jar answers here.
        val thread = Thread.currentThread()
        val loader = thread.contextClassLoader
        thread.contextClassLoader = object : ClassLoader(loader) {
            override fun getResource(name: String): URL? =
                if (name == "fonts/") loader.getResources(name).toList().firstOrNull { it.protocol == "jar" } else loader.getResource(name)
        }
        try {
            super.beforeTest(sandbox, method, bootstrappedMethod)
        } finally {
            thread.contextClassLoader = loader
        }
    }
}
