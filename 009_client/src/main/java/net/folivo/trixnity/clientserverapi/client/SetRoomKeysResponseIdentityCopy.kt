/*
 * Returns its argument unchanged, matching the suspend responseHandler signature used above.
 */
package net.folivo.trixnity.clientserverapi.client

import net.folivo.trixnity.clientserverapi.model.keys.SetRoomKeysResponse

internal suspend fun setRoomKeysResponseIdentityCopy(it: SetRoomKeysResponse): SetRoomKeysResponse {
    return it
}
