/*
 * Suspending identity function over KnockRoom.Response that hands back the very response instance
 * it receives, unchanged.
 */
package net.folivo.trixnity.clientserverapi.client

import net.folivo.trixnity.clientserverapi.model.rooms.KnockRoom

class RoomApiClientImpl59() : suspend (KnockRoom.Response) -> KnockRoom.Response {
    override suspend fun invoke(it: KnockRoom.Response): KnockRoom.Response {
        return it
    }
}
