/*
 * Supplies a suspending Unit handler that returns its argument unchanged.
 */
package net.folivo.trixnity.clientserverapi.client

private class UnitPassThroughAlt : suspend (response: Unit) -> Unit {
    override suspend operator fun invoke(response: Unit) = response
}
