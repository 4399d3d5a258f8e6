/*
 * A private class implementing the suspend function type; invoke returns its argument.
 */
package net.folivo.trixnity.clientserverapi.client

private class UnitPassThrough : suspend (response: Unit) -> Unit {
    override suspend operator fun invoke(response: Unit) = response
}
