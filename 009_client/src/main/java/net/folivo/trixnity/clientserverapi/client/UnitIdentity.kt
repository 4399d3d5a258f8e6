/*
 * A class whose invoke operator returns its Unit argument unchanged.
 */
package net.folivo.trixnity.clientserverapi.client

class UnitIdentity {
    suspend operator fun invoke(unit: Unit): Unit {
        return unit
    }
}
