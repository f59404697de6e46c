/*
 * Shows a small rounded chip with a warning icon and a text label for any signature status other
 * than verified. The label comes from a string resource picked by the status. Every colour and the
 * accessibility error flag depend on one boolean: whether the status is INVALID. The whole surface
 * is merged into a single accessibility node, so the label and any error description are announced
 * together.
 */
package network.columba.app.ui.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Warning
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.error
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import network.columba.app.R
import network.columba.app.domain.model.SignatureStatus
import network.columba.app.ui.theme.ColumbaTheme
import network.columba.app.ui.theme.onWarningContainer
import network.columba.app.ui.theme.warningContainer

/**
 * Small chip showing that a message's signature did not verify cleanly.
 *
 * - [SignatureStatus.VERIFIED] / `null` → not shown.
 * - [SignatureStatus.SOURCE_UNKNOWN] → "Source Unknown".
 * - [SignatureStatus.INVALID] → "Signature invalid" with an error description for
 *   accessibility services.
 * - [SignatureStatus.UNVERIFIED] → "Unverified".
 */
@Composable
fun SignatureStatusChip(
    status: SignatureStatus?,
    modifier: Modifier = Modifier,
) {
    // This `when` is used as a value, so it must cover every enum value plus null. A new
    // SignatureStatus value will not compile until it gets a branch here. The early return leaves
    // before anything is drawn.
    val label =
        when (status) {
            null, SignatureStatus.VERIFIED -> return
            SignatureStatus.SOURCE_UNKNOWN -> stringResource(R.string.message_detail_signature_unknown)
            SignatureStatus.INVALID -> stringResource(R.string.message_detail_signature_invalid)
            SignatureStatus.UNVERIFIED -> stringResource(R.string.message_detail_signature_unverified)
        }
    // Only INVALID is an actual verification failure and gets the error-role
    // description; SOURCE_UNKNOWN/UNVERIFIED are not announced as failed.
    val isError = status == SignatureStatus.INVALID
    // This string is looked up for every status that gets shown. It only takes effect when isError
    // is true, inside chipSemantics.
    val statusErrorDescription = stringResource(R.string.signature_verification_failed)
    val contentColor =
        if (isError) {
            MaterialTheme.colorScheme.onErrorContainer
        } else {
            onWarningContainer
        }
    // The lambda is kept across recompositions and rebuilt only when isError or the description
    // text changes. For INVALID it sets the error property; for other statuses it sets nothing.
    val chipSemantics: SemanticsPropertyReceiver.() -> Unit =
        remember(isError, statusErrorDescription) {
            {
                if (isError) {
                    error(statusErrorDescription)
                }
            }
        }
    val containerColor =
        if (isError) {
            MaterialTheme.colorScheme.errorContainer
        } else {
            warningContainer
        }

    // mergeDescendants = true joins the icon and text into one semantics node. The label therefore
    // carries the chip's meaning, together with the error description for INVALID.
    Surface(
        modifier =
            modifier.semantics(
                mergeDescendants = true,
                properties = chipSemantics,
            ),
        shape = RoundedCornerShape(8.dp),
        color = containerColor,
    ) {
        Row(
            modifier = Modifier.padding(horizontal = 8.dp, vertical = 4.dp),
            horizontalArrangement = Arrangement.spacedBy(4.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The icon has a null content description because the label text already names the
            // status; it takes the same tint as the text.
            Icon(
                imageVector = Icons.Default.Warning,
                contentDescription = null,
                modifier = Modifier.size(14.dp),
                tint = contentColor,
            )
            Text(
                text = label,
                style = MaterialTheme.typography.labelSmall,
                color = contentColor,
                fontWeight = FontWeight.Medium,
            )
        }
    }
}

/**
 * The preview shows only the three visible states, since VERIFIED and null draw nothing.
 */
@Preview
@Composable
private fun SignatureStatusChipPreview() {
    ColumbaTheme {
        Column(verticalArrangement = Arrangement.spacedBy(8.dp), modifier = Modifier.padding(16.dp)) {
            SignatureStatusChip(SignatureStatus.SOURCE_UNKNOWN)
            SignatureStatusChip(SignatureStatus.INVALID)
            SignatureStatusChip(SignatureStatus.UNVERIFIED)
        }
    }
}
