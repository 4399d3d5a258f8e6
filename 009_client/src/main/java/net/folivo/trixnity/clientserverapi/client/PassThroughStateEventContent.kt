/*
 * Returns its StateEventContent argument unchanged, as a suspending identity function.
 */
package net.folivo.trixnity.clientserverapi.client

import net.folivo.trixnity.core.model.events.StateEventContent

private suspend fun passThroughStateEventContent(it: StateEventContent) = it
