/*
 * Exposes the user's custom themes from CustomThemeRepository as a StateFlow and deletes a theme
 * by id in viewModelScope.
 */
package network.columba.app.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import network.columba.app.data.repository.CustomThemeData
import network.columba.app.data.repository.CustomThemeRepository

/** The user's custom themes, with deleting. */
@HiltViewModel
class ThemeManagementViewModel
    @Inject
    constructor(
        private val customThemeRepository: CustomThemeRepository,
    ) : ViewModel() {
        // Starts as an empty list. The upstream stays collected for 5 seconds after the last
        // subscriber leaves, so a short gap such as a rotation does not restart it.
        val themes: StateFlow<List<CustomThemeData>> =
            customThemeRepository.getAllThemes()
                .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), emptyList())

        fun deleteTheme(themeId: Long) {
            // The list shows the deletion once getAllThemes emits again.
            viewModelScope.launch { customThemeRepository.deleteTheme(themeId) }
        }
    }
