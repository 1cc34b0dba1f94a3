/*
 * Draws a labeled text input with a leading icon and a rounded colored border, plus an optional
 * red message below it. The caller owns the text: it passes the current value and gets each edit
 * through onValueChange, so the field shows only what the caller stores back. Focus state from the
 * field's own interaction source and the error argument together pick one color, which the border
 * and the icon share.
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
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * Any non-null error, even an empty string, turns on the error state and adds the message line;
 * focusRequester is attached to the text field so a caller holding it can request focus here.
 */
@Composable
fun InputField(
    modifier: Modifier = Modifier,
    fieldName: String,
    icon: ImageVector,
    keyboardOptions: KeyboardOptions,
    visualTransformation: VisualTransformation,
    value: String,
    error: String? = null,
    focusRequester: FocusRequester = FocusRequester.Default,
    onValueChange: (String) -> Unit
) {

    // One shape is used for clip, border and the TextField shape, so the background and the
    // outline keep the same corners.
    val shape = RoundedCornerShape(6.dp)

    // Remembered so the same source survives recomposition; a fresh source would lose the recorded
    // focus, and isFocused would read false.
    val interaction = remember { MutableInteractionSource() }
    val isFocused by interaction.collectIsFocusedAsState()

    // Branch order sets priority: error beats focus, so a focused field with error "Required" is
    // still drawn red.
    val borderColor = when {
        error != null-> Color.Red
        isFocused -> MaterialTheme.colorScheme.primary
        else -> Color.LightGray
    }

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The built-in indicator colors are transparent so the custom border is the only outline.
        TextField(
            value = value,
            onValueChange = onValueChange,
            modifier = Modifier
                .focusRequester(focusRequester)
                .fillMaxWidth()
                .clip(shape)
                .border(1.dp, borderColor, shape),
            readOnly = false,
            textStyle = TextStyle(fontSize = 13.sp),
            label = { Text(fieldName) },
            leadingIcon = { Icon(imageVector = icon, contentDescription = null, tint = borderColor) },
            isError = error != null,
            visualTransformation = visualTransformation,
            keyboardOptions = keyboardOptions,
            maxLines = 2,
            interactionSource = interaction,
            shape = shape,
            colors = TextFieldDefaults.colors(
                disabledTextColor = Color.White,
                cursorColor = Color.White,
                errorCursorColor = Color.White,
                focusedIndicatorColor = Color.Transparent,
                unfocusedIndicatorColor = Color.Transparent,
                disabledIndicatorColor = Color.Transparent
            )
        )

        // The message line exists only while error is non-null, so the column grows and shrinks
        // with it.
        if (error != null) {

            Text(
                text = error,
                modifier = Modifier.padding(top = 2.dp),
                color = Color.Red,
                fontSize = 12.sp
            )
        }
    }
}
