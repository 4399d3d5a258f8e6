/*
 * Returns its argument unchanged; its signature fits the responseHandler parameter type.
 */
package net.folivo.trixnity.clientserverapi.client

import net.folivo.trixnity.clientserverapi.model.keys.SetRoomKeysResponse

internal suspend fun setRoomKeysResponseIdentity(it: SetRoomKeysResponse): SetRoomKeysResponse {
    return it
}
