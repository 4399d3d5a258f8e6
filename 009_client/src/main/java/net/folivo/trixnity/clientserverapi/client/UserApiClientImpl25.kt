/*
 * Returns the given `Unit` value unchanged, acting as an identity step.
 */
package net.folivo.trixnity.clientserverapi.client

class UserApiClientImpl25 {
    suspend operator fun invoke(value: Unit): Unit {
        return value
    }
}
