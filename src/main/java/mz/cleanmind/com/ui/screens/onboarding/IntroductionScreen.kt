/*
 * A scrolling introduction with a heading, a note that the one-day free trial has begun, the
 * feature card, and a button that hands control to onStartExplore.
 */
package mz.cleanmind.com.ui.screens.onboarding

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import mz.cleanmind.com.ui.components.buttons.NextButton
import mz.cleanmind.com.ui.components.payment.FeatureCard

/**
 * Tells a new user what CleanMind does before the first visit to HOME.
 */
@Composable
fun IntroductionScreen(onStartExplore: () -> Unit) {
    // SystemBarsPadding sits before verticalScroll, so the scrolling viewport itself stays inside
    // the system bars. The scroll lets the card and the button be reached on short screens.
    Column(modifier = Modifier.fillMaxSize().systemBarsPadding().verticalScroll(rememberScrollState())) {
        Text(
            text = "Bem-vindo ao CleanMind",
            modifier = Modifier.padding(start = 20.dp, top = 40.dp, end = 20.dp),
            fontSize = 26.sp,
            fontWeight = FontWeight.ExtraBold
        )
        // The 30dp bottom padding separates the lead-in text from the feature card below it.
        Text(
            text = "O seu teste gratuito de um dia já começou. Eis o que o CleanMind faz por si:",
            modifier = Modifier.padding(start = 20.dp, top = 10.dp, end = 20.dp, bottom = 30.dp)
        )
        FeatureCard()
        // The 20dp side padding lines the button up with the texts above.
        NextButton(modifier = Modifier.padding(horizontal = 20.dp), text = "Começar", onClick = onStartExplore)
    }
}
