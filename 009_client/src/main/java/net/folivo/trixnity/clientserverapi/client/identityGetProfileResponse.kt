/*
 * Suspending identity function that returns the given profile response unchanged.
 */
package net.folivo.trixnity.clientserverapi.client

import net.folivo.trixnity.clientserverapi.model.users.GetProfile

private suspend fun identityGetProfileResponse(content: GetProfile.Response) = content
