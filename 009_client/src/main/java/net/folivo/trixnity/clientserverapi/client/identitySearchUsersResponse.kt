/*
 * Suspending identity function that returns the given user search response unchanged.
 */
package net.folivo.trixnity.clientserverapi.client

import net.folivo.trixnity.clientserverapi.model.users.SearchUsers

private suspend fun identitySearchUsersResponse(content: SearchUsers.Response) = content
