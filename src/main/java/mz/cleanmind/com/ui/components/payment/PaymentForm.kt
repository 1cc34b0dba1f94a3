/*
 * Collects a phone number in a text field, checks its length and passes it to the onPay callback.
 * Each edit goes through onChange, which stores the text and sets an error message unless the text
 * is exactly 9 characters long. That message turns on the field's error styling and a red line of
 * text below it. The button checks the length again before calling onPay, so pressing it on the
 * untouched empty field also shows the error.
 */
package mz.cleanmind.com.ui.components.payment

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import mz.cleanmind.com.ui.components.buttons.NextButton

@Composable
fun PaymentForm(
    modifier: Modifier,
    onPay: (String)->Unit
){
    var text by remember { mutableStateOf("") }
    // An empty string means no error; any other value both marks the field as invalid and is shown
    // as the message.
    var error by remember { mutableStateOf("") }
    var keyboardState by remember { mutableStateOf(true) }
    fun onChange(input: String) {
        text = input
        // For example, "84123" (5 characters) sets the message, while "841234567" (9 characters)
        // clears it.
        error = when {
            input.length != 9 -> "Por favor, insira um número de 9 dígitos"
            else -> ""
        }
    }
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        TextField(
            value = text,
            onValueChange = {onChange(it)},
            modifier = Modifier
                .fillMaxWidth()
                .onFocusChanged {
                    keyboardState = it.isFocused
                },
            label = { Text("Número de telefone") },
            keyboardOptions = KeyboardOptions.Default.copy(keyboardType = KeyboardType.Number),
            isError = error.isNotEmpty()
        )
        // Shown only while an error exists, so the button moves down when the message appears.
        if(error.isNotEmpty()){
            Text(
                text = error, modifier = Modifier
                    .padding(8.dp),
                color = Color.Red
            )
        }
        Spacer(modifier = Modifier.padding(8.dp))
        NextButton(
            modifier = Modifier.fillMaxWidth(),
            text = "Processar Pagamento",
            textColor = MaterialTheme.colorScheme.onBackground,
        ){
            // This check is needed because onChange runs only on edits: without it, pressing the
            // button before typing anything would skip validation.
            if(text.length == 9) onPay(text) else {
                error = "Por favor, insira um número de 9 dígitos"
            }
        }
    }
}
