/*
 * Identity function on Unit that returns its argument and does nothing else.
 */
package net.folivo.trixnity.clientserverapi.client

class RoomApiClientImpl5(
) : suspend (Unit) -> Unit {
    override suspend operator fun invoke(responseObject: Unit) {
        return responseObject
    }

}
