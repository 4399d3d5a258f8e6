/*
 * Selects which recovery secret verifyDevice treats its token as.
 */
package net.braralia.matrixbridge.matrix

enum class VerifyType {
    KEY,
    PASSPHRASE
}
