/*
 * Loads pages of enriched announces from the DAO using keyset paging, where each key is the
 * timestamp and destination hash of a boundary row. Refresh and append loads call the older-page
 * query after the key, or with null cursor fields when there is no key. Prepend loads call the
 * newer-page query and reverse its rows. A page counts as having more data only when it comes back
 * full, and that decides which boundary keys are emitted. The filters are fixed for each instance,
 * so changing them needs a new source.
 */
package network.columba.app.data.repository

import androidx.paging.PagingSource
import androidx.paging.PagingState
import java.util.concurrent.CancellationException
import network.columba.app.data.db.dao.AnnounceDao
import network.columba.app.data.model.EnrichedAnnounce

class AnnouncePagingSource(
    private val announceDao: AnnounceDao,
    private val nodeTypes: List<String>,
    private val searchQuery: String,
    private val interfaceTypes: List<String>,
) : PagingSource<AnnounceCursor, EnrichedAnnounce>() {
    /**
     * Returning null makes every refresh, including one after invalidation, start again from the
     * first page instead of near the current scroll position.
     */
    override fun getRefreshKey(state: PagingState<AnnounceCursor, EnrichedAnnounce>): AnnounceCursor? = null

    override suspend fun load(params: LoadParams<AnnounceCursor>): LoadResult<AnnounceCursor, EnrichedAnnounce> =
        try {
            val cursor = params.key
            val rows =
                when (params) {
                    is LoadParams.Prepend -> {
                        // A prepend without a key yields an empty page.
                        if (cursor == null) {
                            emptyList()
                        } else {
                            announceDao.getAnnouncesNewerPage(
                                nodeTypes = nodeTypes,
                                nodeTypesSize = nodeTypes.size,
                                searchQuery = searchQuery,
                                interfaceTypes = interfaceTypes,
                                interfaceTypesSize = interfaceTypes.size,
                                lastSeenTimestamp = cursor.lastSeenTimestamp,
                                destinationHash = cursor.destinationHash,
                                limit = params.loadSize,
                            )
                        }
                    }

                    else -> {
                        // On refresh both cursor fields are null, so the query loads the first
                        // page.
                        announceDao.getAnnouncesOlderPage(
                            nodeTypes = nodeTypes,
                            nodeTypesSize = nodeTypes.size,
                            searchQuery = searchQuery,
                            interfaceTypes = interfaceTypes,
                            interfaceTypesSize = interfaceTypes.size,
                            lastSeenTimestamp = cursor?.lastSeenTimestamp,
                            destinationHash = cursor?.destinationHash,
                            limit = params.loadSize,
                        )
                    }
                }
            // Prepend rows are reversed, so firstCursor and lastCursor below are taken from the
            // reversed order.
            val pageRows = if (params is LoadParams.Prepend) rows.asReversed() else rows
            // With loadSize 20, a page of 20 rows gives hasMore true and a page of 7 ends that
            // direction. If exactly 20 rows remained, one more load returns an empty page before
            // the key becomes null.
            val hasMore = rows.size == params.loadSize
            val firstCursor =
                pageRows.firstOrNull()?.let {
                    AnnounceCursor(it.lastSeenTimestamp, it.destinationHash)
                }
            val lastCursor =
                pageRows.lastOrNull()?.let {
                    AnnounceCursor(it.lastSeenTimestamp, it.destinationHash)
                }

            // Keys stay null when there is no more data in that direction.
            val prevKey =
                when {
                    // Only prepend loads produce a prevKey, so refresh and append pages never lead
                    // to a prepend.
                    params is LoadParams.Refresh -> {
                        null
                    }

                    params is LoadParams.Prepend && !hasMore -> {
                        null
                    }

                    params is LoadParams.Prepend -> {
                        firstCursor
                    }

                    else -> {
                        null
                    }
                }
            // This is set for any full page, prepend included.
            val nextKey = if (!hasMore) null else lastCursor

            LoadResult.Page(data = pageRows, prevKey = prevKey, nextKey = nextKey)
        } catch (e: CancellationException) {
            // Rethrowing lets coroutine cancellation propagate instead of becoming an error page.
            throw e
        } catch (e: Exception) {
            // Any other failure becomes an error result, which Paging reports instead of throwing.
            LoadResult.Error(e)
        }
}
