/*
 * Passes a `GetAvatarUrl.Response` through, returning the same instance it receives.
 */
package net.folivo.trixnity.clientserverapi.client

import net.folivo.trixnity.clientserverapi.model.users.GetAvatarUrl

class UserApiClientImpl3 {
    suspend operator fun invoke(value: GetAvatarUrl.Response): GetAvatarUrl.Response {
        return value
    }
}
