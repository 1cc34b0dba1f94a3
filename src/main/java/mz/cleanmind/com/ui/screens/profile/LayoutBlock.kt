// Reaches constraintlayout-compose's published internals (Measurer), as its inline code does.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package mz.cleanmind.com.ui.screens.profile

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.Placeable
import androidx.constraintlayout.compose.Measurer

/**
 * Placement runs later, inside the layout's placement phase, through the measurer.
 */
private fun layoutBlock(
    measurer: Measurer,
    measurables: List<Measurable>
): Placeable.PlacementScope.() -> Unit =
    {
        with(measurer) { performLayout(measurables) }
    }
