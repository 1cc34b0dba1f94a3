package mz.cleanmind.com.core.data.paging

import javax.inject.Inject

/**
 * The source that FeedRepositoryImpl pages the feed from. No screen reads the feed yet, so it
 * loads nothing.
 */
class ProductsPagingSource @Inject constructor()
