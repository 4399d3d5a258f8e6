/*
 * Signals successful verification and stops collecting the verification flow.
 */
package net.braralia.matrixbridge.matrix

class VerificationSuccessException: Exception() {
}
