package net.alvetra.trixnity.clientserverapi.client

import net.alvetra.trixnity.clientserverapi.model.authentication.GetThirdPartyIdentifiers

/**
 * Returns the same third-party identifiers response object, with no mapping applied.
 */
internal suspend fun authenticationApiClientImpl20(it: GetThirdPartyIdentifiers.Response) = it
