package network.columba.app.ui.model

import android.util.LruCache

import androidx.compose.ui.graphics.ImageBitmap

/**
 * Singleton LRU cache for decoded message images.
 *
 * Cache key: message.id (stable identifier across recompositions)
 * Cache value: ImageBitmap - decoded images
 * Cache size: 50 images
 */
object ImageCache {
    /**
     * LruCache's default sizeOf counts each entry as 1, so this caps the number of images, not
     * their pixel memory.
     */
    private const val MAX_CACHE_SIZE = 50

    private var cache = LruCache<String, ImageBitmap>(MAX_CACHE_SIZE)

    /**
     * Get a cached image for a message.
     *
     * @param messageId The message ID (stable cache key)
     * @return The cached image if available, null otherwise
     */
    fun get(messageId: String): ImageBitmap? = cache.get(messageId)

    /**
     * Cache a decoded image for a message.
     *
     * @param messageId The message ID (stable cache key)
     * @param image The decoded ImageBitmap to cache
     */
    fun put(
        messageId: String,
        image: ImageBitmap,
    ) {
        // An existing key is replaced and becomes most recent. Past 50 entries, the least recently
        // used is evicted.
        cache.put(messageId, image)
    }

    /**
     * Check if a message has a cached image.
     *
     * @param messageId The message ID to check
     * @return True if the message has a cached image
     */
    fun contains(messageId: String): Boolean = cache.snapshot()?.containsKey(messageId) == true

    /**
     * Clear all cached images.
     */
    fun clear() {
        // evictAll drops entries but keeps the hit and miss counts returned by getStats.
        cache.evictAll()
    }

    /**
     * Get cache statistics (hits and misses).
     *
     * @return Pair of (hitCount, missCount)
     */
    fun getStats(): Pair<Int, Int> = Pair(cache.hitCount(), cache.missCount())

    /**
     * Get current cache size (number of images).
     *
     * @return Number of cached images
     */
    fun size(): Int = cache.size()

    @org.jetbrains.annotations.TestOnly
    fun resetForTest() {
        // A new instance also zeroes the hit and miss counts, which evictAll leaves intact.
        cache = LruCache(MAX_CACHE_SIZE)
    }
}
