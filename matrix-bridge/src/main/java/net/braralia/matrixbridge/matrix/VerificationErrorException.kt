/*
 * Signals that self-verification failed or could not be attempted.
 */
package net.braralia.matrixbridge.matrix

class VerificationErrorException: Exception() {
}
