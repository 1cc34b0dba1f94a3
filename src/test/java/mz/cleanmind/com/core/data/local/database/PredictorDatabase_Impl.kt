/*
 * Hands Room a ready open helper, invalidation tracker and DAO for PredictorDatabase: the helper's
 * callback creates the single HistoryCache table at schema version 1, the tracker watches that
 * table, and historyDao builds a HistoryDao_Impl over this database.
 */
package mz.cleanmind.com.core.data.local.database

import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import mz.cleanmind.com.core.data.local.dao.HistoryDao
import mz.cleanmind.com.core.data.local.dao.HistoryDao_Impl

/**
 * For the tests only: the class that Room's annotation processor writes for PredictorDatabase,
 * with the table that the HistoryCache entity declares under Room's default name.
 */
class PredictorDatabase_Impl : PredictorDatabase() {
    override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper =
        config.sqliteOpenHelperFactory.create(
            SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name)
                .callback(object : SupportSQLiteOpenHelper.Callback(1) {
                    override fun onCreate(db: SupportSQLiteDatabase) = db.execSQL(
                        "CREATE TABLE IF NOT EXISTS `HistoryCache` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `value` REAL NOT NULL, `time` TEXT NOT NULL)"
                    )

                    // The callback's version is 1, so a file this helper created never needs
                    // upgrading.
                    override fun onUpgrade(db: SupportSQLiteDatabase, oldVersion: Int, newVersion: Int) {}
                }).build()
        )

    /**
     * Only HistoryCache is listed, so only writes to it invalidate observed queries.
     */
    override fun createInvalidationTracker() = InvalidationTracker(this, "HistoryCache")

    override fun clearAllTables() {}

    override fun historyDao(): HistoryDao = HistoryDao_Impl(this)
}
