/*
 * An outlined, pill-shaped button for a sign-in provider, with a fixed-size icon followed by bold
 * text.
 */
package mz.cleanmind.com.ui.components.buttons

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

/**
 * Full-width sign-in button with the provider's icon before its text. An unspecified iconTint
 * keeps the icon's own colours.
 */
@Composable
fun SignButton(
    modifier: Modifier = Modifier,
    icon: Painter,
    text: String,
    contentDescription: String,
    iconTint: Color,
    onClick: () -> Unit
) {
    // The padding comes after fillMaxWidth, so 30dp on each side is taken out of the full width:
    // on a 360dp-wide screen the button is 300dp wide. The 45dp corner radius rounds both ends.
    OutlinedButton(
        onClick = onClick,
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = 30.dp, vertical = 6.dp),
        shape = RoundedCornerShape(45.dp)
    ) {
        // The icon is drawn at 22dp whatever the painter's own size.
        Icon(painter = icon, contentDescription = contentDescription, modifier = Modifier.size(22.dp), tint = iconTint)
        // The start padding leaves a 12dp gap after the icon.
        Text(text = text, modifier = Modifier.padding(start = 12.dp), fontWeight = FontWeight.SemiBold)
    }
}
