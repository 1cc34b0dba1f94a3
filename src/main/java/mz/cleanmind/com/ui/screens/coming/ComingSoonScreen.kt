/*
 * A full-screen notice that this section is still to come, under a back arrow that calls onBack.
 */
package mz.cleanmind.com.ui.screens.coming

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBackIosNew
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * Placeholder for a part of the app that is not out yet, with a way back.
 */
@Composable
fun ComingSoonScreen(onBack: () -> Unit) {
    // SystemBarsPadding keeps the arrow and the text clear of the status and navigation bars.
    Column(modifier = Modifier.fillMaxSize().systemBarsPadding()) {
        // Only this arrow calls onBack; the screen registers no BackHandler, so it does not
        // intercept the system back.
        IconButton(onClick = onBack, modifier = Modifier.padding(start = 8.dp)) {
            Icon(imageVector = Icons.Filled.ArrowBackIosNew, contentDescription = "Voltar")
        }
        // Column measures this child in the height left after the arrow. FillMaxSize with Center
        // therefore puts the text in the middle of that remaining space, slightly below the
        // screen's centre.
        Column(
            modifier = Modifier.fillMaxSize().padding(horizontal = 30.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(text = "Em breve", fontSize = 26.sp, fontWeight = FontWeight.ExtraBold)
            // The top padding leaves a 12dp gap under the heading, and centred alignment keeps the
            // wrapped lines centred.
            Text(
                text = "Estamos a preparar esta parte do CleanMind para acompanhar o seu progresso.",
                modifier = Modifier.padding(top = 12.dp),
                textAlign = TextAlign.Center
            )
        }
    }
}
