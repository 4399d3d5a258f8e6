/*
 * Returns the given non-null value unchanged and performs no other work.
 */
package net.folivo.trixnity.serverserverapi.client

internal suspend fun <T> passThroughQueryServerKeysResponse(value: T & Any): T & Any = value
