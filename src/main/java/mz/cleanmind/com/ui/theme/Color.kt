/*
 * Declares the app's fixed palette as top-level Compose colors in ARGB hex; Theme.kt builds its
 * dark and light schemes from the primary, secondary and background entries.
 */
package mz.cleanmind.com.ui.theme

import androidx.compose.ui.graphics.Color

// Primary
val primaryColor = Color(0xFFE94057)
val secondaryColor = Color(0xFF2171EC)
val backgroundColor = Color(0xFF121212) // fundo dark
val primaryColor40 = Color(0xFFE94057)
val secondaryColor40= Color(0xFF2171EC)
val backgroundColorLight = Color(0xFFF8F7F7)
val surfaceVariant = Color(0xFF121212)

// Game Colors
val starColor = Color(0xFFFFA534) // estrelas
val inactiveColor = Color(0xFF9AD5FF) // bloqueadas / inativas

// Branco
val activeColor = Color(0xFFFFFFFF)
/**
 * Declared with var, so it can be reassigned at runtime, unlike every other color here.
 */
var lightGrayColor= Color(0xFFD4D4D4)
val WhiteSmoke = Color(0xFFF5F5F5)

// Cinza Médio
val MediumGray = Color(0xFF757575)

// Cinza Claro
val LightGray = Color(0xFFEDEDED)
