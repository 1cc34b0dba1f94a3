/*
 * Shows the payment screen for one entry of packagesList, with its price in MZN and a
 * nine-character phone field after a fixed +258 prefix. Pressing the button starts a payment
 * through PaymentViewModel. ScreenPayment keeps the typed number and an isProcessing flag as local
 * state. Once the flag is set, the button is replaced by ProcessLayout, which draws whatever
 * Response the view model returns. On failure, ProcessLayout's retry action clears the flag so the
 * button comes back. On success, control passes to the caller's onSuccess.
 */
package mz.cleanmind.com.ui.screens.payment

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import mz.cleanmind.com.R
import mz.cleanmind.com.core.data.network.dto.ResponsePay
import mz.cleanmind.com.core.utils.Response
import mz.cleanmind.com.core.utils.expireOn
import mz.cleanmind.com.core.utils.packagesList
import mz.cleanmind.com.ui.components.payment.ProcessingError
import mz.cleanmind.com.ui.components.payment.ProcessingInfo
import mz.cleanmind.com.ui.viewmodel.PaymentViewModel
import mz.cleanmind.com.ui.viewmodel.SignUpViewModel

/**
 * index must be a valid position in packagesList, or the lookup below throws.
 * authModel.currentUser must be non-null by the time the button is pressed, since its uid is read
 * with !!.
 */
@Composable
fun ScreenPayment(
    index: Int,
    onSuccess: () -> Unit,
    viewModel: PaymentViewModel = hiltViewModel(),
    authModel: SignUpViewModel = hiltViewModel()
) {
    var number by remember { mutableStateOf("") }
    var isProcessing by remember { mutableStateOf(false) }
    val packageCurrent = packagesList[index]
    // Read again on every recomposition. ProcessLayout gets whatever value this returns at that
    // moment, so the screen only follows payment progress when something makes this composable
    // recompose.
    val currentState = viewModel.getPaymentResponse()
    val context = LocalContext.current
    val focusRequester = remember { FocusRequester() }
    // Only the length is checked, not the characters. For example, "12345678" (eight characters)
    // keeps the button disabled, and any nine characters enable it.
    val isPhoneNumberValid = number.length == 9

    val keyboardController = LocalSoftwareKeyboardController.current

    // The Unit key makes this run once, when the screen enters composition. Effects run after
    // composition, so the focusRequester is already attached to the text field by then.
    LaunchedEffect(Unit) {
        focusRequester.requestFocus() // Garante que o foco está no campo ao iniciar
    }

    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(start = 20.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Row(
            verticalAlignment = Alignment.Bottom,
            horizontalArrangement = Arrangement.Start
        ) {
            Text(
                text = packageCurrent.price.toString(),
                fontSize = 35.sp,
                style = TextStyle(
                    fontWeight = FontWeight.W900,
                    letterSpacing = 2.sp
                )
            )
            Text(
                text = "MZN",
                modifier = Modifier.padding(start = 0.5.dp, bottom = 5.dp),
                fontSize = 18.sp,
                style = TextStyle(
                    fontWeight = FontWeight.W900,
                    letterSpacing = 2.sp
                )
            )
        }
        Spacer(modifier = Modifier.height(35.dp))
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Center
        ) {
            Text(
                text = "+258",
                style = TextStyle(
                    color = Color(0xFFED5355),
                    fontSize = 26.sp,
                    fontWeight = FontWeight.W900,
                    letterSpacing = 2.sp
                )
            )

            // take(9) caps the value at nine characters, so a tenth typed or pasted character is
            // dropped. KeyboardType.Number only picks the keyboard layout and does not filter out
            // non-digit input.
            BasicTextField(
                value = number,
                onValueChange = { newValue ->
                    number = newValue.take(9)
                },
                modifier = Modifier
                    .padding(start = 3.dp)
                    .focusRequester(focusRequester)
                    .onFocusChanged { focusState ->
                        if (focusState.isFocused) {
                        }
                    },
                textStyle = TextStyle(
                    color = MaterialTheme.colorScheme.onBackground,
                    fontSize = 26.sp,
                    fontWeight = FontWeight.W400,
                    letterSpacing = 2.sp
                ),
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
                cursorBrush = SolidColor(MaterialTheme.colorScheme.primary),
                singleLine = false,
                maxLines = 1
            )
        }

        // While a payment is in progress or its result is on screen, the button is hidden and the
        // status area appears instead.
        if (isProcessing) {
            ProcessLayout(
                currentState,
                { isProcessing = false },
                onSuccess
            )
        } else {
            // The order inside onClick is deliberate. Focus and the keyboard are released first so
            // the status area is not covered. isProcessing is set before makePayment so
            // ProcessLayout shows right away. The number is sent without the +258 prefix, and the
            // expiry is computed by expireOn from the package's durationDays.
            Button(
                onClick = {
                    focusRequester.freeFocus()
                    keyboardController?.hide()
                    isProcessing = true
                    viewModel.makePayment(
                        packageCurrent.price,
                        number,
                        authModel.currentUser!!.uid,
                        packageCurrent.name,
                        expireOn(packageCurrent.durationDays)
                    )
                },
                modifier = Modifier
                    .padding(start = 25.dp, top = 40.dp, end = 25.dp, bottom = 40.dp)
                    .fillMaxWidth(),
                enabled = isPhoneNumberValid && !isProcessing,
                shape = RoundedCornerShape(50.dp)
            ) {
                Text(text = "Pagar")
            }
        }
    }
}

/**
 * Converts a Response into a status block. The state is passed in rather than read here, so this
 * composable has no link to the view model.
 */
@Composable
fun ProcessLayout(
    currentState:Response<ResponsePay>,
    onTryAgain: () -> Unit,
    onSuccess: () -> Unit
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 24.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Any Response that is not Loading, Success or Failure draws nothing, leaving an empty
        // padded column under the field.
        when (currentState) {
            is Response.Loading -> {
                ProcessingInfo()
            }

            is Response.Success -> {
                // Success reuses the ProcessingError component, with a success animation and text.
                // Its button hands control to the caller through onSuccess.
                ProcessingError(
                    onClick = onSuccess,
                    title = "Pagamento feito com Sucesso",
                    description = "Parabéns! Seu pagamento foi concluído com sucesso. Agora, você tem acesso a todo o conteúdo do aplicativo",
                    actionButtonText = "Voltar no inicio",
                    animationRes = R.raw.animation_success
                )
            }

            is Response.Failure -> {
                // The view model's message is shown as-is. onTryAgain only resets isProcessing in
                // ScreenPayment, which brings back the button with the typed number kept. The view
                // model's state is not cleared here, so the next press depends on makePayment to
                // move the state forward.
                ProcessingError(
                    onClick = onTryAgain,
                    title = "Ocorreu um erro",
                    description = currentState.message,
                    actionButtonText = "Tente novamente",
                    animationRes = R.raw.animation_failed
                )
            }

            else -> {}
        }
    }
}
