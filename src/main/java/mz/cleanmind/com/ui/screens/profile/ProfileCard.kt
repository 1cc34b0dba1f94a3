/*
 * Builds the profile's plan card and the ConstraintLayout rules that place it under a header.
 * PaymentCardContent wraps cardContent as a column-scoped slot that reads the plan from shared
 * state.
 */
package mz.cleanmind.com.ui.screens.profile

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import mz.cleanmind.com.R

/**
 * The profile's plan card: the user's plan under its title, and a button to the plans.
 */
@Composable
fun cardContent(onPayment: () -> Unit, userPlan: String, title: String) {
    // SpaceBetween pushes the title and plan to the start and the button to the end, with both
    // vertically centred.
    Row(
        modifier = Modifier.fillMaxWidth().padding(16.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Column {
            Text(text = title, fontWeight = FontWeight.Bold)
            Text(text = userPlan)
        }
        Button(onClick = onPayment) { Text(text = "Ver planos") }
    }
}

/**
 * An empty block leaves the header unconstrained, so ConstraintLayout places it at the parent's
 * top-start.
 */
internal val headerConstraints: ConstrainScope.() -> Unit = {}

/**
 * Only the top is linked, so the card starts right under the header with no horizontal constraint.
 */
internal fun cardConstraints(header: ConstrainedLayoutReference): ConstrainScope.() -> Unit = {
    top.linkTo(header.bottom)
}

/**
 * UserPlan.value is read inside the composable lambda, so writing a new plan to the state
 * recomposes the card with it.
 */
internal fun paymentCardContent(userPlan: MutableState<String>, onPayment: () -> Unit): @Composable ColumnScope.() -> Unit = {
    cardContent(onPayment, userPlan.value, stringResource(R.string.my_package))
}
