/*
 * Identity function that returns the given Unit value unchanged.
 */
package net.folivo.trixnity.clientserverapi.client

internal suspend fun authenticationApiClientImpl2(it: Unit) = it
