/*
 * Declares the font families and Material typography used by the theme. Some families are
 * downloaded at runtime through the Google Play services fonts provider, and the others load fonts
 * bundled under res/font. Each family wraps a single Font, so every weight drawn from it starts
 * from that one font.
 */
package mz.cleanmind.com.ui.theme

import androidx.compose.material3.Typography
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.googlefonts.Font
import androidx.compose.ui.text.googlefonts.GoogleFont
import androidx.compose.ui.unit.sp

import mz.cleanmind.com.R

/**
 * The certificates array lets the system check the signature of the provider package before it
 * serves fonts; the authority and package must both name Google Play services.
 */
val provider =
    GoogleFont.Provider(
        providerAuthority = "com.google.android.gms.fonts",
        providerPackage = "com.google.android.gms",
        certificates = R.array.com_google_android_gms_fonts_certs
    )

val Montserrat = GoogleFont("Montserrat")
val SansPro = GoogleFont("Source Sans Pro")
val Anton = GoogleFont("Anton")
val Inter = GoogleFont("Inter")
val Poppins = GoogleFont("Poppins")

/**
 * Downloadable fonts load asynchronously; until the download finishes, or if it fails, text is
 * drawn in the default fallback font.
 */
val MontserratFamily = FontFamily(
    Font(googleFont = Montserrat, fontProvider = provider)
)

val fontFamilyPoppins = FontFamily(
    Font(googleFont = Poppins, fontProvider = provider)
)

/**
 * Bundled resource fonts load from the APK with no network access, each registered at the default
 * normal weight.
 */
val fontFamilyHelvetica = FontFamily(
    Font(R.font.helvetica_neue_medium_extended)
)

val fontFamilyOpenSansExtraBold = FontFamily(
    Font(R.font.opensans_extrabold)
)

val fontFamilyOpenSansLight = FontFamily(
    Font(R.font.opensans_light)
)

val fontFamilyBudokanBounded = FontFamily(
    Font(R.font.budokan_bounded)
)

val fontFamilyBebasNeueRegular = FontFamily(
    Font(R.font.bebas_neue_regular)
)

val fontFamilyMontserratBold = FontFamily(
    Font(R.font.montserrat_bold)
)

val fontFamilyRobotoRegular = FontFamily(
    Font(R.font.roboto_regular)
)

val fontFamilyAnton = FontFamily(
    Font(googleFont = Anton, fontProvider = provider)
)

val fontFamilySans = FontFamily(
    Font(googleFont = SansPro, fontProvider = provider)
)

val fontFamilyInter = FontFamily(
    Font(googleFont = Inter, fontProvider = provider)
)

// Set of Material typography styles to start with
val Typography = Typography(
    bodyLarge = TextStyle(
        fontFamily = FontFamily.Default,
        fontWeight = FontWeight.Normal,
        fontSize = 16.sp,
        lineHeight = 24.sp,
        letterSpacing = 0.5.sp
    )
)
