/*
 * Suspending identity function returning the given room key backup data unchanged.
 */
package net.folivo.trixnity.clientserverapi.client

import net.folivo.trixnity.core.model.keys.RoomKeyBackupData

private suspend fun roomKeyBackupDataIdentity(value: RoomKeyBackupData) = value
