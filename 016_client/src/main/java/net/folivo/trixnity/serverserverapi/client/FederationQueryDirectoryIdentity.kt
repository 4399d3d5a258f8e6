/*
 * Returns the given directory query response unchanged, for use where a response-handler function
 * is expected.
 */
package net.folivo.trixnity.serverserverapi.client

import net.folivo.trixnity.serverserverapi.model.federation.QueryDirectory

internal class FederationQueryDirectoryIdentity {
    suspend operator fun invoke(response: QueryDirectory.Response) = response
}
