package net.folivo.trixnity.serverserverapi.client

import net.folivo.trixnity.serverserverapi.model.federation.GetPublicRoomsResponse

/**
 * Identity step: the decoded public rooms response passes through unchanged.
 */
class PublicRoomsIdentity : suspend (GetPublicRoomsResponse) -> GetPublicRoomsResponse {
    override suspend fun invoke(it: GetPublicRoomsResponse): GetPublicRoomsResponse {
        return it
    }
}
