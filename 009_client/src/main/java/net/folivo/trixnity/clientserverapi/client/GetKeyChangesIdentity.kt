/*
 * Identity response handler that returns the GetKeyChanges response exactly as given.
 */
package net.folivo.trixnity.clientserverapi.client

import net.folivo.trixnity.clientserverapi.model.keys.GetKeyChanges

val getKeyChangesIdentity: suspend (GetKeyChanges.Response) -> GetKeyChanges.Response = { req -> req }
