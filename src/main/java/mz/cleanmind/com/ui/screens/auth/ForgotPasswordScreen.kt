/*
 * Shows a screen where the user enters an email address and asks for a password reset. The address
 * and its validation error live in local Compose state. Each keystroke re-validates the address
 * with validateEmail. Pressing the submit button validates the address once more and, if it
 * passes, hands it to authWithEmail. authWithEmail calls the view model and shows a toast.
 * Navigation away from the screen is left to the two callbacks passed in.
 */
package mz.cleanmind.com.ui.screens.auth

import android.content.Context
import android.widget.Toast
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBackIosNew
import androidx.compose.material.icons.outlined.Email
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import mz.cleanmind.com.core.utils.validateEmail
import mz.cleanmind.com.ui.components.inputs.InputField
import mz.cleanmind.com.ui.viewmodel.SignUpViewModel

/**
 * The view model defaults to one supplied by Hilt for the current navigation entry. Callers pass
 * only the two navigation callbacks unless a test or preview supplies its own SignUpViewModel.
 */
@Composable
fun ForgotPasswordScreen(
    authModel: SignUpViewModel = hiltViewModel(),
    onCreateAccount: () -> Unit,
    onBack: () -> Unit,
) {
    // Held with remember, so the typed text survives recomposition but starts empty again whenever
    // the screen re-enters composition.
    var email by remember { mutableStateOf("") }
    // A null value means no error, matching validateEmail's convention that null is a valid
    // address. InputField receives this value to decide whether to show an error.
    var emailError by remember { mutableStateOf<String?>(null) }
    // Captured once during composition so that the click handlers and authWithEmail can use it for
    // validation messages and the toast.
    val context = LocalContext.current

    Column(
        modifier = Modifier
            .fillMaxSize()
            .systemBarsPadding(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Top bar
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    start = 0.dp,
                    top = 15.dp, end = 16.dp,
                    bottom = 16.dp
                ),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top
        ) {
            // The nested Row keeps the back button and title together on the left. The outer Row's
            // SpaceBetween then pushes the text button to the right edge.
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                IconButton(
                    onClick = onBack,
                    modifier = Modifier.padding(start = 16.dp, end = 10.dp)
                ) {
                    Icon(imageVector = Icons.Filled.ArrowBackIosNew, contentDescription = "Back")
                }


                Text(
                    "Esqueceu sua senha",
                    fontSize = 18.sp,
                    fontWeight = FontWeight.SemiBold
                )
            }

            // Create account button
            TextButton(onClick = onCreateAccount) {
                Text(text = "Entrar")
            }
        }
        // A full-width 0.5 dp light-gray box acts as a divider under the top bar, with vertical
        // padding around it.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 15.dp, bottom = 30.dp)
                .height(0.5.dp)
                .background(Color.LightGray)
        )

        // Email field
        InputField(
            modifier = Modifier
                .padding(horizontal = 16.dp),
            fieldName = "Email",
            icon = Icons.Outlined.Email,
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Email),
            visualTransformation = VisualTransformation.None,
            value = email,
            error = emailError,
            onValueChange = {
                email = it
                emailError = validateEmail(it, context)
            }
        )

        // Fixed 24 dp gap between the email field and the submit button.
        Spacer(modifier = Modifier.size(24.dp))

        // Submit button
        Button(
            onClick = {
                emailError = validateEmail(email, context)
            if (validateEmail(email, context) == null) {
                // Reached only when validation returns null. An empty field or an address that
                // validateEmail rejects sets emailError instead and sends nothing.
                authWithEmail(authModel,email, context)
              }
            },
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp),
            shape = RoundedCornerShape(6.dp)
        ) {
            Text(text = "Enviar")
        }
    }
}

/**
 * Takes the view model and context as parameters because it sits outside the composable and cannot
 * read composition locals itself.
 */
private fun authWithEmail(authModel:SignUpViewModel, email: String, context: Context) {
    // Nothing returned by this call is read here. The confirmation below follows it directly,
    // without waiting on any outcome.
    authModel.sendPasswordResetEmail(email)
    // A short toast that uses the context captured from LocalContext during composition.
    Toast.makeText(
        context,
        "E-mail de recuperação de senha enviado",
        Toast.LENGTH_SHORT
    ).show()
}
