/*
 * Draws a pager page indicator: a row of white dots with a blue rounded shape over them that
 * stretches toward the next dot while the pager scrolls. WormIndicator lays out the dots and an
 * overlay box the size of one dot. wormTransition reads the pager's position at draw time to place
 * and stretch the shape.
 */
package mz.cleanmind.com.ui.components.slide

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.RoundRect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

@OptIn(ExperimentalFoundationApi::class)
@Composable
fun WormIndicator(
    count: Int,
    pagerState: PagerState,
    modifier: Modifier = Modifier,
    spacing: Dp = 10.dp
) {

    Box(
        modifier = modifier, contentAlignment = Alignment.CenterStart
    ) {

        //The row draws the background indicators
        Row(
            modifier = Modifier.height(40.dp),
            horizontalArrangement = Arrangement.spacedBy(spacing),
            verticalAlignment = Alignment.CenterVertically
        ) {
            repeat(count) {
                Box(
                    modifier = Modifier
                        .size(10.dp)
                        .background(Color.White, CircleShape)
                )
            }
        }

        // Sits at the row's start (CenterStart), so a drawing offset of 0 lines up with the first
        // dot, and its 10dp size becomes the dot width used in drawing.
        Box(
            modifier = Modifier
                .wormTransition(pagerState)
                .size(10.dp)
        )


    }
}

private fun Modifier.wormTransition(pagerState: PagerState): Modifier {
    return drawBehind {
        val itemWidth = size.width
        // This gap is fixed and is not taken from WormIndicator's spacing parameter, so the shape
        // lines up with the dots only while that parameter stays at 10dp.
        val spacing = 10.dp.roundToPx()
        val itemSize = itemWidth + spacing


        val pageOffset = pagerState.currentPage + pagerState.currentPageOffsetFraction
        val leftPageIndex = pageOffset.toInt()

        // Stretches the 0..1 fraction to 0..2. At pageOffset 1.25, segmentOffset is 0.5, so the
        // right edge reaches halfway to dot 2. At 1.75, it is 1.5, so the left edge has moved
        // halfway and the right edge rests on dot 2.
        val segmentOffset = (pageOffset % 1f) * 2f
        val stretchAnchor = itemSize * leftPageIndex

        val leftSqueeze = 0f.coerceAtLeast(segmentOffset - 1f)
        val rightSqueeze = 1f.coerceAtMost(segmentOffset)

        val left = stretchAnchor + leftSqueeze * itemSize
        val right = stretchAnchor + size.width + rightSqueeze * itemSize

        val wormPath = Path().apply {
            addRoundRect(
                RoundRect(
                    left = left,
                    top = 0f,
                    right = right,
                    bottom = size.height,
                    cornerRadius = CornerRadius(50f, 50f)
                )
            )
        }
        drawPath(
            path = wormPath,
            color = Color.Blue
        )

    }
}
