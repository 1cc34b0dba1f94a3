/*
 * Shows a subscription paywall: a scrolling column with a headline, five rating stars, a sales
 * pitch, one selectable card per package from packagesList except its last entry, and a
 * premium-features section, with a NextButton pinned over the bottom of the screen. The selected
 * package index is the only state. It is remembered in ScreenPaywall, changed by a card's click
 * callback and read by the button when it passes the index to onClick. FeatureRow and TitleWidget
 * are small reusable pieces; this screen uses only TitleWidget directly.
 */
package mz.cleanmind.com.ui.screens.payment

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Star
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import mz.cleanmind.com.R
import mz.cleanmind.com.core.utils.convertPackageToPortuguese
import mz.cleanmind.com.core.utils.packagesList
import mz.cleanmind.com.ui.components.buttons.NextButton
import mz.cleanmind.com.ui.components.items.PaymentPackageCard
import mz.cleanmind.com.ui.components.payment.FeatureCard
import mz.cleanmind.com.ui.theme.fontFamilyInter
import mz.cleanmind.com.ui.theme.fontFamilyMontserratBold
import mz.cleanmind.com.ui.theme.fontFamilySans

@Composable
fun ScreenPaywall(onClick: (Int) -> Unit, onClose: () -> Unit) {
    // Index into filteredPackages, starting at 1 so the second card is preselected. With fewer
    // than two packages, no card shows as selected, yet the button would still report 1.
    var selectedCardIndex by remember { mutableStateOf(1) }
    val context = LocalContext.current

    // dropLast keeps the original order from the front, so index i here is the same entry as
    // packagesList[i]. Only the final package is left out of the choices.
    val filteredPackages = packagesList.dropLast(1)
    // The Box layers the NextButton over the scrolling Column. The button therefore stays at the
    // bottom while the content moves under it.
    Box(
        modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.TopStart
    ) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Spacer(modifier = Modifier.padding(top = 120.dp))

            // Text title
            Text(
                textAlign = TextAlign.Center,
                modifier = Modifier.padding(start = 16.dp, end = 16.dp),
                text = buildAnnotatedString {
                    // Only this first span uses the theme's primary colour. The appended text
                    // after it keeps the Text's default colour.
                    withStyle(
                        style = SpanStyle(
                            color = MaterialTheme.colorScheme.primary
                        )
                    ) {
                        append("Cuide da sua mente ")
                    }
                    // The embedded newline forces a line break before the final phrase, whatever
                    // the screen width.
                    append("com o melhor que o Cleanmind \n")
                    // An empty SpanStyle adds no styling, so this span renders the same as plain
                    // appended text.
                    withStyle(
                        style = SpanStyle()
                    ) {
                        append("tem a oferecer.")
                    }
                },
                lineHeight = 35.sp,
                style = TextStyle(
                    fontSize = 27.sp,
                    fontWeight = FontWeight.ExtraBold,
                    fontFamily = fontFamilyMontserratBold,
                )
            )

            Spacer(modifier = Modifier.height(60.dp))

            Row(
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.End
            ) {
                // Always five stars; the count does not come from any rating data.
                repeat(5) {
                    Icon(
                        Icons.Default.Star,
                        contentDescription = "",
                        modifier = Modifier
                            .padding(start = 2.dp)
                            .size(20.dp),
                        tint = Color(0xFFFFC00D)
                    )
                }
            }


            Text(
                textAlign = TextAlign.Center,
                text = "Torne-se premium",
                fontSize = 20.sp,
                fontWeight = FontWeight.Bold,
                modifier = Modifier.padding(start = 16.dp, top = 10.dp, end = 16.dp)
            )



            Text(
                modifier = Modifier
                    .padding(start = 16.dp, top = 10.dp, end = 16.dp, bottom = 60.dp),
                text = "O CLEANMIND bloqueia automaticamente conteúdos pornográficos, cassinos, apostas esportivas, jogos de azar e muito mais",
                fontSize = 17.sp,
                textAlign = TextAlign.Center
            )

            Text(
                modifier = Modifier
                    .padding(start = 16.dp, end = 16.dp, bottom = 10.dp),
                text = "Escolhe seu pacote",
                fontSize = 16.sp,
                textAlign = TextAlign.Center
            )

            // Builds one card per remaining package, where `it` is the index. For example, if
            // packagesList has 4 entries, cards 0 to 2 are shown, and card 1 starts highlighted.
            repeat(filteredPackages.size) {
                // The promo label and showDiscount both follow isPromo. A non-promo card gets an
                // empty label and no discount.
                PaymentPackageCard(
                    packageDuration = filteredPackages[it].title,
                    packagePrice = "${filteredPackages[it].price} MT",
                    paymentType = convertPackageToPortuguese(filteredPackages[it].name),
                    promo = if (filteredPackages[it].isPromo) stringResource(id = R.string.save_35) else "",
                    showDiscount = filteredPackages[it].isPromo,
                    isSelected = it == selectedCardIndex,
                    captionList = filteredPackages[it].captionList
                ) {
                    // Writing the state causes a recomposition, so isSelected moves the highlight
                    // to the tapped card on the next frame.
                    selectedCardIndex = it
                }
            }

            Spacer(modifier = Modifier.height(20.dp))

            // Calls TitleWidget with 25, which it turns into 25.sp.
            TitleWidget("Recursos premium", 25)

            Spacer(modifier = Modifier.height(45.dp))

            FeatureCard()

            // The tall bottom gap lets the last content scroll up past the button overlaid at the
            // bottom of the Box.
            Spacer(modifier = Modifier.height(100.dp))

        }

        // Reads selectedCardIndex when tapped, not when composed, so it always passes the latest
        // choice to onClick.
        NextButton(
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .padding(horizontal = 16.dp),
            onClick = {
                onClick(selectedCardIndex)
            }
        )
    }
}

/**
 * Draws one feature line: an icon tile in a rounded card in the primary colour, followed by the
 * title. The icon is a drawable resource id loaded through painterResource, and the caller's
 * modifier is applied before the full-width and top padding.
 */
@Composable
fun FeatureRow(modifier: Modifier = Modifier, title: String, icon: Int) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(top = 15.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start,
    ) {

        // The 12dp padding around the 23dp icon makes the tile 47dp square, with 18dp corners.
        Card(
            modifier = Modifier,
            shape = RoundedCornerShape(18.dp),
            colors = CardDefaults.cardColors(
                containerColor = MaterialTheme.colorScheme.primary
            ),
        ) {
            Icon(
                painter = painterResource(id = icon),
                contentDescription = "",
                modifier = Modifier
                    .padding(horizontal = 12.dp, vertical = 12.dp)
                    .size(23.dp)
            )
        }

        Text(
            modifier = Modifier.padding(start = 16.dp),
            text = title,
            fontSize = 17.sp,
            fontWeight = FontWeight.SemiBold,
            fontFamily = fontFamilySans,
            style = TextStyle(fontFamily = fontFamilyInter)
        )
    }
}


/**
 * Shows centred, bold text with 15dp horizontal padding. The size is given as a plain Int and
 * converted to sp, so 25 becomes 25.sp.
 */
@Composable
fun TitleWidget(
    text: String, fontSize: Int
) {
    Text(
        modifier = Modifier
            .padding(horizontal = 15.dp), text = text, style = TextStyle(
            fontSize = fontSize.sp, fontWeight = FontWeight.Bold
        ), textAlign = TextAlign.Center
    )
}
