/*
 * Builds a WithoutAuth annotation instance at runtime whose optional flag defaults to false,
 * matching a declared annotation written without arguments.
 */
package net.folivo.trixnity.clientserverapi.model.authentication

import net.folivo.trixnity.core.WithoutAuth

class GetMsisdnRequestTokenForPasswordWithoutAuthImpl(
    private val value: Boolean = false,
) : WithoutAuth {
    override fun optional(): Boolean {
        return value
    }

    /**
     * Equal to any WithoutAuth with the same optional flag, so a built instance and a declared one
     * can compare equal.
     */
    override fun equals(other: Any?): Boolean {
        (other as? WithoutAuth)?.also { annotation ->
            if (optional() != annotation.optional()) return false
        } ?: return false
        return true
    }

    override fun hashCode(): Int {
        return (127 * "optional".hashCode()) xor value.hashCode()
    }

    override fun toString(): String =
        """@net.folivo.trixnity.core.WithoutAuth(optional=$value)"""



    override fun annotationType(): Class<out Annotation> = WithoutAuth::class.java
}
