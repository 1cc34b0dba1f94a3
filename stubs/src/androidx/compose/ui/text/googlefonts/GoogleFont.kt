// Stand-in for androidx.compose.ui:ui-text-google-fonts, which no registry here serves. It stands
// for the downloadable-fonts service, which is not rebuilt: no font is downloaded, so each such font
// loads as nothing and Compose falls back to the next font of its family, or the system's.
package androidx.compose.ui.text.googlefonts

import android.content.Context
import android.graphics.Typeface
import androidx.annotation.ArrayRes
import androidx.compose.ui.text.font.AndroidFont
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontLoadingStrategy
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontVariation
import androidx.compose.ui.text.font.FontWeight

class GoogleFont(val name: String) {
    class Provider(val providerAuthority: String, val providerPackage: String, @param:ArrayRes val certificates: Int)
}

fun Font(
    googleFont: GoogleFont,
    fontProvider: GoogleFont.Provider,
    weight: FontWeight = FontWeight.W400,
    style: FontStyle = FontStyle.Normal
): Font = DownloadableFont(googleFont, fontProvider, weight, style)

private class DownloadableFont(
    val googleFont: GoogleFont,
    val fontProvider: GoogleFont.Provider,
    override val weight: FontWeight,
    override val style: FontStyle
) : AndroidFont(FontLoadingStrategy.OptionalLocal, NoDownload, FontVariation.Settings(weight, style))

private object NoDownload : AndroidFont.TypefaceLoader {
    override fun loadBlocking(context: Context, font: AndroidFont): Typeface? = null

    override suspend fun awaitLoad(context: Context, font: AndroidFont): Typeface? = null
}
