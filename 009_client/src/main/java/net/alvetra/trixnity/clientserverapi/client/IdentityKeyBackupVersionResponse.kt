package net.alvetra.trixnity.clientserverapi.client

import net.alvetra.trixnity.clientserverapi.model.keys.GetRoomKeysBackupVersionResponse

/**
 * Returns the response unchanged, matching responseHandler's type when nothing should change.
 */
private suspend fun identityKeyBackupVersionResponse(response: GetRoomKeysBackupVersionResponse): GetRoomKeysBackupVersionResponse =
    response
