/*
 * Shared helpers for the app: date strings, subscription and trial checks, form validation,
 * navigation transitions, intents, stored invite ids, a daily background job and reverse
 * geocoding. The subscription helpers work on "yyyy-MM-dd" strings: getCurrent, expireOn and
 * addDaysToDateString produce them, and isExpired compares them as plain text, which hasAccess and
 * isInTestPeriod rely on. The invite-id functions all read and write the key "id" in the
 * "DYNAMIC_LINKS_PREFER" preferences file. Most helpers are stateless, and each call builds its
 * own formatter or system-service handle.
 */
package mz.cleanmind.com.core.utils

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.location.Geocoder
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.VibrationEffect
import android.os.Vibrator
import android.util.Log
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.core.EaseIn
import androidx.compose.animation.core.EaseOut
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween
import androidx.core.content.ContextCompat
import androidx.navigation.NavBackStackEntry
import androidx.work.Constraints
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.NetworkType
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks
import java.io.File
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import mz.cleanmind.com.R
import mz.cleanmind.com.core.domain.model.Location
import mz.cleanmind.com.core.domain.model.User
import mz.cleanmind.com.service.NotificationWorker

/**
 * Formats an epoch-millisecond value as "dd/MM/yyyy" in the device's default time zone and locale.
 */
fun convertMillisToDate(millis: Long): String {
    val formatter = SimpleDateFormat("dd/MM/yyyy")
    return formatter.format(Date(millis))
}


/**
 * Returns true only when there is an active network whose capabilities include Wi-Fi transport. It
 * returns false when there is no active network or its capabilities are unavailable.
 */
fun checkIfWifiConnected(context: Context): Boolean {
    val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    val network = connectivityManager.activeNetwork ?: return false
    val activeNetwork = connectivityManager.getNetworkCapabilities(network) ?: return false

    return when {
        activeNetwork.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> true
        else -> false
    }
}
/**
 * Plays a single 50 ms pulse at default amplitude. It does nothing when the service is missing or
 * the device has no vibrator.
 */
fun vibrate(context: Context) {
    val vibrator = ContextCompat.getSystemService(context, Vibrator::class.java)
    vibrator?.let {
        if (it.hasVibrator()) {
            val effect = VibrationEffect.createOneShot(50, VibrationEffect.DEFAULT_AMPLITUDE)
            it.vibrate(effect)
        }
    }
}

/**
 * The match is case-sensitive: only the exact lowercase keys are capitalised, and any other value
 * comes back unchanged.
 */
fun convertPackageToPortuguese(plan: String): String {
    return when (plan) {
        "premium" -> "Premium"
        "plus" -> "Plus"
        "basic" -> "Basic"
       else -> {
           plan
       }
    }
}

/**
 * Picks the largest whole unit, counting 4 weeks as a month. For example, 45 days gives 6 weeks
 * and 1 month, so "Plano Mensal"; 10 days gives 1 week, so "Plano Semanal"; 5 days gives "5 Dias",
 * and 0 gives "0 Dias".
 */
fun convertDaysToPortuguese(days: Int): String {

    val weeks = days / 7
    val remainingDays = days % 7
    val months = weeks / 4
    val remainingWeeks = weeks % 4

    return when {
        months > 0 -> {
            if (months == 1) "Plano Mensal" else "$months Meses"
        }

        weeks > 0 -> {
            if (weeks == 1) "Plano Semanal" else "$weeks Semanas"
        }

        else -> {
            if (remainingDays == 1) "1 Dia"
            else "$remainingDays Dias"
        }
    }
}

fun copyToClipboard(context: Context, text: String) {
    val clipboardManager = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
    // The "link" label is only a description of the clip; the pasted content is the text.
    val clip = ClipData.newPlainText("link", text)
    clipboardManager.setPrimaryClip(clip)
}

/**
 * Wraps the send intent in a chooser so the user picks the target app each time.
 */
fun inviteIntent(context : Context, message: String){
    val intent = Intent(Intent.ACTION_SEND)
    intent.putExtra(Intent.EXTRA_TEXT, message)
    intent.type = "text/plain"
    context.startActivity(Intent.createChooser(intent,"Share Via"))
}

// to start the process
fun startPeriodicWorkRequestJob(context: Context) {

    // The worker runs only while some network connection is available.
    val constraints =
        Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build()

    val workManager = WorkManager.getInstance(context)

    val periodicWorkRequest = PeriodicWorkRequest.Builder(
        NotificationWorker::class.java,
        1,TimeUnit.DAYS
    ).setConstraints(constraints).build()

    // Because the work is unique under this name with REPLACE, each call cancels any pending
    // schedule and starts a new one-day period from now.
    workManager.enqueueUniquePeriodicWork(
        "DOWNLOAD_QUESTION",
        ExistingPeriodicWorkPolicy.REPLACE,
         periodicWorkRequest
    )
}

/**
 * Renders minutes and zero-padded seconds separated by a dot, so 125 becomes "2.05" and 59 becomes
 * "0.59".
 */
fun formatSeconds(seconds: Int): String {
    val minutes = seconds / 60
    val remainingSeconds = seconds % 60
    val formattedSeconds = String.format("%02d", remainingSeconds)

    return "$minutes.$formattedSeconds"
}

fun openGmail(email: String = "contact@mailbox.example",context: Context) {
    // Open the mail app with the address as recipient
    val intent = Intent(Intent.ACTION_VIEW, Uri.parse("mailto:$email"))
    context.startActivity(intent)

}

/**
 * Keeps the characters before the UUID's first dash, which gives 8 hex characters of the random
 * value.
 */
fun generateReferenceCode(): String {
    val code = java.util.UUID.randomUUID()
    return code.toString().substring(0, 8)
}
/**
 * Day overflow is handled by Calendar, so adding 1 to the last day of a month rolls into the first
 * day of the next month. A negative daysToAdd moves the date backwards. An unparseable input
 * string ends in the catch branch.
 */
fun addDaysToDateString(specificDateString: String, daysToAdd: Int): String {
    val dateFormat = SimpleDateFormat("yyyy-MM-dd")

    return try {
        // Parse the specific date from the input string
        val specificDate = dateFormat.parse(specificDateString)

        // Set up a Calendar instance with the specific date
        val calendar = Calendar.getInstance().apply {
            time = specificDate
            add(Calendar.DAY_OF_MONTH, daysToAdd) // Add the specified days
        }

        // Get the updated date and format it to a string
        val updatedDate = calendar.time
        dateFormat.format(updatedDate)
    } catch (e: Exception) {
        e.printStackTrace()
        "" // Return an empty string in case of an error
    }
}

/**
 * Today's date in the same "yyyy-MM-dd" form that isExpired compares against.
 */
fun getCurrent(): String {
    val df = SimpleDateFormat("yyyy-MM-dd")
    val date = Date()
    return df.format(date)
}
/**
 * The trial ends one day after user.date. The user is in the trial only while that end date is
 * still after today.
 */
fun isInTestPeriod(user: User): Boolean {
   return try {
        val end = addDaysToDateString(user.date,1)
        Log.e("Test date", user.date)
        Log.e("Test End", end)
        Log.e("Test End", isExpired(end).toString())
        !isExpired(end)
    }catch (e : Exception){
        false
    }
}

/**
 * Text comparison works as date order because "yyyy-MM-dd" is fixed-width and zero-padded, with
 * the largest unit first. A date equal to today already counts as expired.
 */
fun isExpired(time : String): Boolean = time <= getCurrent()


/**
 * Access needs a non-empty plan and a buyAt date that is still after today, so buyAt is read as an
 * end date here.
 */
fun hasAccess(user: User): Boolean {
    Log.e("USER:", user.toString())
    Log.e("USER:", isExpired(user.buyAt).toString())
    return user.plan.isNotEmpty() && !isExpired(user.buyAt)
}

/**
 * Today plus the given number of days, in the same "yyyy-MM-dd" form that isExpired compares.
 */
fun expireOn(days : Int): String {
    val calendar: Calendar = Calendar.getInstance()
    calendar.add(Calendar.DAY_OF_YEAR, days)

    val df = SimpleDateFormat("yyyy-MM-dd")

    val resultDate = calendar.time
    return df.format(resultDate)
}


fun openWhatsapp(number : String,context: Context,text : String) {

    // The number and text are placed into the query string as given, without encoding.
    context.startActivity(
        Intent(
            Intent.ACTION_VIEW,
            Uri.parse("https://api.whatsapp.com/send?phone=$number&text=$text")
        )
    )

}

fun launchBrowser(context: Context, link: String) {
    val browserIntent = Intent(Intent.ACTION_VIEW, Uri.parse(link))
    context.startActivity(browserIntent)
}
/**
 * Listeners are registered with the activity, so they are removed when it stops. onSuccess runs
 * only when the intent carried link data. Failures and thrown exceptions are only logged or
 * ignored.
 */
fun checkDynamicLinks(intent: Intent, context: Activity,onSuccess: (String) -> Unit) {

    try{
        FirebaseDynamicLinks.getInstance()
            .getDynamicLink(intent)
            .addOnSuccessListener(context) { pendingDynamicLinkData ->

                if(pendingDynamicLinkData!=null){
                    val deepLink = pendingDynamicLinkData.link
                    Log.e("DynamicLinks", "$deepLink")
                    val userId = getUserIdInLink(deepLink.toString())
                    onSuccess(userId)

                }else{
                    Log.e("DynamicLinks", "Not DynamicLinks")
                }

            }.addOnFailureListener(context) { e ->
                Log.w("DynamicLinks", "getDynamicLink:onFailure", e)
            }
    }catch (e : Exception){

    }

}

/**
 * Returns everything after the first "id=", so ".../invite?id=abc123" yields "abc123", including
 * any later query parameters.
 */
fun getUserIdInLink(link: String): String {
    val idText = "id="
    val indexId  = link.indexOf(idText)
    val indexInitName = indexId + idText.length
    return link.substring(indexInitName)
}

fun getCreateLink(userId : String): String {
   return "https://play.google.com/store/apps/details?id=mz.cleanmind.com"
}

/**
 * Builds the Portuguese share text with the link after two line breaks.
 */
fun getShareMessage(link: String): String {
   return  "Descobri um aplicativo incrível\n\nBaixe agora na playstore: $link"

}

// Function to calculate percentage
fun getPercentage(value: Double, percentage: Double): Double {
    // Returns that share of value, so a value of 200 with 15 percent gives 30.0.
    return (percentage / 100.0) * value
}


/**
 * commit() writes synchronously, so getInviteId called right after sees the new id.
 */
fun setInviteId(context: Context, inviteId: String) {
    val sharedPreference =  context.getSharedPreferences("DYNAMIC_LINKS_PREFER", Context.MODE_PRIVATE)
    val editor = sharedPreference.edit()
    editor.putString("id", inviteId)
    editor.commit()
}


/**
 * Returns an empty string when no id has been stored.
 */
fun getInviteId(context: Context): String {
    val sharedPreference =  context.getSharedPreferences("DYNAMIC_LINKS_PREFER", Context.MODE_PRIVATE)
    return sharedPreference.getString("id","")?:""
}

fun removeInviteId(context: Context) {
    val sharedPreference =  context.getSharedPreferences("DYNAMIC_LINKS_PREFER", Context.MODE_PRIVATE)
    // Removes only the "id" key and leaves the preferences file in place.
    sharedPreference.edit().remove("id").commit()
}

fun toReadableDate(timestamp: Long): String {
    // Gives a 12-hour clock time with an AM/PM marker, using the device's locale and time zone.
    val dateFormat = SimpleDateFormat("hh:mm a", Locale.getDefault())
    val date = Date(timestamp)
    return dateFormat.format(date)
}

/**
 * Reads the "name" key through SharedPreferencesHelper, with an empty default.
 */
fun getUserName(context: Context): String {
    return SharedPreferencesHelper(context).getString("name","")
}

/**
 * Splits on runs of whitespace and keeps only the first word, lowercased except for its first
 * letter. For example, "  aBC dEF " becomes "Abc".
 */
fun formatUserName(fullName: String): String {
    val nameParts = fullName.trim().split("\\s+".toRegex())

    // Ensure the first letter is capitalized, and the rest of the letters are lowercase
    val formattedNameParts = nameParts.map { it.lowercase().capitalize() }

    // Return first name in capitalized format
    return formattedNameParts.firstOrNull() ?: ""
}

/**
 * Returns a localized error message or null when valid. After the blank check, the length includes
 * any inner or edge spaces.
 */
fun validateName(name: String?, context: Context): String? {
    val minLength = 3 // Minimum login length

    val maxLength = 30 // Maximum login length

    return when {
        name.isNullOrBlank() -> context.getString(R.string.the_name_can_be_empty)
        name.length < minLength -> {
            context.getString(R.string.name_too_short, minLength)
        }

        name.length > maxLength -> {
            context.getString(R.string.name_too_long, maxLength)
        }

        else -> null // No error
    }
}
/**
 * createTempFile inserts a unique number between the timestamped prefix and ".jpg", so two calls
 * in the same second still get separate files.
 */
@Throws(IOException::class)
fun Context.createImageFile(): File {
    val timeStamp = SimpleDateFormat("yyyyMMdd_HHmmss").format(Date())
    val imageFileName = "JPEG_${timeStamp}_"
    return File.createTempFile(imageFileName, ".jpg", externalCacheDir)
}

/**
 * Each field is checked on its own, so the day range 1..31 does not depend on the month. An empty
 * field gets the "empty" message, and a non-numeric or out-of-range field gets the "invalid" one.
 * The result is null only when all three fields pass.
 */
fun validateDateInputs(day: String, month: String, year: String, context: Context): DateValidationErrors? {
    var dayError: String? = null
    var monthError: String? = null
    var yearError: String? = null

    // Validate Day
    val dayInt = day.toIntOrNull()
    if (day.isEmpty()) {
        dayError = context.getString(R.string.error_day_empty)
    } else if (dayInt == null || dayInt !in 1..31) {
        dayError = context.getString(R.string.error_day_invalid)
    }

    // Validate Month
    val monthInt = month.toIntOrNull()
    if (month.isEmpty()) {
        monthError = context.getString(R.string.error_month_empty)
    } else if (monthInt == null || monthInt !in 1..12) {
        monthError = context.getString(R.string.error_month_invalid)
    }

    // Validate Year
    val yearInt = year.toIntOrNull()
    // Years from 1900 up to and including the current year are accepted.
    val currentYear = Calendar.getInstance().get(Calendar.YEAR)
    if (year.isEmpty()) {
        yearError = context.getString(R.string.error_year_empty)
    } else if (yearInt == null || yearInt !in 1900..currentYear) {
        yearError = context.getString(R.string.error_year_invalid)
    }

    // Return errors if any exist
    return if (dayError != null || monthError != null || yearError != null) {
        DateValidationErrors(dayError, monthError, yearError)
    } else {
        null // All fields are valid
    }
}
fun validateEmail(email: String, context: Context): String? {

    // Uses the platform email pattern and returns an error message only when the whole string
    // fails to match.
    return if (!android.util.Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
        context.getString(R.string.invalid_email_address)
    } else {
        null
    }
}
fun validatePassword(password: String,context: Context): String? {
    // Checks only the length; 8 characters is the shortest accepted value.
    return if (password.length < 8) {
        context.getString(R.string.the_password_must_have_at_least_8_characters)
    } else {
        null
    }
}
/**
 * A 300 ms linear fade-in runs at the same time as a slide toward the start edge, so new screens
 * enter from the end side.
 */
fun defaultEnterTransition(): AnimatedContentTransitionScope<NavBackStackEntry>.() -> EnterTransition {
    return {
        fadeIn(animationSpec = tween(300, easing = LinearEasing)) +
                slideIntoContainer(
                    animationSpec = tween(300, easing = EaseIn),
                    towards = AnimatedContentTransitionScope.SlideDirection.Start
                )
    }
}

/**
 * Mirrors the enter transition, fading out while sliding toward the start edge over 300 ms.
 */
fun defaultExitTransition(): AnimatedContentTransitionScope<NavBackStackEntry>.() -> ExitTransition {
    return {
        fadeOut(animationSpec = tween(300, easing = LinearEasing)) +
                slideOutOfContainer(
                    animationSpec = tween(300, easing = EaseOut),
                    towards = AnimatedContentTransitionScope.SlideDirection.Start
                )
    }
}

/**
 * The callback always runs on the main thread with a Location, whether the lookup finds an
 * address, finds none, or throws; only the addressLine text tells these outcomes apart.
 */
fun getAddressFromLocation(context: Context, latitude: Double, longitude: Double, callback: (Location) -> Unit) {
    val geocoder = Geocoder(context, Locale.getDefault())

    // Launch a coroutine on the IO thread
    CoroutineScope(Dispatchers.IO).launch {
        try {
            // Fetch the address from latitude and longitude
            val addresses = geocoder.getFromLocation(latitude, longitude, 1)
            val address = addresses?.firstOrNull()

            // Prepare the Location object
            val location = if (address != null) {
                Location(
                    latitude = latitude,
                    longitude = longitude,
                    addressLine = address.getAddressLine(0) ?: "",
                    city = address.locality,
                    state = address.adminArea,
                    country = address.countryName,
                    postalCode = address.postalCode,
                    knownName = address.featureName
                )
            } else {
                Location(
                    latitude = latitude,
                    longitude = longitude,
                    addressLine = "Address not found"
                )
            }

            // Switch to Main dispatcher to call the callback
            withContext(Dispatchers.Main) {
                callback(location)
            }
        } catch (e: Exception) {
            // Handle errors and switch to Main dispatcher for the callback
            withContext(Dispatchers.Main) {
                callback(
                    Location(
                        latitude = latitude,
                        longitude = longitude,
                        addressLine = "Error: ${e.localizedMessage}"
                    )
                )
            }
        }
    }
}
