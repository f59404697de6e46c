package network.columba.app.ui.screens.rnode

import network.columba.app.viewmodel.RNodeWizardViewModel

/** Click handler in the region selection step that picks a country. */
internal class SelectCountryAction(
    private val viewModel: RNodeWizardViewModel,
    private val country: String,
) : () -> Unit {
    override fun invoke() {
        // Passes the country captured at construction, so every click selects that country.
        viewModel.selectCountry(country)
    }
}
