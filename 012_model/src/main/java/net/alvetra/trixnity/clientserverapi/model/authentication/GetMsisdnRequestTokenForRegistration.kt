package net.alvetra.trixnity.clientserverapi.model.authentication

import io.ktor.resources.Resource
import kotlinx.serialization.Serializable
import net.alvetra.trixnity.core.HttpMethod
import net.alvetra.trixnity.core.HttpMethodType
import net.alvetra.trixnity.core.WithoutAuth

/**
 * Request that a validation token is sent to a phone number (`msisdn`)
 * for use during registration.
 *
 * This API should be used to request validation tokens when authenticating for
 * the `/register` endpoint.
 */
@Serializable
@Resource("/_matrix/client/v3/register/msisdn/requestToken")
@HttpMethod(HttpMethodType.POST)
@WithoutAuth
object GetMsisdnRequestTokenForRegistration
