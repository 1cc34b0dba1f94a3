/*
 * Renders a labelled text input with a rounded outline and an optional error line under it. The
 * caller owns the text: edits only go out through onValueChange, and edits longer than maxLength
 * are dropped, so the shown value changes only when the caller passes a new value back in. Focus
 * is tracked through an interaction source shared with the inner TextField, and the outline color
 * follows focus unless an error is set.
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
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

@Composable
fun TextInputField(
    modifier: Modifier = Modifier,
    fieldName: String,
    placeholder: String,
    keyboardOptions: KeyboardOptions,
    visualTransformation: VisualTransformation,
    value: String,
    error: String? = null,
    showErrorText: Boolean = false,
    maxLength: Int? = null,
    focusRequester: FocusRequester = FocusRequester.Default,
    onValueChange: (String) -> Unit
) {

    // Remembered so the same source survives recomposition; the TextField writes its focus events
    // here and isFocused reads them back.
    val interactionSource = remember { MutableInteractionSource() }
    val isFocused by interactionSource.collectIsFocusedAsState()

    // Cor base da borda (foco ou normal)
    val normalColor = if (isFocused)
        // An error outranks focus: when error is non-null the outline is red, whether the field is
        // focused or not.
        MaterialTheme.colorScheme.primary
    else
        Color.LightGray

    // Cor final (substitui pelo erro se necessário)
    val color = if (error != null) Color.Red else normalColor

    Column(modifier = modifier, verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {

        Text(fieldName, fontWeight = FontWeight.SemiBold, modifier = Modifier.padding(bottom = 5.dp))

        // The default indicator lines are made transparent below, so the 1.5dp border drawn in the
        // same 12dp shape is the only outline.
        TextField(
            value = value,
            onValueChange = { newValue ->
                if (maxLength == null || newValue.length <= maxLength) {
                    // An over-long edit is ignored, not cut short. With maxLength 5 and value
                    // "abcde", typing "f" gives "abcdef" (6 characters), nothing is forwarded, and
                    // the field keeps "abcde".
                    onValueChange(newValue)
                }
            },
            interactionSource = interactionSource,
            textStyle = TextStyle(fontSize = 15.sp),
            visualTransformation = visualTransformation,
            keyboardOptions = keyboardOptions,
            modifier = Modifier
                .focusRequester(focusRequester)
                .fillMaxWidth()
                .clip(RoundedCornerShape(12.dp))
                .border(1.5.dp, color, RoundedCornerShape(12.dp)),
            label = {},
            placeholder = {
                if (placeholder.isNotEmpty()) {
                    // An empty placeholder shows nothing instead of an empty Text.
                    Text(placeholder)
                }
            },
            isError = error != null,
            maxLines = 2,
            shape = RoundedCornerShape(12.dp),
            colors = TextFieldDefaults.colors(
                disabledTextColor = Color.White,
                cursorColor = Color.White,
                errorCursorColor = Color.White,
                focusedIndicatorColor = Color.Transparent,
                unfocusedIndicatorColor = Color.Transparent,
                disabledIndicatorColor = Color.Transparent
            )
        )

        // Mensagem de erro
        if (error != null && showErrorText) {
            // Shown only when showErrorText is true as well. Otherwise the error just turns the
            // outline red and sets isError.
            Text(
                text = error,
                color = Color.Red,
                fontSize = 12.sp,
                modifier = Modifier.padding(start = 4.dp, top = 2.dp)
            )
        }
    }
}
