/*
 * Reads the EXTRA_MESSAGE string from an incoming alarm broadcast and returns early when the
 * intent or that extra is absent.
 */
package mz.cleanmind.com.service

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

class AlarmReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent?) {


        val extras = intent?.getStringExtra("EXTRA_MESSAGE") ?: return
    }
}
