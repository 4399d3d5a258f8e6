/*
 * Suspending lambda that returns the room account data content it receives, unchanged.
 */
package net.folivo.trixnity.clientserverapi.client

import net.folivo.trixnity.core.model.events.RoomAccountDataEventContent

internal val roomAccountDataEventContentIdentity: suspend (RoomAccountDataEventContent) -> RoomAccountDataEventContent = { it }
