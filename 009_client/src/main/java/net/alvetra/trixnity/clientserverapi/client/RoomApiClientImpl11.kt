package net.alvetra.trixnity.clientserverapi.client

import net.alvetra.trixnity.core.model.events.RoomAccountDataEventContent

/**
 * Identity handler that returns the decoded account data content unchanged.
 */
internal val roomApiClientImplResponseHandler3: suspend (RoomAccountDataEventContent) -> RoomAccountDataEventContent = { it }
