package net.folivo.trixnity.clientserverapi.model.authentication

import io.ktor.resources.Resource
import kotlinx.serialization.Serializable
import net.folivo.trixnity.core.HttpMethod
import net.folivo.trixnity.core.HttpMethodType
import net.folivo.trixnity.core.WithoutAuth

/**
 * Request that a password change token is sent to a phone number.
 *
 * This API should be used to request validation tokens when authenticating for
 * the `/account/password` endpoint.
 */
@Serializable
@Resource("/_matrix/client/v3/account/password/msisdn/requestToken")
@HttpMethod(HttpMethodType.POST)
@WithoutAuth
object GetMsisdnRequestTokenForPassword
