/*
 * Draws one tappable settings row: a tinted icon on the left, a title with a subtitle below it in
 * the middle, and a right-pointing arrow at the end. The caller supplies the drawable resource id
 * and the click handler, and a tap anywhere on the row calls onClick.
 */
package mz.cleanmind.com.ui.components.settings

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowRight
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * The icon is a drawable resource id that is passed to painterResource. The caller's modifier
 * comes first in the chain, so its sizing or padding applies before the row's own fill, padding
 * and clip.
 */
@Composable
fun SettingItem(
    modifier: Modifier = Modifier,
    icon: Int,
    title: String = "Title",
    subtitle: String = "08:00 - 10:30",
    iconColor: Color = Color(0xFF6900FF),
    cardColor: Color = Color(0xFFEDE0FF),
    onClick: () -> Unit
) {

    // The padding comes before clip and clickable, so the 10dp above and below the row lie outside
    // the rounded, clickable area.
    Row(
        modifier
            .fillMaxWidth()
            .padding(start = 0.dp, top = 10.dp, end = 0.dp, bottom = 10.dp)
            .clip(RoundedCornerShape(4.dp))
            .clickable { onClick() },

        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {

        // The image box is 50dp, and 12dp of padding on each side leaves a 26dp icon (50 - 2*12).
        // The theme's onBackground tint replaces the drawable's own colours.
        Image(
            painter = painterResource(icon),
            contentDescription = "Time Icon",
            colorFilter = ColorFilter.tint(MaterialTheme.colorScheme.onBackground),
            modifier = Modifier
                .size(50.dp)
                .padding(12.dp)
        )

        // weight(1f) gives this column whatever width the icon and the arrow leave, which keeps
        // the arrow at the right edge.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 16.dp)
                .weight(1f),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.Start
        ) {
            // Switching off font padding removes extra platform spacing, so the 8dp gap before the
            // subtitle is the only space between the two lines.
            Text(
                text = title,
                fontSize = 15.sp,
                color = LocalContentColor.current.copy(alpha = 0.8f),
                fontWeight = FontWeight.SemiBold,
                style = TextStyle(platformStyle = PlatformTextStyle(includeFontPadding = false))
            )
            Text(
                text = subtitle,
                fontSize = 12.sp,
                fontWeight = FontWeight.Bold, modifier = Modifier.padding(top = 8.dp),
                style = TextStyle(platformStyle = PlatformTextStyle(includeFontPadding = false))
            )
        }
        // The arrow has no handler of its own, so taps on it reach the row's onClick.
        Icon(
            imageVector = Icons.Default.KeyboardArrowRight,
            contentDescription = "KeyboardArrowRight",
            modifier = Modifier.size(18.dp)
        )
    }
}
