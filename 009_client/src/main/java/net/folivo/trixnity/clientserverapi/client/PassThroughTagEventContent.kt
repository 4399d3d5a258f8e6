/*
 * Returns its TagEventContent argument unchanged, as a suspending identity function.
 */
package net.folivo.trixnity.clientserverapi.client

import net.folivo.trixnity.core.model.events.m.TagEventContent

private suspend fun passThroughTagEventContent(it: TagEventContent) = it
