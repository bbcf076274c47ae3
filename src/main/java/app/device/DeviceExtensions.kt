@file:JvmName("DeviceExtensions")

package app.device

import android.content.Context

/** Whether this context's screen is a phone's, as [DeviceUtils] tells it. */
fun Context.isPhone(): Boolean = DeviceUtils.isPhone(this)

/** Whether this context's screen is a tablet's, as [DeviceUtils] tells it. */
fun Context.isTablet(): Boolean = DeviceUtils.isTablet(this)

/** Whether this context's screen is a large one, as [DeviceUtils] tells it. */
val Context.isLargeScreen: Boolean get() = DeviceUtils.isLargeScreen(this)
