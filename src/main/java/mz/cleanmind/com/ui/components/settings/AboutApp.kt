/*
 * Compose building blocks for a settings screen: two card sections made from two kinds of
 * clickable rows. AboutApp stacks one or two InfoCard rows (icon, title and subtitle), and
 * SettingsApp stacks two OptionItem rows (title on the left, value and chevron on the right) with
 * a thin divider between them. Texts come from string resources or straight from the caller, and a
 * tap on any row only invokes the lambda the caller passed in. Nothing here is remembered, so each
 * recomposition rebuilds the rows from the current arguments.
 */
package mz.cleanmind.com.ui.components.settings

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowForwardIos
import androidx.compose.material.icons.filled.HelpOutline
import androidx.compose.material.icons.filled.Share
import androidx.compose.material3.Card
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import mz.cleanmind.com.R

/**
 * The help row is always shown, and the affiliate row is added above it only when showAffiliate is
 * true. Each shown row is followed by a 6 dp spacer, so with showAffiliate false the card holds
 * the help row and a single spacer.
 */
@Composable
fun AboutApp(
    showAffiliate: Boolean = false,
    modifier: Modifier = Modifier,
    onClickAffiliate: () -> Unit,
    onClickHelp: () -> Unit,
    onDownloading: () -> Unit
) {
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 15.dp),
        shape = RoundedCornerShape(12.dp)
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The spacer sits inside this branch so that no extra gap is left at the top when the
            // affiliate row is hidden.
            if (showAffiliate) {
                InfoCard(
                    stringResource(R.string.would_you_like_to_earn_money),
                    stringResource(R.string.share_predictor),
                    Icons.Default.Share,
                    { onClickAffiliate() }
                )
                Spacer(Modifier.height(6.dp))
            }
            InfoCard(
                stringResource(R.string.need_help),
                stringResource(R.string.share_with_us),
                Icons.Default.HelpOutline,
                { onClickHelp() }
            )
            Spacer(Modifier.height(6.dp))
        }

    }
}

/**
 * The house and userPlan strings are shown unchanged as subtitles. Each row has its own callback:
 * the site row calls onClickHouse and the package row calls onPlan.
 */
@Composable
fun SettingsApp(
    userPlan: String,
    house: String,
    onClickHouse: () -> Unit,
    onPlan: () -> Unit
) {
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 15.dp),
        shape = RoundedCornerShape(12.dp)
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            OptionItem(
                title = stringResource(R.string.site),
                subTitle = house,
                onClick = onClickHouse
            )
            // The Box serves as a 0.5 dp divider. Padding comes before background in the chain, so
            // the half-transparent line is drawn only inside the 15 dp insets and is shorter than
            // the rows.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 15.dp)
                    .height(0.5.dp)
                    .background(Color.White.copy(alpha = 0.5f))
            )
            OptionItem(
                title = stringResource(R.string.package_name),
                subTitle = userPlan,
                onClick = onPlan
            )
        }
    }
}

/**
 * The caller's modifier starts the chain, ahead of fillMaxWidth and clickable. Because clickable
 * is on the outer Row, the whole row width is the tap target, not just the texts.
 */
@Composable
fun OptionItem(
    modifier: Modifier = Modifier,
    title: String,
    subTitle: String,
    onClick: () -> Unit
) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .clickable { onClick() },
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = title,
            modifier = Modifier.padding(15.dp),
            fontSize = 14.sp,
            fontWeight = FontWeight.SemiBold
        )
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text(
                text = subTitle,
                color = Color.White.copy(alpha = 0.6f),
                style = TextStyle(
                    fontSize = 13.sp,
                    fontWeight = FontWeight(400)
                )
            )
            Icon(
                imageVector = Icons.Default.ArrowForwardIos,
                contentDescription = "",
                modifier = Modifier
                    .padding(start = 4.dp, end = 6.dp)
                    .size(18.dp),
                tint = Color.White.copy(alpha = 0.4f)
            )
        }
    }
}

/**
 * A tap anywhere on the row calls onClick. The icon is inset 20 dp from the start and the text
 * column starts 26 dp after the icon. The row height is the column's 20 dp top and 15 dp bottom
 * padding plus both texts and the 10 dp gap between them.
 */
@Composable
fun InfoCard(title: String, subTitle: String, icon: ImageVector, onClick: () -> Unit) {
    val context = LocalContext.current
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable { onClick() },
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Icon(
            modifier = Modifier
                .padding(start = 20.dp),
            imageVector = icon,
            contentDescription = "",
            tint = Color.White.copy(alpha = 0.4f)
        )
        Column(
            modifier = Modifier.padding(start = 26.dp, top = 20.dp, bottom = 15.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = title,
                fontSize = 14.sp,
                fontWeight = FontWeight.SemiBold
            )
            Spacer(Modifier.height(10.dp))
            Text(
                text = subTitle,
                color = Color.White.copy(alpha = 0.6f),
                style = TextStyle(
                    fontSize = 13.sp,
                    fontWeight = FontWeight(400)
                )
            )
        }
    }
}
