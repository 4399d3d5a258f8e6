/*
 * Adapts an OlmEventHandler into a no-argument suspend function that runs the handler's
 * forgetOldFallbackKey.
 */
package net.folivo.trixnity.crypto.olm

import kotlin.jvm.internal.FunctionReferenceImpl

// Bound callable reference to OlmEventHandler.forgetOldFallbackKey
internal class ForgetOldFallbackKeyReference(receiver: OlmEventHandler?) :
    FunctionReferenceImpl(
    1,
    receiver,
    OlmEventHandler::class.java,
    "forgetOldFallbackKey",
    "forgetOldFallbackKey\$trixnity_crypto(Lkotlin/coroutines/Continuation;)Ljava/lang/Object;",
    0
), suspend () -> Unit {
    override suspend operator fun invoke() {
        // Arity 1 above counts just the coroutine Continuation. A null receiver, or one that is
        // not an OlmEventHandler, makes this cast throw.
        return (receiver as OlmEventHandler).forgetOldFallbackKey()
    }
}
