package net.alvetra.trixnity.clientserverapi.client

import net.alvetra.trixnity.clientserverapi.model.keys.SetRoomKeysResponse

/**
 * Same pass-through as setRoomKeysResponseIdentity: it returns its argument unchanged.
 */
internal suspend fun setRoomKeysResponseIdentityCopy(it: SetRoomKeysResponse): SetRoomKeysResponse {
    return it
}
