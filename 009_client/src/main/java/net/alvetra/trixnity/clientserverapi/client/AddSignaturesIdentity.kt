package net.alvetra.trixnity.clientserverapi.client

import net.alvetra.trixnity.clientserverapi.model.keys.AddSignatures

/**
 * Passes the decoded response through unchanged when no post-processing is wanted.
 */
val addSignaturesIdentity: suspend (AddSignatures.Response) -> AddSignatures.Response = { req -> req }
