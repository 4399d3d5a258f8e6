/*
 * Hands a GetMsisdnRequestTokenForPassword.Response back unchanged, for use as a response handler
 * that alters nothing.
 */
package net.folivo.trixnity.clientserverapi.client

import net.folivo.trixnity.clientserverapi.model.authentication.GetMsisdnRequestTokenForPassword

internal class GetMsisdnRequestTokenForPasswordIdentity : suspend (GetMsisdnRequestTokenForPassword.Response) -> GetMsisdnRequestTokenForPassword.Response {
    override suspend operator fun invoke(response: GetMsisdnRequestTokenForPassword.Response) = response
}
