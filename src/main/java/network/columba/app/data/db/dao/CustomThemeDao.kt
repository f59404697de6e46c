/*
 * Declares the operations on stored custom themes as a Room DAO, addressed by a Long id or by
 * name; no method takes an identity hash.
 */
package network.columba.app.data.db.dao

import androidx.room.Dao
import kotlinx.coroutines.flow.Flow
import network.columba.app.data.db.entity.CustomThemeEntity

/** Room DAO; the SQL of each method stands in [CustomThemeDao_Impl]. */
@Dao
interface CustomThemeDao {
    suspend fun insertTheme(theme: CustomThemeEntity): Long
    suspend fun updateTheme(theme: CustomThemeEntity)
    fun getAllThemes(): Flow<List<CustomThemeEntity>>
    suspend fun getThemeById(id: Long): CustomThemeEntity?
    fun getThemeByIdFlow(id: Long): Flow<CustomThemeEntity?>
    suspend fun getThemeByName(name: String): CustomThemeEntity?
    suspend fun themeNameExists(name: String, excludeId: Long): Boolean
    suspend fun getThemeCount(): Int
    fun getThemeCountFlow(): Flow<Int>
    fun searchThemes(query: String): Flow<List<CustomThemeEntity>>
    suspend fun deleteTheme(id: Long)
    suspend fun deleteAllThemes()
    /**
     * Changes name, description and modifiedTimestamp of one theme in one call, with the timestamp
     * supplied by the caller.
     */
    suspend fun updateThemeMetadata(id: Long, name: String, description: String, modifiedTimestamp: Long)
}
