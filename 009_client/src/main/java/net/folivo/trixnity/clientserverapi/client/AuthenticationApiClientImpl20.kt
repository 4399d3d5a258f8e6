/*
 * Identity function returning the given GetThirdPartyIdentifiers response value unchanged.
 */
package net.folivo.trixnity.clientserverapi.client

import net.folivo.trixnity.clientserverapi.model.authentication.GetThirdPartyIdentifiers

internal suspend fun authenticationApiClientImpl20(it: GetThirdPartyIdentifiers.Response) = it
