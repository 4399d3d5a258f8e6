/*
 * Suspending identity function over Unit that returns its argument unchanged.
 */
package net.folivo.trixnity.clientserverapi.client

class RoomApiClientImpl57() : suspend (Unit) -> Unit {
    override suspend fun invoke(it: Unit): Unit {
        return it
    }
}
