/*
 * Turns a suspend progress callback into updates of a shared state flow that observers of the
 * transfer can collect.
 */
package net.folivo.trixnity.clientserverapi.client

import kotlinx.coroutines.flow.MutableStateFlow
import net.folivo.trixnity.clientserverapi.model.media.FileTransferProgress

internal class FileTransferProgressUpdater(
    private val progress: MutableStateFlow<FileTransferProgress>
) : suspend (bytesSend: Long, totalBytes: Long) -> Unit {
    override suspend fun invoke(bytesSend: Long, totalBytes: Long) {
        // Each call replaces the whole value, so slow collectors may see only the latest progress.
        progress.value = FileTransferProgress(
            bytesSend,
            totalBytes
        )
    }
}
