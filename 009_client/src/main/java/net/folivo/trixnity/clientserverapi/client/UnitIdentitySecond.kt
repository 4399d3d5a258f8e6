/*
 * Suspending Unit identity: invoke returns exactly the value it receives.
 */
package net.folivo.trixnity.clientserverapi.client

internal class UnitIdentitySecond {
    suspend operator fun invoke(it: Unit): Unit {
        return it
    }
}
