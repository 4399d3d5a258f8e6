/*
 * An identity handler: invoke returns the SetRoomKeyBackupVersion.Response it is given, unchanged.
 */
package net.folivo.trixnity.clientserverapi.client

import net.folivo.trixnity.clientserverapi.model.keys.SetRoomKeyBackupVersion

class SetRoomKeyBackupVersionResponseIdentity {
    suspend operator fun invoke(response: SetRoomKeyBackupVersion.Response): SetRoomKeyBackupVersion.Response {
        return response
    }
}
