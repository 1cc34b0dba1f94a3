/*
 * Draws a horizontal progress bar of numbered circles with optional labels and connecting lines
 * for a multi-step flow. StepperFlowRow wraps ProgressStepper with fixed padding, a circle size of
 * 24 and colors that depend on the theme. ProgressStepper pads the labels to one per step and lays
 * out one equally weighted Step for each. Step picks done, current or pending styling, animates
 * its colors and draws its circle through StepContent. Steps are numbered from 1: a step below
 * currentStep is done and the step equal to it is current.
 */
package mz.cleanmind.com.ui.components.progress

import androidx.compose.animation.animateColor
import androidx.compose.animation.core.updateTransition
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material3.Divider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension

/**
 * Passes the step count and current step straight through; the unselected color follows the system
 * dark-theme setting, not the app's color scheme.
 */
@Composable
fun StepperFlowRow(
    modifier: Modifier = Modifier,
    currentStep: Int,
    numberStep: Int
) {

    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(start = 10.dp, top = 5.dp, end = 10.dp),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically,
    ) {

        ProgressStepper(
            numberOfSteps = numberStep,
            currentStep = currentStep,
            unSelectedColor = if (isSystemInDarkTheme()) Color(0xFFF3F2F2) else Color(0xFF222222),
            selectedColor = MaterialTheme.colorScheme.primary,
            size = 24
        )
    }
}

/**
 * The default stepDescriptionList holds numberOfSteps empty strings, so labels are optional.
 */
@Composable
fun ProgressStepper(
    modifier: Modifier = Modifier,
    numberOfSteps: Int,
    currentStep: Int,
    stepDescriptionList: List<String> = List(numberOfSteps) { "" },
    unSelectedColor: Color = Color.LightGray,
    selectedColor: Color? = null,
    isRainbow: Boolean = false,
    size: Int = 30
) {
    // Copying into a list of exactly numberOfSteps entries gives every step a label: extra
    // descriptions are dropped and missing ones stay empty, e.g. 3 steps with ["A"] becomes ["A",
    // "", ""].
    val descriptionList: MutableList<String> = MutableList(numberOfSteps) { "" }

    stepDescriptionList.forEachIndexed { index, desc ->
        if (index < numberOfSteps) {
            descriptionList[index] = desc
        }
    }
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // With currentStep 2 of 4, step 1 is done, step 2 is current and steps 3 and 4 are
        // pending; a currentStep above numberOfSteps marks every step done and none current.
        for (step in 1..numberOfSteps) {
            Step(
                modifier = Modifier.weight(1f),
                step = step,
                isDone = step < currentStep,
                isCurrent = step == currentStep,
                isLast = step == numberOfSteps,
                isRainbow = isRainbow,
                stepDescription = descriptionList[step - 1],
                unSelectedColor = unSelectedColor,
                selectedColor = selectedColor,
                size = size,
            )
        }
    }
}

@Composable
private fun Step(
    modifier: Modifier = Modifier,
    step: Int,
    isDone: Boolean,
    isCurrent: Boolean,
    isLast: Boolean,
    isRainbow: Boolean,
    stepDescription: String,
    unSelectedColor: Color,
    selectedColor: Color?,
    size: Int = 30
) {
    // Used only as the divider background when isRainbow is set.
    val rainBowColor = Brush.linearGradient(
        listOf(
            Color.Magenta,
            Color.Blue,
            Color.Cyan,
            Color.Green,
            Color.Yellow,
            Color.Red
        )
    )
    // The transition is keyed on isDone alone, so the three colors below animate when a step
    // changes between done and not done.
    val transition = updateTransition(isDone, label = "")
    // A done step fills with selectedColor, or the theme primary when that is null; any other step
    // uses unSelectedColor.
    val innerCircleColor by transition.animateColor(
        label = "innerCircleColor",
    ) { complete ->
        if (complete) selectedColor
            ?: MaterialTheme.colorScheme.primary else unSelectedColor
    }
    // The elvis binds to the else branch only: a pending step gets the background color, while
    // done and current steps get selectedColor or primary.
    val txtColor by transition.animateColor(
        label = "txtColor",

    ) { complete ->
        if (!complete && !isCurrent) MaterialTheme.colorScheme.background else selectedColor
            ?: MaterialTheme.colorScheme.primary
    }
    // Same rule as the label color but gray for pending steps; this color is used only for the
    // circle border.
    val color by transition.animateColor(
        label = "color",

    ) { complete ->
        if (!complete && !isCurrent) Color.Gray else selectedColor
            ?: MaterialTheme.colorScheme.primary
    }
    // Only the current step shows a 1dp outline; other steps keep a zero-width stroke in the same
    // color.
    val borderStroke = if (isCurrent) {
        BorderStroke(1.dp, color)
    } else {
        BorderStroke(0.dp, color)
    }
    // Holds the label font size in remembered state, starting at 12.sp.
    var tSize = remember {
        mutableStateOf(12.sp)
    }
    ConstraintLayout(
        modifier = modifier
    ) {
        // The circle anchors the layout: the label hangs below it and the divider runs from its
        // right edge.
        val (circle, label, divider) = createRefs()
        Surface(
            modifier = Modifier
                .size(size.dp)
                .constrainAs(circle) {

                },
            shape = CircleShape,
            color = innerCircleColor,

            border = borderStroke
        ) {
            StepContent(isDone, modifier, step)
        }
        Text(
            modifier = Modifier
                .constrainAs(label) {
                    // Centers the label under the circle; a long label is cut to one line with an
                    // ellipsis.
                    top.linkTo(circle.bottom)
                    start.linkTo(circle.start)
                    end.linkTo(circle.end)
                },
            text = stepDescription,
            color = txtColor,
            fontSize = tSize.value,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )
        // The last step draws no connector, so a row of n steps has n - 1 lines.
        if (!isLast) {
            if (isRainbow) {
                // The divider color is transparent so that the gradient background shows;
                // fillToConstraints stretches it from the circle to the end of this step's
                // weighted cell, centered vertically on the circle.
                Divider(
                    modifier = Modifier
                        .constrainAs(divider) {
                            start.linkTo(circle.end)
                            end.linkTo(parent.end)
                            top.linkTo(circle.top)
                            bottom.linkTo(circle.bottom)
                            width = Dimension.fillToConstraints
                        }
                        .background(rainBowColor),
                    thickness = 1.dp,
                    color = Color.Transparent,
                )
            } else {
                // Uses the fill color, so the line after a done step matches that step's circle.
                Divider(
                    modifier = Modifier
                        .constrainAs(divider) {
                            start.linkTo(circle.end)
                            end.linkTo(parent.end)
                            top.linkTo(circle.top)
                            bottom.linkTo(circle.bottom)
                            width = Dimension.fillToConstraints
                        },
                    thickness = 1.dp,
                    color = innerCircleColor,
                )
            }
        }


    }
}

/**
 * Inside a step's circle: a check once the step is done, else its number.
 */
@Composable
fun StepContent(isComplete: Boolean, modifier: Modifier = Modifier, step: Int) {
    // The check icon is always tinted white, while the step number uses the default text color.
    Box(modifier = modifier, contentAlignment = Alignment.Center) {
        if (isComplete) {
            Icon(imageVector = Icons.Default.Check, contentDescription = null, tint = Color.White)
        } else {
            Text(text = step.toString(), fontSize = 12.sp)
        }
    }
}
