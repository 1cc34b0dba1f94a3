/*
 * Supplies Compose slot lambdas for Coil's SubcomposeAsyncImage: loading slots draw a shimmering
 * gray box with a centered white spinner, and error slots show ErrorPlaceholder. Both pairs start
 * with identical bodies, but as internal vars each can be reassigned separately within the module.
 */
package mz.cleanmind.com.ui.components.image

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import coil.compose.AsyncImagePainter
import coil.compose.SubcomposeAsyncImageScope
import com.valentinilk.shimmer.shimmer

// Shared loading and error slots for SubcomposeAsyncImage.
object ImageCustomStates {
    /**
     * The Loading state argument is ignored; fillMaxSize makes the placeholder fill whatever
     * bounds the image slot is given.
     */
    internal var loading: @Composable SubcomposeAsyncImageScope.(AsyncImagePainter.State.Loading) -> Unit =
        {
            Box(
                modifier =
                    Modifier
                        .fillMaxSize()
                        .shimmer()
                        .background(Color.Gray),
                contentAlignment = Alignment.Center,
            ) {
                // contentAlignment centers this spinner over the gray fill.
                CircularProgressIndicator(color = Color.White)
            }
        }

    /**
     * The Error state argument is ignored, so every failure shows the same placeholder.
     */
    internal var error: @Composable SubcomposeAsyncImageScope.(AsyncImagePainter.State.Error) -> Unit =
        {
            ErrorPlaceholder()
        }

    /**
     * Same look as loading.
     */
    internal var secondLoading: @Composable SubcomposeAsyncImageScope.(AsyncImagePainter.State.Loading) -> Unit =
        {
            Box(
                modifier =
                    Modifier
                        .fillMaxSize()
                        .shimmer()
                        .background(Color.Gray),
                contentAlignment = Alignment.Center,
            ) {
                CircularProgressIndicator(color = Color.White)
            }
        }

    /**
     * Reassigning this changes only slots that read secondError, not error.
     */
    internal var secondError: @Composable SubcomposeAsyncImageScope.(AsyncImagePainter.State.Error) -> Unit =
        {
            ErrorPlaceholder()
        }
}
