package net.alvetra.trixnity.clientserverapi.client

import net.alvetra.trixnity.core.model.events.GlobalAccountDataEventContent

/**
 * Returns the content unchanged; being suspend, it fits a suspend (content) -> Any handler.
 */
private suspend fun identityGlobalAccountDataEventContent(content: GlobalAccountDataEventContent) = content
