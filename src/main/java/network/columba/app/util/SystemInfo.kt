package network.columba.app.util

import android.content.Context
import android.os.Build

/** Device and app facts put at the top of a bug report. */
data class SystemInfo(
    val appVersion: String,
    val androidVersion: String = Build.VERSION.RELEASE ?: "",
    val apiLevel: Int = Build.VERSION.SDK_INT,
    val device: String = "${Build.MANUFACTURER} ${Build.MODEL}",
) {
    fun toReportText(): String =
        "App version: $appVersion\nAndroid: $androidVersion (API $apiLevel)\nDevice: $device"

    companion object {
        fun collect(context: Context): SystemInfo {
            val info = context.packageManager.getPackageInfo(context.packageName, 0)
            return SystemInfo(appVersion = "${info.versionName ?: "?"} (${info.longVersionCode})")
        }
    }
}
