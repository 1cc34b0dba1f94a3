package mz.cleanmind.com.core.data.repository

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import dagger.hilt.android.qualifiers.ApplicationContext
import java.time.ZoneId
import javax.inject.Inject
import mz.cleanmind.com.core.domain.model.AlarmItem
import mz.cleanmind.com.service.AlarmReceiver

/**
 * Sets an exact alarm that wakes AlarmReceiver at the item's time with its message. The item's
 * time is read in the device's time zone.
 */
class AndroidAlarmScheduler @Inject constructor(
    @ApplicationContext private val context: Context
) {
    private val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager

    fun schedule(item: AlarmItem) {
        val intent = Intent(context, AlarmReceiver::class.java).putExtra("EXTRA_MESSAGE", item.message)
        alarmManager.setExactAndAllowWhileIdle(
            AlarmManager.RTC_WAKEUP,
            item.time.atZone(ZoneId.systemDefault()).toInstant().toEpochMilli(),
            PendingIntent.getBroadcast(
                context,
                item.hashCode(),
                intent,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )
        )
    }
}
