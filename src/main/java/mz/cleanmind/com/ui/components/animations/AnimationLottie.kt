/*
 * Shows a Lottie animation from a raw resource, by default the processing loader, placed at the
 * top start of a box. The composition is remembered per resource id, its progress loops forever,
 * and the drawing is scaled by the given factor.
 */
package mz.cleanmind.com.ui.components.animations

import androidx.annotation.RawRes
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition
import mz.cleanmind.com.R

@Composable
fun AnimationLottie(
    modifier: Modifier = Modifier, @RawRes animation: Int = R.raw.processing_loading,
    scale: Float = 1F
) {
    val composition by rememberLottieComposition(LottieCompositionSpec.RawRes(animation))
    val progress by animateLottieCompositionAsState(
        composition,
        iterations = LottieConstants.IterateForever
    )
    Box(modifier, Alignment.TopStart) {
        // Progress is passed as a lambda, so the current frame value is read when drawing happens.
        // Merge paths are turned on for animations whose shapes use them.
        LottieAnimation(
            composition = composition,
            progress = { progress },
            modifier = Modifier.scale(scale),
            enableMergePaths = true
        )
    }
}
