/*
 * Wraps the custom theme DAO for the theme screens and for export. Reads turn each
 * CustomThemeEntity into a CustomThemeData that copies the id, name, description and base theme
 * and keeps the whole entity for everything else. Writes go straight to the DAO, and the theme's
 * id decides between insert and update.
 */
package network.columba.app.data.repository

import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import network.columba.app.data.db.dao.CustomThemeDao
import network.columba.app.data.db.entity.CustomThemeEntity

/** A stored custom theme as the theme screens show it. */
data class CustomThemeData(
    val id: Long,
    val name: String,
    val description: String,
    val baseTheme: String?,
    val entity: CustomThemeEntity,
)

/** Reads and writes the user's custom themes. */
@Singleton
class CustomThemeRepository @Inject constructor(
    private val customThemeDao: CustomThemeDao,
) {
    /**
     * Each list the DAO flow emits is converted element by element.
     */
    fun getAllThemes(): Flow<List<CustomThemeData>> = customThemeDao.getAllThemes().map { list -> list.map { it.toData() } }

    /**
     * Emits null while no theme has this id.
     */
    fun getThemeByIdFlow(id: Long): Flow<CustomThemeData?> = customThemeDao.getThemeByIdFlow(id).map { it?.toData() }

    suspend fun getThemeById(id: Long): CustomThemeData? = customThemeDao.getThemeById(id)?.toData()

    /**
     * Takes only the first list the DAO flow emits: a one-time snapshot as raw entities, with no
     * conversion.
     */
    suspend fun getAllThemeEntities(): List<CustomThemeEntity> = customThemeDao.getAllThemes().first()

    /** Inserts a new theme (id 0) or replaces the stored one; returns its id. */
    suspend fun saveTheme(theme: CustomThemeEntity): Long =
        if (theme.id == 0L) {
            // An id of 0 marks a theme not yet stored; the row id the insert returns becomes the
            // theme's id.
            customThemeDao.insertTheme(theme)
        } else {
            // The update's own result is not read.
            customThemeDao.updateTheme(theme)
            // The id passed in is returned as it stands.
            theme.id
        }

    suspend fun deleteTheme(id: Long) = customThemeDao.deleteTheme(id)

    /**
     * The default excludeId of 0 is the id that unsaved themes carry, and it is passed to the DAO
     * unchanged.
     */
    suspend fun themeNameExists(name: String, excludeId: Long = 0): Boolean = customThemeDao.themeNameExists(name, excludeId)

    /**
     * The entity travels along so callers can still reach its colour fields.
     */
    private fun CustomThemeEntity.toData() = CustomThemeData(id, name, description, baseTheme, this)
}
