/*
 * Returns the given list of state events unchanged, as a suspending identity function.
 */
package net.folivo.trixnity.clientserverapi.client

import net.folivo.trixnity.core.model.events.ClientEvent

private suspend fun passThroughStateEvents(it: List<ClientEvent.RoomEvent.StateEvent<*>>) = it
