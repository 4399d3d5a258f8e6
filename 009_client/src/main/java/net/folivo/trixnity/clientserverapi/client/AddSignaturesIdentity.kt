/*
 * Identity response handler that returns the AddSignatures response exactly as given.
 */
package net.folivo.trixnity.clientserverapi.client

import net.folivo.trixnity.clientserverapi.model.keys.AddSignatures

val addSignaturesIdentity: suspend (AddSignatures.Response) -> AddSignatures.Response = { req -> req }
