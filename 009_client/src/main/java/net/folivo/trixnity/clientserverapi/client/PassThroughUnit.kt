/*
 * Suspending identity that returns its Unit argument unchanged, usable as a response handler.
 */
package net.folivo.trixnity.clientserverapi.client

internal suspend fun passThroughUnit(response: Unit) = response
