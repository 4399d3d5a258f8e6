/*
 * Response handler that returns the directory visibility response unchanged.
 */
package net.folivo.trixnity.clientserverapi.client

import net.folivo.trixnity.clientserverapi.model.rooms.GetDirectoryVisibility

internal val getDirectoryVisibilityIdentity: suspend (GetDirectoryVisibility.Response) -> GetDirectoryVisibility.Response =
    { it }
