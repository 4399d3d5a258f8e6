/*
 * Builds a WithoutAuth annotation instance at runtime; its optional flag, false unless passed, is
 * the only input to equality, hashing and text.
 */
package net.folivo.trixnity.clientserverapi.model.authentication

import net.folivo.trixnity.core.WithoutAuth

class GetMsisdnRequestTokenForRegistrationWithoutAuthImpl(
    private val value: Boolean = false,
) : WithoutAuth {
    override fun optional(): Boolean {
        return value
    }

    override fun equals(other: Any?): Boolean {
        (other as? WithoutAuth)?.also { annotation ->
            if (optional() != annotation.optional()) return false
        } ?: return false
        return true
    }

    override fun hashCode(): Int {
        // For optional = false, this is 127 times the hash of "optional", xor the Boolean hash of
        // false.
        return (127 * "optional".hashCode()) xor value.hashCode()
    }

    override fun toString(): String =
        """@net.folivo.trixnity.core.WithoutAuth(optional=$value)"""



    override fun annotationType(): Class<out Annotation> = WithoutAuth::class.java
}
