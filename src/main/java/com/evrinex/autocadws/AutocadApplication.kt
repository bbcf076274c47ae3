package com.evrinex.autocadws

import app.analytics.CrashlyticsTree
import app.data.session.PreferenceStore
import android.app.Application
import android.content.Context
import androidx.lifecycle.LifecycleObserver as z_2
import av.b_2
import av.c_2
import app.dependencies.AppComponent
import app.di2.DataModule
import com.evrinex.sdk.SdkManager
import dependencies.DaggerAppComponent
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import pj.g_2

/**
 * Application class: provides the app component, plants the logging tree into Timber,
 * initializes the default app instance when none exists yet and starts Koin.
 */
open class AutocadApplication : Application(), z_2 {
    /**
     * Built on first access of component, not during construction. The default lazy mode creates
     * only one instance across threads.
     */
    private val componentLazy: Lazy<AppComponent> = lazy {
        DaggerAppComponent.factory().create(this)
    }

    val component: AppComponent by componentLazy

    /** Whether usage reports are sent: the older settings screen's switch turns it on and off. */
    @JvmField
    var analyticsEnabled = false

    /** The older screens' settings, keyed by string resources, in the app's default preferences file. */
    val preferences: PreferenceStore by lazy {
        PreferenceStore(resources, getSharedPreferences(packageName + "_preferences", Context.MODE_PRIVATE))
    }

    /**
     * Final, so subclasses cannot change this startup order.
     */
    final override fun onCreate() {
        super.onCreate()
        val forest = c_2.a
        val tree: b_2 = CrashlyticsTree()
        if (tree === forest) {
            throw IllegalArgumentException("Cannot plant Timber into itself.")
        }
        val trees = c_2.b
        // The array in c_2.c is rebuilt under the same lock, so it always matches the list after
        // an add.
        synchronized(trees) {
            trees.add(tree)
            c_2.c = trees.toArray(arrayOfNulls<b_2>(0))
        }
        // Initialize only when no instance has been created yet
        val apps = synchronized(g_2.k) {
            ArrayList(g_2.l.values)
        }
        if (apps.isEmpty()) {
            g_2.f(this)
        }
        // Koin serves the consent, tracking and assistant classes (DiGraph, AdpComponentHolder) with
        // this application as their Context; a container left by an earlier Application goes first.
        stopKoin()
        startKoin {
            modules(module { single<Context> { this@AutocadApplication } }, DataModule.httpClientModule.module, DataModule.mainModule.module)
        }
        // The older SDK keeps the user that the older sign-in screens sign in (com.evrinex.sdk.UserSession).
        SdkManager.init(this)
    }
}
