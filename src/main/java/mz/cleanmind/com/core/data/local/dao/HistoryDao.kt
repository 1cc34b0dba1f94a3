/*
 * Room reads, saves and clears HistoryCache rows.
 */
package mz.cleanmind.com.core.data.local.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import mz.cleanmind.com.core.data.local.entities.HistoryCache

@Dao
interface HistoryDao{
    @Query("SELECT * FROM HistoryCache")
    fun getHistory(): List<HistoryCache>

    /**
     * With id 0 Room generates a new key; an existing id replaces that row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun setHistory(history: HistoryCache)

    @Query("DELETE FROM HistoryCache")
    fun deleteAll()

}
