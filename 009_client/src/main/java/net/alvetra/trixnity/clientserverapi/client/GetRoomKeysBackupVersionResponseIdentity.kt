package net.alvetra.trixnity.clientserverapi.client

import net.alvetra.trixnity.clientserverapi.model.keys.GetRoomKeysBackupVersionResponse

/**
 * Identity handler: returns the decoded version response unchanged.
 */
private suspend fun getRoomKeysBackupVersionResponseIdentity(value: GetRoomKeysBackupVersionResponse) = value
