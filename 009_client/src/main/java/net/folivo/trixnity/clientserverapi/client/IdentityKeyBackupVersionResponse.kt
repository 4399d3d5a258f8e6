package net.folivo.trixnity.clientserverapi.client

import net.folivo.trixnity.clientserverapi.model.keys.GetRoomKeysBackupVersionResponse

/**
 * Returns the given response unchanged, matching the responseHandler function type used when
 * decoding.
 */
private suspend fun identityKeyBackupVersionResponse(response: GetRoomKeysBackupVersionResponse): GetRoomKeysBackupVersionResponse =
    response
