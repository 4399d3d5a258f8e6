/*
 * Same identity behaviour as federationPduTransactionPassthrough, under a second name.
 */
package net.folivo.trixnity.serverserverapi.client

import net.folivo.trixnity.serverserverapi.model.federation.PduTransaction

public val federationPduTransactionPassthroughAlt: suspend (PduTransaction) -> PduTransaction = { it }
