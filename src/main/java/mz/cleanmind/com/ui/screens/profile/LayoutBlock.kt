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
        measurer.performLayout(this, measurables)
    }
