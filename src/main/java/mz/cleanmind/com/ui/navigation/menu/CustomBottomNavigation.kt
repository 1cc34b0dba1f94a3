/*
 * Draws a pill-shaped bottom navigation bar with one tappable entry per BottomBarScreen, and
 * highlights each entry whose route equals currentScreenId. CustomBottomNavigation handles the
 * layout and gives each item a click callback. CustomBottomNavigationItem receives only a selected
 * flag and animates its background, tint and size toward the selected or unselected look. No
 * selection state is kept here: a tap only calls onItemSelected, and the highlight moves once the
 * caller passes a new currentScreenId.
 */
package mz.cleanmind.com.ui.navigation.menu

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

/**
 * The bar is stateless. If no item's route matches currentScreenId, nothing is highlighted, and if
 * two items share that route, both are.
 */
@Composable
fun CustomBottomNavigation(
    currentScreenId: String,
    items: List<BottomBarScreen>,
    onItemSelected: (BottomBarScreen) -> Unit,

    ) {
    // Navigation bar insets are applied first so the pill sits above the system bar. The shape is
    // clipped before the background is painted so the fill follows the rounded ends.
    Row(
        modifier = Modifier
            .padding(WindowInsets.navigationBars.asPaddingValues())
            .padding(horizontal = 8.dp)
            .clip(CircleShape)
            .background(MaterialTheme.colorScheme.background)
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        // SpaceBetween spreads the items across the full width, and a single item sits at the
        // start.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 6.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            items.forEach { anItem ->
                val isSelected = anItem.route == currentScreenId
                // The lambda is remembered with onItemSelected and anItem as keys, so clickable
                // gets the same callback instance across recompositions. A new lambda is built
                // only when either key changes.
                val onClick = remember<() -> Unit>(onItemSelected, anItem) {
                    { onItemSelected(anItem) }
                }
                CustomBottomNavigationItem(
                    item = anItem,
                    isSelected = isSelected,
                    onClick = onClick,

                    )
            }
        }
    }
}

/**
 * Each item sizes to its content, so the selected one, which shows its title, is wider and pushes
 * its neighbours aside.
 */
@Composable
fun CustomBottomNavigationItem(
    item: BottomBarScreen,
    isSelected: Boolean,
    onClick: () -> Unit,
) {
    // The background takes 300 ms to change, while the content colour and scale take 1 000 ms, so
    // the pill settles before the icon finishes recolouring.
    val animatedBackgroundColor by animateColorAsState(
        targetValue = if (isSelected) {
            MaterialTheme.colorScheme.primary
        } else {
            Color.Transparent
        },
        animationSpec = tween(durationMillis = 300, easing = FastOutSlowInEasing)
    )

    val animatedContentColor by animateColorAsState(
        targetValue = if (isSelected) {
            Color.White
        } else {
            MaterialTheme.colorScheme.onBackground
        },
        animationSpec = tween(durationMillis = 1_000, easing = FastOutSlowInEasing)
    )

    // Define the scaling animation
    val scale by animateFloatAsState(
        targetValue = if (isSelected) 1.1f else 1f,
        animationSpec = tween(
            durationMillis = 1_000,
            easing = FastOutSlowInEasing
        )
    )

    // Scale comes after clip, background and clickable, so it enlarges only the icon and title
    // inside the pill. The touch area stays the same, and the earlier clip still bounds the scaled
    // content.
    Box(
        modifier = Modifier
            .padding(vertical = 6.dp)
            .clip(CircleShape)
            .background(color = animatedBackgroundColor)
            .clickable(onClick = onClick)
            .scale(scale), //apply the scale modifier
        contentAlignment = Alignment.TopStart
    ) {
        Row(
            modifier = Modifier.padding(10.dp),
            horizontalArrangement = Arrangement.spacedBy(4.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // With a null contentDescription, unselected items, which show no text, have no
            // accessible label.
            Icon(
                painter = painterResource(item.icon),
                contentDescription = null,
                modifier = Modifier.size(22.dp),
                tint = animatedContentColor
            )
            // The title is added or removed at once, without animation, while the colours and
            // scale are still moving.
            if (isSelected) {
                Text(text = item.title, modifier = Modifier.padding(end = 10.dp))
            }
        }
    }
}
