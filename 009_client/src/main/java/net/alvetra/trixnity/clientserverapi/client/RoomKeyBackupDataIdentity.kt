package net.alvetra.trixnity.clientserverapi.client

import net.alvetra.trixnity.core.model.keys.RoomKeyBackupData

/**
 * Identity handler: passes the decoded RoomKeyBackupData through unchanged.
 */
private suspend fun roomKeyBackupDataIdentity(value: RoomKeyBackupData) = value
