/*
 * A private suspending function that returns its Unit argument unchanged.
 */
package net.folivo.trixnity.clientserverapi.client

private suspend fun unitIdentity(it: Unit): Unit {
    return it
}
