/*
 * Returns the given GetUrlPreviewLegacy.Response unchanged, as a suspending function fitting any
 * handler slot of that type.
 */
package net.folivo.trixnity.clientserverapi.client

import net.folivo.trixnity.clientserverapi.model.media.GetUrlPreviewLegacy

internal class GetUrlPreviewLegacyResponseIdentity() : suspend (GetUrlPreviewLegacy.Response) -> GetUrlPreviewLegacy.Response {
    override suspend operator fun invoke(response: GetUrlPreviewLegacy.Response): GetUrlPreviewLegacy.Response {
        return response
    }
}
