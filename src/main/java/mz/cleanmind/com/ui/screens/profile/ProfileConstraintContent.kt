// Reaches constraintlayout-compose's published internals (CompositionSource), as its inline code does.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package mz.cleanmind.com.ui.screens.profile

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.node.Ref
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.CompositionSource
import androidx.constraintlayout.compose.ConstraintLayoutScope
import kotlinx.coroutines.channels.Channel
import mz.cleanmind.com.ui.components.settings.SettingHeader

/**
 * Builds the profile content inside a constraint layout scope: it records that content composed,
 * lays out the header and payment card, then signals the layout through the channel once
 * composition applies.
 */
@Composable
private fun ConstraintLayoutScope.ProfileConstraintContent(
    contentTracker: MutableState<Unit>,
    compositionSource: Ref<CompositionSource>,
    channel: Channel<Unit>,
    start: MutableState<Int>,
    end: MutableState<Int>,
    email: String,
    greeting: String,
    userPlan: MutableState<String>,
    onPayment: () -> Unit
) {
    // Writing the tracked state on each composition lets whatever reads contentTracker see that
    // this content recomposed.
    contentTracker.value = Unit
    // Only an Unknown source is changed to Content; any value already set stays.
    if (compositionSource.value == CompositionSource.Unknown)
        compositionSource.value = CompositionSource.Content
    // Clears the previous pass's references and constraints so createRefs below starts fresh.
    reset()
    // The card is constrained relative to the header.
    val (header, card) = createRefs()

    // Header
    SettingHeader(
        Modifier.constrainAs(header, headerConstraints),
        greeting,
        email,
        "",
        false,
        {},
        {}
    )

    // Payment Card
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp)
            .constrainAs(card, cardConstraints(header))
            .offset(y = (-25).dp),
        colors = CardDefaults.cardColors(containerColor = Color.White, contentColor = Color.DarkGray),
        content = paymentCardContent(userPlan, onPayment)
    )

    // Notifies the layout once the content has been composed
    val sideEffect = remember<() -> Unit>(this, channel) {
        {
            // Copies start into end, marking the current pass as handled.
            end.value = start.value
            // trySend never suspends; if the channel cannot accept the value, the send fails and
            // composition is not blocked.
            channel.trySend(Unit)
        }
    }
    // SideEffect runs after every successful composition, so the notification fires on each pass;
    // the remembered lambda is reused while this scope and channel stay the same.
    SideEffect(sideEffect)
}
