/*
 * Draws a remote image through Coil's SubcomposeAsyncImage and swaps in the shared loading and
 * error slots while the request is pending or after it fails. The file also supplies the
 * placeholder that those error slots draw.
 */
package mz.cleanmind.com.ui.components.image

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import coil.compose.SubcomposeAsyncImage
import mz.cleanmind.com.R

/**
 * An image loaded from url, cropped to fill its bounds, with the shared shimmer while it loads and
 * the error placeholder if it fails.
 */
@Composable
fun ImageCustom(
    modifier: Modifier = Modifier,
    url: String,
    isCircle: Boolean = false,
    onClick: () -> Unit
) {
    // Clip comes before clickable, so a circular image reacts to taps, and shows its ripple, only
    // inside the circle. The null description leaves the image unread by screen readers.
    SubcomposeAsyncImage(
        model = url,
        contentDescription = null,
        modifier = modifier
            .clip(if (isCircle) CircleShape else RectangleShape)
            .clickable(onClick = onClick),
        contentScale = ContentScale.Crop,
        loading = ImageCustomStates.loading,
        error = ImageCustomStates.error
    )
}

@Composable
fun ErrorPlaceholder() {
    // FillMaxSize with Crop makes the placeholder cover whatever bounds the image slot has.
    Image(
        painter = painterResource(R.drawable.error),
        contentDescription = "Erro ao carregar a imagem",
        modifier = Modifier.fillMaxSize(),
        contentScale = ContentScale.Crop
    )
}
