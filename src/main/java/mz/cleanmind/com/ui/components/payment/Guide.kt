/*
 * Renders a fixed vertical list of four feature highlights. Each highlight is a round, tinted icon
 * badge beside a bold title and a faded description. GuideLayoutMain passes every item's text,
 * drawable and colors as literals and stacks the items in a Column. GuideMainItem turns those
 * arguments into one row and derives the badge border from the showBorder flag. No state is kept,
 * so the list recomposes the same way each time and the items appear in call order.
 */
package mz.cleanmind.com.ui.components.payment

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import mz.cleanmind.com.R
import mz.cleanmind.com.ui.theme.fontFamilyInter

/**
 * Fills the parent's width and pins the list to the top-left corner.
 */
@Composable
fun GuideLayoutMain() {
    Box(
        modifier = Modifier
            .fillMaxWidth(),
        contentAlignment = Alignment.TopStart
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The first item passes a bare Modifier, so it sits flush with the top. Each of the
            // next three items adds 20dp of top padding to separate itself from the one above.
            GuideMainItem(
                modifier = Modifier,
                title = "Previsões Precisas",
                description = "Nossos algoritmos avançados oferecem previsões precisas baseadas em análises estatísticas detalhadas.",
                icon = R.drawable.icons_check,
                color = Color(0xFF1B4132),
                iconColor = Color(0xFF12E296),
                showBorder = true,
                showTextStroke = false
            )

            // Uses the same green badge fill as the first item but a darker green tint, which also
            // colors its border because showBorder is true.
            GuideMainItem(
                modifier = Modifier.padding(top = 20.dp),
                title = "Maximize seus Ganhos",
                description = "Aumente suas chances de ganhar e minimize suas perdas com estratégias comprovadas.",
                icon = R.drawable.icons_check,
                color = Color(0xFF1B4132),
                iconColor = Color(0xFF0FB377),
                showBorder = true,
                showTextStroke = false
            )

            // The last two items switch to a brown fill with orange tints and turn the border off.
            GuideMainItem(
                modifier = Modifier.padding(top = 20.dp),
                title = "Fácil de Usar",
                description = "Interface intuitiva e amigável, projetada para jogadores de todos os níveis de experiência.",
                icon = R.drawable.icons_check,
                color = Color(0xFF4D3624),
                iconColor = Color(0xFFF38C40),
                showBorder = false,
                showTextStroke = false
            )

            GuideMainItem(
                modifier = Modifier.padding(top = 20.dp),
                title = "Atualizações Regulares",
                description = "Mantenha-se à frente do jogo com atualizações regulares e novas táticas.",
                icon = R.drawable.icons_check,
                color = Color(0xFF4D3624),
                iconColor = Color(0xFFFFA563),
                showBorder = false,
                showTextStroke = false
            )
        }
    }
}

/**
 * Lays out one row: a circular badge holding the icon, then a text column. The caller's modifier
 * is applied before fillMaxWidth and the 18dp start inset, so a caller's padding, such as the 20dp
 * top gap, lies outside the row's own inset.
 */
@Composable
fun GuideMainItem(
    modifier: Modifier = Modifier,
    title: String,
    description: String,
    icon: Int,
    color: Color,
    iconColor: Color,
    showBorder: Boolean = false,
    showTextStroke: Boolean = false
) {

    // The border reuses iconColor, so a bordered badge's ring always matches its icon tint. For
    // example, the first item gets a 2dp ring in 0xFF12E296.
    val border = if (showBorder) {
        BorderStroke(2.dp, iconColor) // Borda visível com cor e largura definidas
    } else {
        BorderStroke(0.dp, Color.Transparent) // Sem borda
    }
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(start = 18.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // CircleShape on a Card sized only by its content makes the badge round. A 20dp icon plus
        // 8dp padding on each side gives a 36dp diameter, not counting the border.
        Card(
            modifier = Modifier,
            shape = CircleShape,
            colors = CardDefaults.cardColors(
                containerColor = color
            ),
            border = border
        ) {
            // The icon argument is resolved here with painterResource, so it must be a drawable
            // resource id.
            Icon(
                painter = painterResource(id = icon),
                contentDescription = "",
                modifier = Modifier
                    .padding(horizontal = 8.dp, vertical = 8.dp)
                    .size(20.dp),
                tint = iconColor
            )
        }

        // The 15dp start gap separates the text from the badge. The 20dp end padding keeps wrapped
        // descriptions off the right edge, since the Row fills the full width.
        Column(
            modifier = Modifier.padding(start = 15.dp, end = 20.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // showTextStroke only toggles a line-through on the title; the description is never
            // struck through.
            Text(
                text = title,
                modifier = Modifier
                    .padding(bottom = 4.dp),
                fontSize = 17.sp,
                fontWeight = FontWeight.SemiBold,
                textDecoration = if (showTextStroke) TextDecoration.LineThrough else TextDecoration.None,
                style = TextStyle(fontFamily = mz.cleanmind.com.ui.theme.fontFamilyInter)
            )
            // Uses the theme's onBackground color at half opacity, making the description fainter
            // than the title, which sets no color of its own.
            Text(
                text = description,
                color = MaterialTheme.colorScheme.onBackground.copy(alpha = 0.5f),
                fontSize = 15.sp,
                lineHeight = 20.sp, // Ajuste da altura da linha
                style = TextStyle(fontFamily = mz.cleanmind.com.ui.theme.fontFamilyInter)
            )
        }
    }
}
