/*
 * Passes the Unit result through unchanged as the final value.
 */
package net.folivo.trixnity.clientserverapi.client

class RoomApiClientImpl75(
) : suspend (Unit) -> Any? {
    override suspend fun invoke(responseResult: Unit): Any? {
        return responseResult
    }
}
