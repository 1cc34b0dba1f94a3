/*
 * Draws one labelled text input with a leading edit icon and a 2dp rounded border that is red when
 * an error message is given, the theme's primary color while focused, and light gray otherwise.
 * The caller owns the text: the shown value comes in as a parameter and each edit goes out through
 * onValueChange, so typed text appears only once the caller passes it back. A non-null error also
 * puts the TextField into its error state and prints the message in small red text below the
 * field.
 */
package mz.cleanmind.com.ui.components.inputs

import androidx.compose.foundation.border
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * The keyboard type and the visual transformation come entirely from the caller, and nothing here
 * filters the characters typed before they reach onValueChange.
 */
@Composable
fun InputNumberField(
    modifier: Modifier = Modifier,
    fieldName: String,
    keyboardOptions: KeyboardOptions,
    visualTransformation: VisualTransformation,
    value: String,
    error: String? = null,
    focusRequester: FocusRequester = FocusRequester.Default,
    onValueChange: (String) -> Unit,
) {
    // This one remembered source is handed to the TextField below, so the focus state read from it
    // follows that field's focus changes.
    val interactionSource = remember { MutableInteractionSource() }
    val isFocused by interactionSource.collectIsFocusedAsState()

    val normalColor = if (isFocused) {
        MaterialTheme.colorScheme.primary
    } else {
        Color.LightGray
    }

    // An error outranks focus, so a focused field with an error still gets a red border rather
    // than the primary color.
    val color = when {
        error != null -> Color.Red
        else -> normalColor
    }

    // Only the TextField's own shape uses this value, while the clip and border below each build
    // their own equal 6dp shape.
    val shape = RoundedCornerShape(6.dp)

    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        TextField(
            value = value,
            onValueChange = onValueChange,
            modifier = Modifier
                .focusRequester(focusRequester)
                .fillMaxWidth()
                .clip(RoundedCornerShape(6.dp))
                .border(
                    width = 2.dp,
                    color = color,
                    shape = RoundedCornerShape(6.dp)
                ),
            enabled = true,
            readOnly = false,
            textStyle = TextStyle(fontSize = 15.sp, fontWeight = FontWeight.Bold),
            label = { Text(fieldName) },
            leadingIcon = {
                Icon(imageVector = Icons.Filled.Edit, contentDescription = null)
            },
            isError = error != null,
            visualTransformation = visualTransformation,
            keyboardOptions = keyboardOptions,
            singleLine = false,
            maxLines = 1,
            interactionSource = interactionSource,
            shape = shape
        )

        // This row exists only while error is non-null, so the column grows taller whenever an
        // error message is shown.
        if (error != null) {
            Text(
                text = error,
                color = Color.Red,
                fontSize = 12.sp,
                modifier = Modifier.padding(top = 2.dp)
            )
        }
    }
}
