/*
 * Draws a list of features as icon, title and description rows joined by a vertical gradient line.
 * FeatureCard stacks one FeatureItem per entry from getFeatures() and, in the same Box, draws a
 * line behind them at the x position of each row's circular icon. The Box's horizontal padding
 * applies to both children, so the canvas and the rows share one left edge and the line's x needs
 * no extra offset.
 */
package mz.cleanmind.com.ui.components.payment

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import mz.cleanmind.com.core.domain.model.getFeatures
import mz.cleanmind.com.ui.theme.fontFamilyInter
import mz.cleanmind.com.ui.theme.MontserratFamily

@Composable
fun FeatureCard() {

    Box(
        modifier = Modifier
            .padding(horizontal = 20.dp),
        contentAlignment = Alignment.TopStart
    ) {

        // Declared before the Column, so the line is painted underneath the rows and each icon
        // card covers it. matchParentSize takes the Box's size only after the Column has been
        // measured. Only vertical padding is set, so x = 0 stays at the rows' left edge.
        Canvas(
            modifier = Modifier
                .fillMaxWidth()
                .matchParentSize()
                .padding(
                    top = 5.dp,
                    bottom = 66.dp
                )
        ) {

            // Vertical line through the centre of the feature icons
            val startX = 10.dp.toPx() + 10.dp.toPx()

            // The gradient's startY and endY match the padded canvas height, so the full colour
            // range spans exactly the drawn line. The 66dp bottom inset stops the line short of
            // the Box's bottom edge.
            drawLine(
                brush = Brush.verticalGradient(
                    colors = listOf(
                        Color(0xFF913EF8),
                        Color(0xFFFD5564)
                    ),
                    startY = 0f,
                    endY = size.height
                ),
                start = Offset(startX, 0f),
                end = Offset(startX, size.height),
                strokeWidth = 6.dp.toPx()
            )
        }

        Column {

            // Each feature's fields are passed through unchanged, so the Column holds one row per
            // list entry, in list order.
            getFeatures().forEach { f ->

                FeatureItem(
                    title = f.title,
                    icon = f.icon,
                    description = f.description
                )
            }

        }
    }
}

@Composable
fun FeatureItem(
    title: String = "Título padrão",
    icon: ImageVector,
    description: String = "Descrição padrão",
    modifier: Modifier = Modifier
) {
    // The 25dp bottom padding leaves the gaps between icons that the background line shows
    // through.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(bottom = 25.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {

        // The 50dp corner radius exceeds half of the 40dp size, and Compose scales it down, so the
        // card renders as a 40dp circle. The 20dp canvas x is half that width, the circle's
        // centre.
        Card(
            modifier = Modifier
                .padding(end = 10.dp)
                .size(40.dp),
            shape = RoundedCornerShape(50.dp),
            colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.primary)
        ) {

            Box(modifier = Modifier.fillMaxSize(),
                contentAlignment = Alignment.Center
            ) {

                // A null contentDescription makes the icon decorative to accessibility services.
                // The title text carries the meaning.
                Icon(
                    imageVector = icon,
                    contentDescription = null,
                    modifier = Modifier
                        .size(20.dp) ,
                )

            }

        }

        Column {
            Text(
                title,
                fontSize = 17.sp,
                fontWeight = FontWeight.Bold,
                fontFamily = MontserratFamily )

            // The fixed 20sp lineHeight keeps multi-line descriptions evenly spaced under the bold
            // title.
            Text(
                text = description,
                modifier = Modifier
                    .padding(top = 4.dp),
                fontSize = 15.sp,
                lineHeight = 20.sp,
                style = TextStyle(
                    fontFamily = fontFamilyInter
                )

            )
        }




    }
}
