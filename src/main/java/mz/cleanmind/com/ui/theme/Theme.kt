/*
 * Wraps content in MaterialTheme, choosing the color scheme from the dark-mode flag and the
 * dynamic-color flag, and always applying the Typography from Type.kt. The two static schemes are
 * built once from the Color.kt palette, while the dynamic ones come from the system through the
 * current context.
 */
package mz.cleanmind.com.ui.theme

import android.os.Build
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.dynamicDarkColorScheme
import androidx.compose.material3.dynamicLightColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext

private val DarkColorScheme: ColorScheme = darkColorScheme(
    primary = primaryColor,
    secondary = secondaryColor,
    background = backgroundColor
)

private val LightColorScheme: ColorScheme = lightColorScheme(
    primary = primaryColor40,
    secondary = secondaryColor40,
    background = backgroundColorLight
)

@Composable
fun CleanMindTheme(
    darkTheme: Boolean = isSystemInDarkTheme(),
    // Dynamic color is available on Android 12+
    dynamicColor: Boolean = false,
    content: @Composable () -> Unit
) {
    val colorScheme = when {
        // Dynamic color needs API 31 (S) or newer; on older devices the flag is ignored and the
        // branch falls through, so dynamicColor true on API 30 in dark mode still yields
        // DarkColorScheme.
        dynamicColor && Build.VERSION.SDK_INT >= Build.VERSION_CODES.S -> {
            val context = LocalContext.current
            if (darkTheme) dynamicDarkColorScheme(context) else dynamicLightColorScheme(context)
        }

        darkTheme -> DarkColorScheme
        else -> LightColorScheme
    }

    MaterialTheme(
        colorScheme = colorScheme,
        typography = Typography,
        content = content
    )
}
