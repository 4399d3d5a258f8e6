/*
 * Signals that the device was already cross-signed when verification ran.
 */
package net.braralia.matrixbridge.matrix

class VerificationAlreadyException: Exception() {
}
