package mz.cleanmind.com.ui.components.animations

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import mz.cleanmind.com.R

/**
 * The raw Lottie files that the payment states show.
 */
object LottieAnimation {
    val Loading: Int get() = R.raw.processing_loading
    val Error: Int get() = R.raw.animation_failed
}

@Composable
fun AnimationSuccess(modifier: Modifier = Modifier) {
    AnimationLottie(modifier = modifier, animation = R.raw.animation_success)
}
