/*
 * Adapts an OlmEventHandler into a suspend (DecryptedOlmEventContainer) -> Unit, so its
 * handleOlmEncryptedRoomKeyEventContent can be passed wherever that function type is expected.
 */
package net.folivo.trixnity.crypto.olm

import kotlin.jvm.internal.FunctionReferenceImpl

// Bound callable reference to OlmEventHandler.handleOlmEncryptedRoomKeyEventContent
internal class HandleOlmEncryptedRoomKeyEventContentReference(receiver: OlmEventHandler?) :
    FunctionReferenceImpl(
    2,
    receiver,
    OlmEventHandler::class.java,
    "handleOlmEncryptedRoomKeyEventContent",
    "handleOlmEncryptedRoomKeyEventContent\$trixnity_crypto(Lnet/folivo/trixnity/crypto/olm/DecryptedOlmEventContainer;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;",
    0
), suspend (DecryptedOlmEventContainer) -> Unit {
    override suspend operator fun invoke(p1: DecryptedOlmEventContainer) {
        // The result is Unit, and anything the handler throws propagates to the caller.
        return (receiver as OlmEventHandler).handleOlmEncryptedRoomKeyEventContent(p1)
    }
}
