package net.alvetra.trixnity.serverserverapi.client

import net.alvetra.trixnity.serverserverapi.model.federation.QueryDirectory

internal class FederationQueryDirectoryIdentity {
    /**
     * Returns the same response object untouched; no transformation is applied.
     */
    suspend operator fun invoke(response: QueryDirectory.Response) = response
}
