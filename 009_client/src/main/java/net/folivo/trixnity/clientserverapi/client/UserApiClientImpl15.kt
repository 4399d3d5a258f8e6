/*
 * Passes its Unit argument straight back, so invoking it yields Unit.
 */
package net.folivo.trixnity.clientserverapi.client

class UserApiClientImpl15() {
    
    suspend operator fun invoke(it: Unit) = it
}
