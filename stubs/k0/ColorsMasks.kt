// Bridge for k0.a0_2: Java can't call the name-mangled darkColors/lightColors, so these call them,
// each mask bit (the parameter's place in the real function) keeping that parameter's default.
@file:JvmName("ColorsMasks")

package k0

import androidx.compose.material.Colors
import androidx.compose.ui.graphics.Color

private fun pick(mask: Int, bit: Int, value: Long, default: Color): Color =
    if (mask and (1 shl bit) != 0) default else Color(value.toULong())

/**
 * Background, surface, error and their on- colors take no argument here, so they always keep
 * darkColors' defaults.
 */
fun darkColors(primary: Long, primaryVariant: Long, secondary: Long, secondaryVariant: Long, onPrimary: Long, onSecondary: Long, mask: Int): Colors {
    val defaults = androidx.compose.material.darkColors()
    val resolvedSecondary = pick(mask, 2, secondary, defaults.secondary)
    return androidx.compose.material.darkColors(
        primary = pick(mask, 0, primary, defaults.primary),
        primaryVariant = pick(mask, 1, primaryVariant, defaults.primaryVariant),
        secondary = resolvedSecondary,
        // darkColors' own default for secondaryVariant is the secondary color given
        secondaryVariant = pick(mask, 3, secondaryVariant, resolvedSecondary),
        onPrimary = pick(mask, 7, onPrimary, defaults.onPrimary),
        onSecondary = pick(mask, 8, onSecondary, defaults.onSecondary),
    )
}

/**
 * Error and onError take no argument here, so they keep lightColors' defaults.
 */
fun lightColors(
    primary: Long, primaryVariant: Long, secondary: Long, secondaryVariant: Long, background: Long, surface: Long,
    onPrimary: Long, onSecondary: Long, onBackground: Long, onSurface: Long, mask: Int,
): Colors {
    val defaults = androidx.compose.material.lightColors()
    return androidx.compose.material.lightColors(
        primary = pick(mask, 0, primary, defaults.primary),
        primaryVariant = pick(mask, 1, primaryVariant, defaults.primaryVariant),
        secondary = pick(mask, 2, secondary, defaults.secondary),
        secondaryVariant = pick(mask, 3, secondaryVariant, defaults.secondaryVariant),
        background = pick(mask, 4, background, defaults.background),
        surface = pick(mask, 5, surface, defaults.surface),
        onPrimary = pick(mask, 7, onPrimary, defaults.onPrimary),
        onSecondary = pick(mask, 8, onSecondary, defaults.onSecondary),
        onBackground = pick(mask, 9, onBackground, defaults.onBackground),
        onSurface = pick(mask, 10, onSurface, defaults.onSurface),
    )
}
