package net.folivo.trixnity.serverserverapi.client

/**
 * Identity function to always pass the response.
 */
private class UnitIdentity {
    /**
     * Returns Unit unchanged for endpoints whose response carries no content.
     */
    suspend operator fun invoke(it: Unit) = it
}
