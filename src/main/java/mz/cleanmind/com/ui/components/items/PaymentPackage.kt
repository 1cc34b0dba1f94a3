/*
 * Draws a selectable payment package as a bordered card with a transparent background, built from
 * a header row, a checklist of captions and a footer row. The caller holds the selection state: it
 * passes in isSelected and gets taps through onClick, and the card only changes its look from that
 * flag. Selection sets both the border and the promo badge colour, so the two always match. The
 * promo badge comes from PromoLabel, which only draws the text; the badge shape and colour are set
 * by the card.
 */
package mz.cleanmind.com.ui.components.items

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.CheckCircle
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import mz.cleanmind.com.ui.theme.lightGrayColor

@Composable
fun PaymentPackageCard(
    packagePrice: String,
    packageDuration: String,
    paymentType: String,
    promo: String,
    showDiscount: Boolean,
    isSelected: Boolean,
    captionList: List<String>,
    onClick: () -> Unit
) {
    // Selection changes the border in two ways: it becomes 2.dp in the primary colour, and
    // otherwise it is 1.5.dp in lightGrayColor. Padding is applied before clickable, so the
    // 15.dp/8.dp margin around the card does not react to taps.
    Card(
        modifier = Modifier
            .padding(horizontal = 15.dp, vertical = 8.dp)
            .clickable(onClick = onClick),
        shape = RoundedCornerShape(8.dp),
        colors = CardDefaults.cardColors(
            containerColor = Color.Transparent
        ),
        border = BorderStroke(
            width = if (isSelected) 2.dp else 1.5.dp,
            color = if (isSelected) MaterialTheme.colorScheme.primary else lightGrayColor
        )
        ) {
        Column {
            // SpaceBetween puts the duration at the left and the badge at the right edge, and Top
            // alignment keeps the badge against the top border.
            Row (
                modifier = Modifier
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.Top
            ) {
                Text(
                    text = packageDuration,
                    modifier = Modifier.padding(start = 14.dp, top = 10.dp, bottom = 8.dp),
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Black
                )

                // An empty promo string leaves the header with only the duration text.
                if (promo.isNotEmpty()) {
                    // Only the top-end and bottom-start corners are rounded, so the badge is
                    // shaped as a tab in the corner. Its colour follows isSelected, the same as
                    // the border.
                    Card(
                        shape = RoundedCornerShape(topEnd = 10.dp, bottomStart = 10.dp),
                        colors = CardDefaults.cardColors(
                            containerColor = if (isSelected) MaterialTheme.colorScheme.primary else lightGrayColor
                        )
                    ) {
                        PromoLabel(promo = promo)
                    }
                }
            }

            Column(modifier = Modifier.padding(top = 16.dp)) {
                // Each caption gets one check-icon row in list order. An empty list leaves only
                // the 16.dp top gap.
                captionList.forEach { caption ->
                    Row(
                        modifier = Modifier.padding(bottom = 5.dp),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        Icon(
                            imageVector = Icons.Rounded.CheckCircle,
                            contentDescription = "",
                            modifier = Modifier.padding(start = 16.dp, end = 12.dp),
                            tint = MaterialTheme.colorScheme.secondary
                        )

                        Text(text = caption, style = TextStyle(color = Color.Gray))
                    }
                }
            }

            // The price sits on the left and the payment type on the right.
            Row (
                modifier = Modifier
                    .padding(start = 15.dp, top = 10.dp, end = 15.dp, bottom = 12.dp)
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.Top
            ) {
                Text(
                    text = packagePrice,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.ExtraBold
                )

                Text(
                    text = paymentType,
                    fontSize = 12.sp,
                )
            }
        }
    }
}

/**
 * The promo caption in the badge at the card's top-right corner.
 */
@Composable
fun PromoLabel(promo: String) {
    // White text is drawn over whatever container colour the enclosing badge card uses.
    Text(
        text = promo,
        modifier = Modifier.padding(horizontal = 10.dp, vertical = 4.dp),
        color = Color.White,
        fontSize = 12.sp,
        fontWeight = FontWeight.Bold
    )
}
