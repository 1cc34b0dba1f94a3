/*
 * Shows a horizontal strip of review cards that scrolls by itself, built from a list of Comment
 * values. AutoScrollingCourseCarousel doubles the list and lays it out in a Row tied to a
 * remembered scroll state. A coroutine then nudges that state forward one pixel at a time and
 * jumps back to the start near the end. CourseCard draws each entry as a fixed-size card with
 * stars, the user's name and the comment text.
 */
package mz.cleanmind.com.ui.components.payment

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Star
import androidx.compose.material3.Card
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import kotlinx.coroutines.delay
import mz.cleanmind.com.core.domain.model.Comment

@Composable
fun AutoScrollingCourseCarousel(
    courses: List<Comment>,
    modifier: Modifier = Modifier
) {
    // Keyed on courses, so the doubled list is rebuilt only when the list changes; an empty input
    // stays empty.
    val infiniteCourses = remember(courses) {
        courses + courses // duplica para efeito infinito
    }

    val scrollState = rememberScrollState()

    // Keyed on Unit, the loop starts once and is not restarted when courses changes; it is
    // cancelled when the composable leaves composition.
    LaunchedEffect(Unit) {
        while (true) { // Loop infinito
            // Each pass animates from the current offset to one pixel further and suspends until
            // done, so speed comes from this duration plus the delay below; animateScrollTo clamps
            // to maxValue.
            scrollState.animateScrollTo(
                scrollState.value + 1,
                animationSpec = tween(
                    durationMillis = 10, // controla a velocidade (quanto menor, mais rápido)
                    easing = LinearEasing
                )
            )
            delay(4)
            // volta ao início perto do fim da lista duplicada
            if (scrollState.value >= scrollState.maxValue - 10) {
                // Jumps without animation. Example: with maxValue 2000 the reset fires once value
                // reaches 1990. If the content fits and maxValue is 0, the check is true on every
                // pass.
                scrollState.scrollTo(0)
            }
        }
    }

    Row(
        modifier = modifier
            .horizontalScroll(scrollState)
            .padding(vertical = 16.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // Every course appears twice, in order, one card each.
        infiniteCourses.forEach { course ->
            CourseCard(course)
        }
    }
}

@Composable
fun CourseCard(comment: Comment) {
    // The 12 dp start padding plus the 220 dp width means each card takes 232 dp of row width.
    Card(
        modifier = Modifier
            .padding(start = 12.dp)
            .width(220.dp) // largura fixa do card
            .height(140.dp)
    ) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(10.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Row(
                modifier = Modifier
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Row(
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {
                    // Always five stars; nothing from the comment changes the count.
                    repeat(5) {
                        Icon(
                            imageVector = Icons.Default.Star,
                            contentDescription = "",
                            modifier = Modifier
                                .padding(start = 2.dp)
                                .size(13.dp),
                            tint = Color(0xFFFFC00D)
                        )
                    }
                }

                Text(
                    text = comment.userName,
                    fontSize = 12.sp,
                    fontWeight = FontWeight.SemiBold
                )
            }

            // The comment text fills the card width below the header row and keeps its own 8 dp
            // inner padding.
            Text(
                text = comment.userComment,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(8.dp),
                fontSize = 11.sp,
                lineHeight = 20.sp,
                overflow = TextOverflow.Ellipsis,
                style = MaterialTheme.typography.bodyLarge
            )
        }
    }
}
