/*
 * Returns the Unit it receives unchanged, so invoking it does nothing else.
 */
package net.folivo.trixnity.clientserverapi.client

class UserApiClientImpl17() {
    
    suspend operator fun invoke(it: Unit) = it
}
