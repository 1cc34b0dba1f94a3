/*
 * The first onboarding page: an animation, a heading and a one-line pitch at the top, and a button
 * at the bottom that calls onWelcomeComplete.
 */
package mz.cleanmind.com.ui.screens.onboarding

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import mz.cleanmind.com.R
import mz.cleanmind.com.ui.components.animations.AnimationLottie
import mz.cleanmind.com.ui.components.buttons.NextButton

@Composable
fun WelcomeScreen(onWelcomeComplete: () -> Unit) {
    // SpaceBetween with two children pins the grouped content to the top and the button to the
    // bottom, whatever the screen height.
    Column(
        modifier = Modifier.fillMaxSize().systemBarsPadding().padding(horizontal = 20.dp),
        verticalArrangement = Arrangement.SpaceBetween,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Grouping the animation and the texts makes them one child, so SpaceBetween does not
        // spread them apart.
        Column(horizontalAlignment = Alignment.CenterHorizontally) {
            // The padding comes before size, so the animation is 200dp square below a 60dp gap.
            AnimationLottie(modifier = Modifier.padding(top = 60.dp).size(200.dp), animation = R.raw.security)
            Text(
                text = "Proteja sua mente",
                modifier = Modifier.padding(top = 20.dp),
                fontSize = 26.sp,
                fontWeight = FontWeight.ExtraBold,
                textAlign = TextAlign.Center
            )
            Text(
                text = "O CleanMind bloqueia pornografia e apostas no seu telefone.",
                modifier = Modifier.padding(top = 10.dp),
                textAlign = TextAlign.Center
            )
        }
        // The button gets its 20dp side insets from the outer column's padding.
        NextButton(text = "Continuar", onClick = onWelcomeComplete)
    }
}
