/*
 * Suspending identity function that returns the given backup version response unchanged.
 */
package net.folivo.trixnity.clientserverapi.client

import net.folivo.trixnity.clientserverapi.model.keys.GetRoomKeysBackupVersionResponse

private suspend fun getRoomKeysBackupVersionResponseIdentity(value: GetRoomKeysBackupVersionResponse) = value
