package net.alvetra.trixnity.clientserverapi.client

import net.alvetra.trixnity.core.model.events.m.TagEventContent

/**
 * Returns the tag content unchanged, matching the suspend responseHandler shape.
 */
private suspend fun passThroughTagEventContent(it: TagEventContent) = it
