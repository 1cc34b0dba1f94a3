/*
 * Room database holding only the HistoryCache table and handing out its HistoryDao.
 */
package mz.cleanmind.com.core.data.local.database

import androidx.room.Database
import androidx.room.RoomDatabase
import mz.cleanmind.com.core.data.local.dao.HistoryDao
import mz.cleanmind.com.core.data.local.entities.HistoryCache

/**
 * Changing HistoryCache needs a higher version plus a migration.
 */
@Database(
    entities = [HistoryCache::class],
    exportSchema = false,
    version = 1
)
abstract class PredictorDatabase: RoomDatabase() {
    abstract fun historyDao(): HistoryDao
}
