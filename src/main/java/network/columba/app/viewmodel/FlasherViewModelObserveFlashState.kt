package network.columba.app.viewmodel

/**
 * Collect [RNodeFlasher.flashState] for as long as the calling coroutine runs.
 *
 * @receiver the [FlasherViewModel] whose flasher state is collected.
 */
internal suspend fun FlasherViewModel.observeFlashState() {
    // Suspends while the flow is collected, handing each emission to a FlashStateCollector bound
    // to this view model.
    flasher.flashState.collect(FlashStateCollector(this))
}
