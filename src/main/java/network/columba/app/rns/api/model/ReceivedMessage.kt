package network.columba.app.rns.api.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * An LXMF message received by the local delivery destination. Over the binder [fieldsJson] and
 * [signatureEvidence] travel apart, in a FieldsBlob, since they can exceed a binder transaction.
 */
@Parcelize
data class ReceivedMessage(
    val messageHash: String,
    val content: String,
    val sourceHash: ByteArray,
    val destinationHash: ByteArray,
    val timestamp: Long,
    val title: String? = null,
    val deliveryMethod: String? = null,
    val fieldsJson: String? = null,
    val signatureEvidence: ByteArray? = null,
    val publicKey: ByteArray? = null,
    val hops: Int? = null,
    val receivingInterface: String? = null,
) : Parcelable
