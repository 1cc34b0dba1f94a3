/*
 * Draws a full-width, pill-shaped action button whose default colors swap the theme's background
 * and onBackground so it stands out from the screen; callers supply the click action and may
 * override the label, colors and enabled state.
 */
package mz.cleanmind.com.ui.components.buttons

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import mz.cleanmind.com.ui.theme.fontFamilyPoppins

@Composable
fun NextButton(
    modifier: Modifier = Modifier,
    text: String = "Continuar",
    enabled: Boolean = true,
    backgroundColor: Color = MaterialTheme.colorScheme.onBackground,
    textColor: Color = MaterialTheme.colorScheme.background,
    onClick: () -> Unit
) {
    // The caller's modifier comes first, then full width and 20dp of bottom padding are appended,
    // spacing the button from whatever lies below.
    Button(
        onClick = onClick,
        modifier = modifier
            .fillMaxWidth()
            .padding(bottom = 20.dp),
        enabled = enabled,
        shape = RoundedCornerShape(45.dp),
        colors = ButtonDefaults.buttonColors(
            containerColor = backgroundColor,
            contentColor = textColor
        )
    ) {
        // This 12dp padding sits inside the button around the label, adding height beyond the
        // button's own content padding.
        Text(
            text = text,
            modifier = Modifier
                .padding(12.dp),
            color = textColor,
            fontSize = 16.sp,
            fontWeight = FontWeight.SemiBold,
            fontFamily = fontFamilyPoppins
        )
    }
}
