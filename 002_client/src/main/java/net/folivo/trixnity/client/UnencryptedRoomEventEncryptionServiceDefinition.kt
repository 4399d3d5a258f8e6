/*
 * Provides a Koin definition function that builds an UnencryptedRoomEventEncryptionService from
 * the RoomStore registered in whatever scope invokes it.
 */
package net.folivo.trixnity.client

import net.folivo.trixnity.client.room.UnencryptedRoomEventEncryptionService
import net.folivo.trixnity.client.store.RoomStore
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class UnencryptedRoomEventEncryptionServiceDefinition : Function2<Scope, ParametersHolder, UnencryptedRoomEventEncryptionService> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): UnencryptedRoomEventEncryptionService {
        // The passed parameters are ignored, and resolution fails if the scope has no RoomStore.
        return UnencryptedRoomEventEncryptionService(scope.get<RoomStore>())
    }
}
