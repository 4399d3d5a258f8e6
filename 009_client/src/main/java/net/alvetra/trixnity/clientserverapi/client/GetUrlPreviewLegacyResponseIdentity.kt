package net.alvetra.trixnity.clientserverapi.client

import net.alvetra.trixnity.clientserverapi.model.media.GetUrlPreviewLegacy

/**
 * Default handler that passes the decoded response through without changing it.
 */
internal class GetUrlPreviewLegacyResponseIdentity() : suspend (GetUrlPreviewLegacy.Response) -> GetUrlPreviewLegacy.Response {
    override suspend operator fun invoke(response: GetUrlPreviewLegacy.Response): GetUrlPreviewLegacy.Response {
        return response
    }
}
