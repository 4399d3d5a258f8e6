/*
 * Hands back the given GetDisplayName.Response unchanged, doing no work itself.
 */
package net.folivo.trixnity.clientserverapi.client

import net.folivo.trixnity.clientserverapi.model.users.GetDisplayName

internal suspend fun identityGetDisplayName(
    value: GetDisplayName.Response,
): GetDisplayName.Response = value
