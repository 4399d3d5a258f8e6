/*
 * Returns the given GetUrlPreview.Response unchanged, as a suspending function fitting any handler
 * slot of that type.
 */
package net.folivo.trixnity.clientserverapi.client

import net.folivo.trixnity.clientserverapi.model.media.GetUrlPreview

internal class GetUrlPreviewResponseIdentity() : suspend (GetUrlPreview.Response) -> GetUrlPreview.Response {
    override suspend operator fun invoke(response: GetUrlPreview.Response): GetUrlPreview.Response {
        return response
    }
}
