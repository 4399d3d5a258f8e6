/*
 * Verifies this device against the account's cross-signing with a recovery key or passphrase, and
 * reports the outcome only by throwing: success, already cross-signed or error. It collects the
 * flow of self-verification methods and throws on the first emission that settles the case, which
 * also ends the collection. It returns normally only if the flow completes without such an
 * emission.
 */
package net.braralia.matrixbridge.matrix

import net.folivo.trixnity.client.MatrixClient
import net.folivo.trixnity.client.verification
import net.folivo.trixnity.client.verification.SelfVerificationMethod
import net.folivo.trixnity.client.verification.VerificationService

class Verification {

    companion object {

        /**
         * token is read as the recovery key for KEY or as the passphrase for PASSPHRASE, and
         * callers must catch the three exceptions to learn the result.
         */
        suspend fun verifyDevice(client: MatrixClient, type: VerifyType, token: String) {

            client.verification.getSelfVerificationMethods().collect {

                // Unmet preconditions (sync, keys not fetched yet) throw nothing, so collection
                // keeps waiting for a later emission.
                if (it is VerificationService.SelfVerificationMethods.CrossSigningEnabled) {
                    // The first method matching type decides the outcome, since both success and
                    // failure throw and leave the loop.
                    it.methods.forEach { method ->

                        when (method) {
                            is SelfVerificationMethod.AesHmacSha2RecoveryKey -> {

                                // Methods not matching the requested type are skipped. If none
                                // match, the session cannot be verified with the token.
                                if (type == VerifyType.KEY) {
                                    val verifyRecoveryKeyResult = method.verify(token)

                                    if (verifyRecoveryKeyResult.isSuccess)
                                        throw VerificationSuccessException()

                                    // A verify result that is not a success always carries an
                                    // exception, so this covers every failed attempt.
                                    if (verifyRecoveryKeyResult.exceptionOrNull() != null)
                                        throw VerificationErrorException()
                                }
                            }

                            is SelfVerificationMethod.AesHmacSha2RecoveryKeyWithPbkdf2Passphrase -> {

                                if (type == VerifyType.PASSPHRASE) {

                                    val verifyRecoveryKeyResult = method.verify(token)

                                    if (verifyRecoveryKeyResult.isSuccess)
                                        throw VerificationSuccessException()

                                    if (verifyRecoveryKeyResult.exceptionOrNull() != null)
                                        throw VerificationErrorException()
                                }
                            }

                            else -> {}
                        }
                    }
                    // Reached when no offered method matched type, for example when PASSPHRASE is
                    // requested but only a plain recovery key method is offered.
                    throw VerificationErrorException()
                } else if (it is VerificationService.SelfVerificationMethods.AlreadyCrossSigned) {
                    throw VerificationAlreadyException()
                } else if (it is VerificationService.SelfVerificationMethods.NoCrossSigningEnabled) {
                    // The account has no cross-signing to verify against
                    throw VerificationErrorException()
                }
            }
        }
    }
}
