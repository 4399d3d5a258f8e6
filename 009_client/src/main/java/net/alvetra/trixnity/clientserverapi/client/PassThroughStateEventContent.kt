package net.alvetra.trixnity.clientserverapi.client

import net.alvetra.trixnity.core.model.events.StateEventContent

/**
 * Returns the content unchanged, matching the suspend responseHandler shape.
 */
private suspend fun passThroughStateEventContent(it: StateEventContent) = it
