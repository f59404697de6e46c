package network.columba.app.viewmodel

import android.companion.AssociationInfo
import android.companion.CompanionDeviceManager
import android.content.IntentSender
import android.os.Build
import android.util.Log

import kotlinx.coroutines.flow.update

import network.columba.app.R
import network.columba.app.data.model.DiscoveredRNode

/**
 * Callback for the CompanionDeviceManager association process.
 *
 * This callback handles both the legacy and the current CDM callbacks:
 * - [onDeviceFound] for the legacy flow
 * - [onAssociationPending] for the current flow
 *
 * The callback provides an [IntentSender] that the UI must launch via
 * [IntentSenderRequest] to show the system device selection dialog.
 *
 * @param viewModel The ViewModel to update with callback results
 * @param device The discovered device being associated
 */
@Suppress("DEPRECATION") // Uses deprecated CDM callbacks
internal class DeviceAssociationCallback(
  private val viewModel: RNodeWizardViewModel,
  private val device: DiscoveredRNode,
) : CompanionDeviceManager.Callback() {
  /**
   * Called when association is pending.
   *
   * The IntentSender must be launched to show the system device selection UI.
   * After the user selects a device, [onAssociationCreated] will be called.
   *
   * @param intentSender IntentSender that UI must launch via IntentSenderRequest
   */
  override fun onAssociationPending(intentSender: IntentSender) {
    // Both the current and the legacy callback write the same state, so the UI launches the sender
    // the same way in either flow.
    Log.d("RNodeWizardVM", "Association pending - providing IntentSender to UI")
    // Store the intent for the UI to launch
    viewModel._state.update { it.copy(isAssociating = true, associationIntentSender = intentSender) }
  }

  /**
   * Called when device is found (legacy flow).
   *
   * The IntentSender must be launched to show the system device picker dialog.
   * After the user selects a device, [onAssociationCreated] will be called.
   *
   * @param intentSender IntentSender that UI must launch via IntentSenderRequest
   */
  @Deprecated("Deprecated in Java")
  override fun onDeviceFound(intentSender: IntentSender) {
    Log.d("RNodeWizardVM", "Device found (legacy) - providing IntentSender to UI")
    // Store the intent for the UI to launch
    viewModel._state.update { it.copy(isAssociating = true, associationIntentSender = intentSender) }
  }

  /**
   * Called when association is successfully created.
   *
   * Starts observing device presence for the new association and selects the device.
   *
   * @param associationInfo Information about the created association
   */
  override fun onAssociationCreated(associationInfo: AssociationInfo) {
    // Presence observation is tried before the state update. Any exception from it is caught, so
    // the device is still selected.
    Log.d("RNodeWizardVM", "Association created: ${associationInfo.id}")

    // Start observing device presence for the new association
    try {
      // On API 36 and later, presence is observed by association id. Earlier versions take a MAC
      // address string instead.
      if (Build.VERSION.SDK_INT >=
        @Suppress("NewApi")
        Build.VERSION_CODES.BAKLAVA
      ) {
        // API 36 (Android 16): Use new ObservingDevicePresenceRequest API
        @Suppress("NewApi")
        val request =
          android.companion.ObservingDevicePresenceRequest
            .Builder()
            .setAssociationId(associationInfo.id)
            .build()
        viewModel.companionDeviceManager?.startObservingDevicePresence(request)
      } else {
        // Older versions: Use deprecated MAC address API
        @Suppress("DEPRECATION")
        val macAddress = associationInfo.deviceMacAddress?.toString() ?: device.address
        // Uses the association's MAC when it has one, and otherwise the address of the discovered
        // device.
        viewModel.companionDeviceManager?.startObservingDevicePresence(macAddress)
      }
      Log.d("RNodeWizardVM", "Started observing device presence")
    } catch (e: Exception) {
      // Presence observation is optional; continue with the association
      Log.w("RNodeWizardVM", "Failed to start observing device presence", e)
    }

    // Update state with selected device
    viewModel._state.update { state ->
      state.copy(
        isAssociating = false,
        associationIntentSender = null,
        selectedDevice = device,
        showManualEntry = false,
        interfaceName = state.interfaceNameAfterSelecting(device),
      )
    }

    // Cache the device type for future reference
    viewModel.deviceClassifier.cacheDeviceType(device.address, device.type)
  }

  /**
   * Ends the association attempt by clearing isAssociating and the pending IntentSender. Unlike
   * success, it leaves selectedDevice and interfaceName untouched.
   */
  override fun onFailure(error: CharSequence?) {
    Log.e("RNodeWizardVM", "CDM association failed: $error")

    // A reason supplied by the system is shown as given. A null reason falls back to the generic
    // localized message.
    val errorMessage =
      if (error != null) {
        UiMessage.Raw(error.toString())
      } else {
        UiMessage.Text(R.string.rnode_wizard_association_failed)
      }

    viewModel._state.update {
      it.copy(
        isAssociating = false,
        associationIntentSender = null,
        errorMessage = errorMessage,
      )
    }
  }
}
