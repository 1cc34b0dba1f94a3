/*
 * Checks the Room history DAO against an in-memory database, and one Firestore write through
 * UserRepositoryImpl to a user document that does not exist.
 */
package mz.cleanmind.com

import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.google.firebase.firestore.FirebaseFirestore
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import mz.cleanmind.com.core.data.local.database.PredictorDatabase
import mz.cleanmind.com.core.data.local.entities.HistoryCache
import mz.cleanmind.com.core.data.repository.UserRepositoryImpl
import mz.cleanmind.com.core.utils.Response
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith

/** The local history and the writes to a user's document. */
@RunWith(AndroidJUnit4::class)
class DataTest {
    private val app = ApplicationProvider.getApplicationContext<App>()

    @Test
    fun historyIsStoredReadInIdOrderAndCleared() {
        // Main-thread queries are allowed because the DAO calls below run directly on the test
        // thread.
        val history = Room.inMemoryDatabaseBuilder(app, PredictorDatabase::class.java).allowMainThreadQueries().build().historyDao()
        history.setHistory(HistoryCache(0, 2.5f, "2026-12-01"))
        history.setHistory(HistoryCache(0, 3f, "2026-12-02"))
        // Both rows were inserted with id 0 and come back as 1 and 2, so an id of 0 lets Room
        // assign the key in insertion order.
        assertEquals(listOf(HistoryCache(1, 2.5f, "2026-12-01"), HistoryCache(2, 3f, "2026-12-02")), history.getHistory())
        history.deleteAll()
        assertEquals(emptyList<HistoryCache>(), history.getHistory())
    }

    @Test
    fun aWriteToAMissingUserDocumentReportsItsFailure() = runBlocking {
        val users = FirebaseFirestore.getInstance().collection("users")
        // toList collects every emission and only the last is checked; it is passed as the message
        // so that a failure shows what came instead.
        val phone = UserRepositoryImpl(users, app).updateSingle("no-such-user", "phone", "841234567").toList()
        assertTrue(phone.last().toString(), phone.last() is Response.Failure)
    }
}
