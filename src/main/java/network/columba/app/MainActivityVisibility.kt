package network.columba.app

import javax.inject.Inject

/** Whether MainActivity is in the foreground; MainActivity sets it as it resumes and pauses. */
class MainActivityVisibility @Inject constructor() {
    @Volatile
    var isVisible: Boolean = false
}
