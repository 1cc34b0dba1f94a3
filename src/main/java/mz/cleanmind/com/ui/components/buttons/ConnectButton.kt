/*
 * Draws a connect toggle as layered content: a pulsing Lottie animation at the back, a white
 * shield image over it, and a centred icon with a label on top. Taps on the shield or on the inner
 * column both call onClick. isConnected only switches the icon tint, text colour and label. The
 * caller owns the state and must pass the new value back in.
 */
package mz.cleanmind.com.ui.components.buttons

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import mz.cleanmind.com.R
import mz.cleanmind.com.ui.components.animations.AnimationLottie

/**
 * Holds no state, so the label and tint change only when the caller recomposes it with a different
 * isConnected after onClick.
 */
@Composable
fun ConnectButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    isConnected: Boolean = false
) {
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Children stack in order, so the animation is at the bottom and the column is on top. The
        // 250dp animation sets the Box size, and both smaller children are centred inside it.
        Box(contentAlignment = Alignment.TopStart) {
            AnimationLottie(
                modifier = Modifier
                    .height(250.dp)
                    .width(250.dp),
                animation = R.raw.pulse,
                scale = 1f
            )
            // The white tint is applied whether or not isConnected is set. Only the 5dp band
            // between this 150dp square and the 140dp column reaches this clickable.
            Image(
                painter = painterResource(id = R.drawable.shield),
                contentDescription = null,
                modifier = Modifier
                    .size(150.dp)
                    .clickable { onClick() }
                    .align(Alignment.Center),

                colorFilter = ColorFilter.tint(Color.White)
            )


            // Drawn last, this column takes taps over its 140dp area first, so a single tap runs
            // onClick once.
            Column (
                modifier = Modifier
                    .size(140.dp)
                    .align(Alignment.Center)
                    .clickable {
                        onClick()
                    },
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // Uses primary when connected and secondary otherwise, matching the label colour
                // below.
                Icon(
                    painter = painterResource(id = R.drawable.switch_icon),
                    contentDescription = "",
                    modifier = Modifier
                        .size(42.dp),
                    tint = if (isConnected) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.secondary
                )

                Text(
                    text = if (isConnected) "Ligado" else "Ligar",
                    modifier = Modifier.padding(top = 5.dp),
                    color = if (isConnected) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.secondary,
                    fontWeight = FontWeight.Bold
                )
            }
        }
    }
}
