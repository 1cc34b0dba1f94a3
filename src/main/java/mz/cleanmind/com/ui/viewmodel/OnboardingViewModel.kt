/*
 * Backs the onboarding screens by storing and reading small values in shared preferences and by
 * starting alarms and periodic work. Each preference method builds a new SharedPreferencesHelper
 * from the application context, so no helper instance is kept between calls. Setters run inside
 * viewModelScope and return the launched Job, while getters return the stored value directly. A
 * Response<Boolean> is held in Compose state for the UI to read through getState.
 */
package mz.cleanmind.com.ui.viewmodel

import android.app.Application
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch
import mz.cleanmind.com.core.data.repository.AndroidAlarmScheduler
import mz.cleanmind.com.core.domain.model.AlarmItem
import mz.cleanmind.com.core.domain.repository.UserRepository
import mz.cleanmind.com.core.utils.Response
import mz.cleanmind.com.core.utils.SharedPreferencesHelper
import mz.cleanmind.com.core.utils.startPeriodicWorkRequestJob

@HiltViewModel
class OnboardingViewModel @Inject constructor(
    private val app: Application,
    private val alarmScheduler: AndroidAlarmScheduler,
    private val userRepository: UserRepository
) : ViewModel() {

    /**
     * Compose state, so composables that read getState recompose when the value changes; it starts
     * as Response.Empty.
     */
    private val _state = mutableStateOf<Response<Boolean>>(Response.Empty)

    private fun setState(response: Response<Boolean>) {
        _state.value = response
    }

    fun getState(): Response<Boolean> {
        return _state.value
    }

    /**
     * The stage argument is the preference key and categoryIndex is the value, which is the
     * reverse of the parameter order.
     */
    fun setInt(categoryIndex: Int, stage: String) = viewModelScope.launch {
        val sharedPrefsHelper = SharedPreferencesHelper(app.applicationContext)
        sharedPrefsHelper.setInt(stage, categoryIndex)
    }

    fun getInt(stage: String): Int {
        val sharedPrefsHelper = SharedPreferencesHelper(app.applicationContext)
        // A key that was never written reads as 0.
        return sharedPrefsHelper.getInt(stage, 0)
    }

    fun setString(key: String, value: String) = viewModelScope.launch {
        val sharedPrefsHelper = SharedPreferencesHelper(app.applicationContext)
        sharedPrefsHelper.setString(key, value)
    }

    fun getString(key: String): String {
        val sharedPrefsHelper = SharedPreferencesHelper(app.applicationContext)
        return sharedPrefsHelper.getString(key, "")
    }

    fun setAlarmScheduler(alarmItem: AlarmItem) {
        // Passes the item straight to the scheduler and changes no state in this view model.
        alarmScheduler.schedule(alarmItem)
    }

    fun setAlarmSchedulerJob() {
        // Hands the Application to the shared work helper, which schedules the recurring job.
        startPeriodicWorkRequestJob(app)
    }

    fun showAffiliate(): Boolean {
        val sharedPrefsHelper = SharedPreferencesHelper(app.applicationContext)
        // Reads false until showAffiliateState has stored a value under this same key.
        return sharedPrefsHelper.getBoolean("SHOULD_SHOW_AFFILIATE", false)
    }

    fun showAffiliateState(state: Boolean) {
        val sharedPrefsHelper = SharedPreferencesHelper(app.applicationContext)
        sharedPrefsHelper.setBoolean("SHOULD_SHOW_AFFILIATE", state)
    }

    fun isPremium(): Boolean {
        val sharedPrefsHelper = SharedPreferencesHelper(app.applicationContext)
        // Reads false when IS_PAID has never been written, and nothing in this class writes it.
        return sharedPrefsHelper.getBoolean("IS_PAID", false)
    }

}
