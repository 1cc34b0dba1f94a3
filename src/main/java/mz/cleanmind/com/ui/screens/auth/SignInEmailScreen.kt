/*
 * Compose sign-in screen that collects an email and a password, checks each field on every
 * keystroke and again on submit, and passes valid credentials to the view model's
 * signInWithEmailAndPassword. The view model's signUpResponse drives what the screen shows. It is
 * read each time the screen recomposes: Loading swaps the submit button for a progress indicator,
 * Success calls onAuthSuccess, and Failure shows the message in a toast and restores the button.
 * The back, register and forgot-password actions are passed straight to the caller's lambdas.
 */
package mz.cleanmind.com.ui.screens.auth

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
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.ArrowLeft
import androidx.compose.material.icons.outlined.Email
import androidx.compose.material.icons.outlined.Lock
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
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import mz.cleanmind.com.core.utils.Response
import mz.cleanmind.com.core.utils.validateEmail
import mz.cleanmind.com.core.utils.validatePassword
import mz.cleanmind.com.ui.components.inputs.InputField
import mz.cleanmind.com.ui.components.progress.CenterHorizontal
import mz.cleanmind.com.ui.viewmodel.SignUpViewModel

/**
 * The view model defaults to a Hilt-provided instance, so callers normally pass only the four
 * navigation callbacks.
 */
@Composable
fun SignInEmailScreen(
    authModel: SignUpViewModel = hiltViewModel(),
    onCreateAccount: () -> Unit,
    onForgot: () -> Unit,
    onBack: () -> Unit,
    onAuthSuccess: () -> Unit
)
{
    // Set to true only by a Loading response and back to false only by a Failure response, so a
    // Success leaves it at whatever value it already had.
    var isLoading by remember { mutableStateOf(false) }
    var email by remember { mutableStateOf("") }
    // A null error means the field is shown as valid, so a field that has never been edited shows
    // no error until the submit button runs the validators.
    var emailError by remember { mutableStateOf<String?>(null) }
    var password by remember { mutableStateOf("") }
    var passwordError by remember { mutableStateOf<String?>(null) }
    val context = LocalContext.current

    // React to the latest sign-in result and reset it once handled
    when(val response = authModel.signUpResponse){
        is Response.Success->{
            onAuthSuccess()
            authModel.signUpResponse = Response.Empty
        }
        is Response.Loading->{
            isLoading = true
        }
        is Response.Failure->{
            Toast.makeText(context, response.message, Toast.LENGTH_SHORT).show()
            isLoading = false
            authModel.signUpResponse = Response.Empty
        }
        else -> {}
    }

    Column(
        modifier = Modifier
            .fillMaxSize()
            .systemBarsPadding(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row (modifier = Modifier
            .fillMaxWidth()
            .padding(
                start = 0.dp,
                top = 15.dp,
                end = 16.dp,
                bottom = 16.dp,
            ),horizontalArrangement = Arrangement.SpaceBetween,

            verticalAlignment = Alignment.Top,

            ){
            Row (horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically){
                IconButton(
                    onClick = onBack,
                    modifier =Modifier.padding(
                        start = 16.dp,
                        end = 10.dp,

                    )
                ){
                    Icon(Icons.Outlined.ArrowLeft,null, modifier = Modifier
                        .width(38.dp)
                        .height(38.dp))
                }
                Text("Login",fontSize = 18.sp, fontWeight = FontWeight.SemiBold)
            }
            TextButton(onClick = onCreateAccount) {
                Text("Register",fontSize = 18.sp, fontWeight = FontWeight.SemiBold)
            }
        }
        // A full-width box 0.5dp tall with a light grey background, drawn as a divider under the
        // header.
        Box(modifier = Modifier
            .fillMaxWidth()
            .padding(top = 15.dp, bottom = 30.dp)
            .height(0.5.dp)
            .background(Color.LightGray)
            )


            InputField(modifier = Modifier.padding(horizontal = 16.dp),
                fieldName = "Email",
                icon = Icons.Outlined.Email,
                keyboardOptions = KeyboardOptions(
                    keyboardType = KeyboardType.Email
                ),
                visualTransformation = VisualTransformation.None,
                value = email,
                error = emailError,
                onValueChange = {
                    email = it
                    emailError = validateEmail(it,context)
                }
            );
            InputField(modifier = Modifier.padding(
                horizontal = 16.dp,
                vertical = 15.dp
            ),
                fieldName = "Password",
                icon = Icons.Outlined.Lock,
                keyboardOptions = KeyboardOptions(
                    keyboardType = KeyboardType.Password
                ),
                visualTransformation = PasswordVisualTransformation(),
                value = password,
                error = passwordError,
                onValueChange = {
                    password = it
                    passwordError = validatePassword(it,context)
                }
            );



        Spacer(modifier = Modifier.size(24.dp))
        // While a request is in progress, the button is replaced by a progress indicator, so the
        // user cannot submit a second time.
        if(isLoading){
            CenterHorizontal();
        }
        else{
            // Both fields are validated again at submit, because a field the user never touched
            // still has a null error. If the form is untouched, both validators run on empty
            // strings, and sign-in is called only if both return null.
            Button(onClick = {

                emailError = validateEmail(email,context);
                passwordError = validatePassword(password,context);

                if(emailError == null && passwordError == null){
                    authWithEmail(authModel,email,password)
                }
            }, modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp),
                shape = RoundedCornerShape(6.dp)){
                Text("Register")
            }
        }

        // Puts the forgot-password link below the submit button or progress indicator.
        Row (horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.Top){
            TextButton(onClick = onForgot, modifier = Modifier.padding(
                start = 9.dp,
            )) {
                Text("Forgot Password?")
            }
        }

    }
}

/**
 * Forwards the credentials to the view model and returns nothing. The result arrives later through
 * signUpResponse, which the when block at the top of the screen handles.
 */
private fun authWithEmail(authModel: SignUpViewModel, email: String, password: String) {
    authModel.signInWithEmailAndPassword(email,password);

}
