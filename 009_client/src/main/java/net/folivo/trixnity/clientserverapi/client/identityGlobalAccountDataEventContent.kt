/*
 * Suspending identity function that returns the given global account data content unchanged.
 */
package net.folivo.trixnity.clientserverapi.client

import net.folivo.trixnity.core.model.events.GlobalAccountDataEventContent

private suspend fun identityGlobalAccountDataEventContent(content: GlobalAccountDataEventContent) = content
