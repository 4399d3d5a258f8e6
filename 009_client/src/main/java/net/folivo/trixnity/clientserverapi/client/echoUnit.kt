package net.folivo.trixnity.clientserverapi.client

/**
 * Just returns the response.
 */
public suspend fun echoUnit(response: Unit): Unit = response
