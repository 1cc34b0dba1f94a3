/*
 * One stored history entry: a float value with its time text.
 */
package mz.cleanmind.com.core.data.local.entities

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class HistoryCache (
    @PrimaryKey(autoGenerate = true)
    val id: Long,
    val value:Float,
    val time:String

    )
