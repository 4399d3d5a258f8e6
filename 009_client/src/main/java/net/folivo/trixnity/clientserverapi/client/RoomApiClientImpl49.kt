/*
 * Returns a GetThreads.Response unchanged, for use where a response handler function is expected.
 */
package net.folivo.trixnity.clientserverapi.client

import net.folivo.trixnity.clientserverapi.model.rooms.GetThreads

class RoomApiClientImpl49(
) : suspend (GetThreads.Response) -> GetThreads.Response {
    override suspend operator fun invoke(responseObject: GetThreads.Response): GetThreads.Response {
        return responseObject
    }

}
