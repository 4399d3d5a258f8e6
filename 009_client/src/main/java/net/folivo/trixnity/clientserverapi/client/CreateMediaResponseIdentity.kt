/*
 * Returns the given CreateMedia.Response unchanged, as a suspending function fitting any handler
 * slot of that type.
 */
package net.folivo.trixnity.clientserverapi.client

import net.folivo.trixnity.clientserverapi.model.media.CreateMedia

internal class CreateMediaResponseIdentity() : suspend (CreateMedia.Response) -> CreateMedia.Response {
    override suspend operator fun invoke(response: CreateMedia.Response): CreateMedia.Response {
        return response
    }
}
