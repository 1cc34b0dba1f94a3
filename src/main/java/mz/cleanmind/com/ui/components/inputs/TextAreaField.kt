/*
 * Renders a labelled multi-line text input whose outline reflects focus and error state, with an
 * optional error message beneath it. The caller owns the text: the field shows value as given and
 * passes every edit out through onValueChange, so it only changes when the caller feeds the new
 * string back. Focus is tracked through one interaction source, which both the outline color and
 * the TextField read.
 */
package mz.cleanmind.com.ui.components.inputs

import androidx.compose.foundation.border
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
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
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * A non-null error acts as both flag and message: any string, even an empty one, turns the outline
 * red, puts the TextField into error state and prints that string below. Callers can pass their
 * own focusRequester to move focus into the field from code.
 */
@Composable
fun TextAreaField(
    modifier: Modifier = Modifier,
    fieldName:String,
    placeholder: String,
    keyboardOptions: KeyboardOptions,
    visualTransformation: VisualTransformation,
    value:String,
    error: String? = null,
    focusRequester: FocusRequester = FocusRequester.Default,
    onValueChange: (String) -> Unit
){
    // The source is remembered so the same instance survives recomposition. Passing it to the
    // TextField lets collectIsFocusedAsState see that field's focus changes.
    val interactionSource = remember { MutableInteractionSource() }
    val isFocused by interactionSource.collectIsFocusedAsState()
    val normalColor = if (isFocused) MaterialTheme.colorScheme.primary else Color.LightGray
    // Error takes priority over focus, so a focused field with error = "Required" still gets a red
    // outline.
    val color = if (error != null) Color.Red else normalColor
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(fieldName)
        // The visible outline is the 1dp border modifier. The TextField's own indicator lines are
        // set to transparent below, so only that border shows. Clipping before the border keeps
        // the filled background inside the rounded corners. The field is at least 160dp tall and
        // grows with its text up to 10 lines.
        TextField(
            value = value,
            onValueChange = onValueChange,
            label = { },
            modifier = Modifier
                .focusRequester(focusRequester)
                .fillMaxWidth()
                .heightIn(min = 160.dp)
                .clip(RoundedCornerShape(6.dp))
                .border(1.dp, color, RoundedCornerShape(6.dp)),
            textStyle = TextStyle(fontSize = 13.sp),
            placeholder = { Text(placeholder) },
            isError = error != null,
            visualTransformation = visualTransformation,
            keyboardOptions = keyboardOptions,
            singleLine = false,
            maxLines = 10,
            interactionSource = interactionSource,
            shape = RoundedCornerShape(6.dp),
            colors = TextFieldDefaults.colors(
                // --- Texto e cursor ---
                disabledTextColor = Color.White,
                cursorColor = Color.White,
                errorCursorColor = Color.White,

                // --- Bordas (Indicators) ---
                focusedIndicatorColor = Color.Transparent,
                unfocusedIndicatorColor = Color.Transparent, // Sem borda visível quando não focado
                disabledIndicatorColor = Color.Transparent, // Sem borda quando desabilitado
            )
        )

        // The message shows only when error is non-null, and it uses the same red as the outline.
        error?.let {
            Text(
                text = it,
                modifier = Modifier.padding(top = 2.dp),
                color = Color.Red,
                fontSize = 12.sp
            )
        }
    }
}
