/*
 * Identity PDU transaction handler that returns its argument without any change.
 */
package net.folivo.trixnity.serverserverapi.client

import net.folivo.trixnity.serverserverapi.model.federation.PduTransaction

public val federationPduTransactionPassthrough: suspend (PduTransaction) -> PduTransaction = { it }
