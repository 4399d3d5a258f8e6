/*
 * Holds an internal suspending handler that returns its Unit input unchanged.
 */
package net.folivo.trixnity.clientserverapi.client

internal val roomApiClientImplResponseHandler1: suspend (Unit) -> Unit = { it }
