/*
 * Suspending identity on Unit: invoke hands back its argument unchanged.
 */
package net.folivo.trixnity.clientserverapi.client

internal class UnitIdentityFirst {
    suspend operator fun invoke(it: Unit): Unit {
        return it
    }
}
