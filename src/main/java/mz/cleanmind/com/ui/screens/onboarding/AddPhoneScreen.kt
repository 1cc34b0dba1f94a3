/*
 * Onboarding screen that collects a phone number and country code and saves both to the signed-in
 * user's record. The text and the picked country code live in remembered Compose state inside
 * AddPhoneScreen. The button hands their values at click time to onContinue. onContinue writes
 * each value through SignUpViewModel, calls onNext to move on, then asks OnboardingViewModel to
 * schedule the alarm job.
 */
package mz.cleanmind.com.ui.screens.onboarding

import android.util.Log
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import com.weldara.countrypicker.CountryPickerOutlinedTextField
import mz.cleanmind.com.R
import mz.cleanmind.com.ui.viewmodel.OnboardingViewModel
import mz.cleanmind.com.ui.viewmodel.SignUpViewModel

/**
 * Both view models default to Hilt-provided instances, so callers normally pass only onNext.
 */
@Composable
fun AddPhoneScreen(
    authModel: SignUpViewModel = hiltViewModel(),
    onboardingViewModel: OnboardingViewModel = hiltViewModel(),
    onNext: () -> Unit
) {
    // phone keeps the raw typed text as entered, with no formatting or validation.
    var phone by remember { mutableStateOf("") }
    // countryCode stays empty until the picker reports a selection, so pressing the button first
    // saves an empty string for it.
    var countryCode by remember { mutableStateOf("") }
    var selectedCountry by remember { mutableStateOf<String?>(null) }
    val focusRequester = remember { FocusRequester() }

    // The Box lets the Column sit at the top while the button row aligns to the bottom edge.
    // imePadding lifts that bottom row above the on-screen keyboard.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .systemBarsPadding()
            .imePadding(),
        contentAlignment = Alignment.TopStart
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 20.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Title
            Text(
                text = stringResource(id = R.string.add_number),
                modifier = Modifier
                    .padding(start = 16.dp, top = 16.dp),
                fontSize = 25.sp,
                fontWeight = FontWeight.Bold
            )

            // Description
            Text(
                text = stringResource(id = R.string.add_description_number),
                modifier = Modifier.padding(start = 16.dp, top = 10.dp)
            )

            // Country-aware phone input
            CountryPickerOutlinedTextField(
                value = phone,
                onValueChange = { phone = it },
                onCountrySelected = {
                    countryCode = it.countryCode
                    println("País selecionado: ${it.countryCode}")
                    println("País selecionado: ${it.countryName}")
                    println("País selecionado: ${it.countryFlag}")
                },
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 16.dp, top = 25.dp, end = 16.dp)
            )
        }

        // Action button
        Row(
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .padding(top = 10.dp, bottom = 30.dp)
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.Top
        ) {
            // The lambda reads phone and countryCode when clicked, so it sends the latest state
            // rather than the state from first composition.
            Button(onClick = { onContinue(authModel, phone, countryCode, onNext ,onboardingViewModel)  }) {
                Text(text = stringResource(id = R.string.add_number_save))
            }
        }
    }
}

/**
 * The two fields are sent as two separate update calls, each keyed by a field name and the current
 * user's uid.
 */
private fun onContinue(authModel: SignUpViewModel, phone: String, countryCode: String, onNext : () -> Unit, onboardingViewModel: OnboardingViewModel) {

    authModel.updateSingleUser(authModel.currentUser!!.uid,"phone", phone)
    authModel.updateSingleUser(authModel.currentUser!!.uid,"countryCode", countryCode)
    // onNext runs before scheduling, so navigation has already happened when setAlarmSchedulerJob
    // is called.
    onNext()
    // Any Exception from scheduling is only logged under the "LOG" tag. It does not undo the saved
    // fields or the navigation.
    try {
        onboardingViewModel.setAlarmSchedulerJob()
    }catch (e : Exception) {
        Log.e("LOG",e.toString())
    }
}
