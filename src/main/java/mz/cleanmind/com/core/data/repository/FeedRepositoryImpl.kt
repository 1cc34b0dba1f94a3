package mz.cleanmind.com.core.data.repository

import androidx.paging.PagingConfig
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.CollectionReference
import javax.inject.Inject
import mz.cleanmind.com.core.data.paging.ProductsPagingSource

/**
 * The feed's sources, as its factory passes them. No screen reads the feed yet.
 */
class FeedRepositoryImpl @Inject constructor(
    private val source: ProductsPagingSource,
    private val config: PagingConfig,
    private val feedRef: CollectionReference,
    private val auth: FirebaseAuth
)
