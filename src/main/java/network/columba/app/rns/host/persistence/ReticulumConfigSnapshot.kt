package network.columba.app.rns.host.persistence

import android.content.Context
import android.os.Parcel
import java.io.File
import network.columba.app.rns.api.model.ReticulumConfig

/**
 * The last applied Reticulum config, stored by the UI process without the identity key so
 * that the service can start on its own (after boot) from it.
 */
class ReticulumConfigSnapshot(
    val configWithoutKey: ReticulumConfig?,
) {
    companion object {
        private const val FILE_NAME = "reticulum_config_snapshot.bin"

        private fun file(context: Context) = File(context.applicationContext.filesDir, FILE_NAME)

        /** Null when no snapshot was written yet. */
        fun read(context: Context): ReticulumConfigSnapshot? {
            val file = file(context)
            if (!file.exists()) return null
            val bytes = file.readBytes()
            val parcel = Parcel.obtain()
            return try {
                parcel.unmarshall(bytes, 0, bytes.size)
                parcel.setDataPosition(0)
                ReticulumConfigSnapshot(ReticulumConfig.CREATOR.createFromParcel(parcel))
            } finally {
                parcel.recycle()
            }
        }

        /** Stores [config] with its delivery identity key removed. */
        @Synchronized
        fun write(
            context: Context,
            config: ReticulumConfig,
        ) {
            val parcel = Parcel.obtain()
            try {
                config.copy(deliveryIdentityKey = null).writeToParcel(parcel, 0)
                val tmp = File(file(context).path + ".tmp")
                tmp.writeBytes(parcel.marshall())
                tmp.renameTo(file(context))
            } finally {
                parcel.recycle()
            }
        }

        /** Rewrites the stored snapshot with a new incoming message size limit, if one exists. */
        @Synchronized
        fun updateIncomingMessageSizeLimitKb(
            context: Context,
            limitKb: Long,
        ) {
            val config = read(context)?.configWithoutKey ?: return
            write(context, config.copy(incomingMessageSizeLimitKb = limitKb))
        }
    }
}
