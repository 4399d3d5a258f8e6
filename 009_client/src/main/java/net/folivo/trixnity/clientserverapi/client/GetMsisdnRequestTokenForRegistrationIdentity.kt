/*
 * Returns the given GetMsisdnRequestTokenForRegistration.Response unchanged, so a response handler
 * can pass the decoded value through as it is.
 */
package net.folivo.trixnity.clientserverapi.client

import net.folivo.trixnity.clientserverapi.model.authentication.GetMsisdnRequestTokenForRegistration

internal class GetMsisdnRequestTokenForRegistrationIdentity : suspend (GetMsisdnRequestTokenForRegistration.Response) -> GetMsisdnRequestTokenForRegistration.Response {
    override suspend operator fun invoke(response: GetMsisdnRequestTokenForRegistration.Response) = response
}
