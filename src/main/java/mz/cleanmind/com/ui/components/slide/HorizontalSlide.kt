/*
 * Shows a swipeable row of images, one per URL in itemsList, with a page indicator drawn over its
 * bottom center. The pager and WormIndicator share one pager state, so the indicator follows the
 * visible page. Tapping an image reports that page's index through onClick.
 */
package mz.cleanmind.com.ui.components.slide

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import mz.cleanmind.com.ui.components.image.ImageCustom

@Composable
fun HorizontalSlide(
    modifier: Modifier = Modifier,
    itemsList: List<String>,
    contentScale: ContentScale = ContentScale.Crop,
    onClick: (Int) -> Unit
) {

    // The page count comes from a lambda reading itemsList.size, so an empty list gives zero
    // pages.
    val pagerState = rememberPagerState { itemsList.size }

    Box(
        modifier = modifier.fillMaxWidth(),
        contentAlignment = Alignment.TopStart
    ) {

        // Each page's click handler is remembered per page and onClick, so it is rebuilt only when
        // either changes; tapping page 2 calls onClick(2).
        HorizontalPager(
            state = pagerState,
            modifier = Modifier
                .fillMaxWidth()
        ) { page ->
            ImageCustom(
                modifier = Modifier
                    .fillMaxWidth()
                    .fillMaxHeight(),
                url = itemsList[page],
                false,
                onClick = remember(page, onClick) {
                    { onClick(page) }
                })

        }
        // Placed after the pager inside the Box, so it is drawn on top of the images.
        WormIndicator(
            modifier = Modifier
                .align(alignment = Alignment.BottomCenter)
                .padding(5.dp),
            count = itemsList.size,
            pagerState = pagerState,
            spacing = 10.dp
        )

    }
}
