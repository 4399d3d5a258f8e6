/*
 * Suspending identity function that returns the given display-name response object itself,
 * unchanged.
 */
package net.folivo.trixnity.clientserverapi.client

import net.folivo.trixnity.clientserverapi.model.users.GetDisplayName

public suspend fun identityDisplayName(it: GetDisplayName.Response): GetDisplayName.Response {
    return it
}
