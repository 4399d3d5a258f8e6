/*
 * Identity function returning the given GetOIDCRequestToken response unchanged.
 */
package net.folivo.trixnity.clientserverapi.client

import net.folivo.trixnity.clientserverapi.model.authentication.GetOIDCRequestToken

internal suspend fun authenticationApiClientImpl18(it: GetOIDCRequestToken.Response) = it
