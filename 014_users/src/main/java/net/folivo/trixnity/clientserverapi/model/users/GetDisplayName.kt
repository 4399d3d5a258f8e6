/*
 * Describes an unauthenticated GET endpoint that fetches a user's display name, using the user ID
 * in the request path and returning the name in the response body.
 */
package net.folivo.trixnity.clientserverapi.model.users

import io.ktor.resources.Resource
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import net.folivo.trixnity.core.Auth
import net.folivo.trixnity.core.AuthRequired
import net.folivo.trixnity.core.HttpMethod
import net.folivo.trixnity.core.HttpMethodType
import net.folivo.trixnity.core.MatrixEndpoint
import net.folivo.trixnity.core.model.UserId
import net.folivo.trixnity.core.model.UserIdSerializer

/**
 * The request sends no body (Unit), and UserIdSerializer turns userId into the {userId} path
 * segment.
 */
@Serializable
@Resource("/_matrix/client/v3/profile/{userId}/displayname")
@HttpMethod(HttpMethodType.GET)
@Auth(AuthRequired.NO)
data class GetDisplayName(
    @SerialName("userId")
    @Serializable(with = UserIdSerializer::class)
    val userId: UserId
) : MatrixEndpoint<Unit, GetDisplayName.Response> {
    /**
     * displayName is nullable, so a null "displayname" value in the JSON decodes without error.
     */
    @Serializable
    data class Response(
        @SerialName("displayname")
        val displayName: String?
    )
}
