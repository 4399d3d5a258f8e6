/*
 * Implements the Resource annotation as a plain object built at run time, so it compares and
 * hashes like a declared Resource with the same path.
 */
package net.folivo.trixnity.clientserverapi.model.authentication

import io.ktor.resources.Resource

class GetMsisdnRequestTokenForRegistrationResourceImpl(
    private val value: String,
) : Resource {
    override fun path(): String {
        return value
    }

    /**
     * Only path is compared, so a declared Resource with the same path equals this instance.
     */
    override fun equals(other: Any?): Boolean {
        (other as? Resource)?.also { annotation ->
            if (path() != annotation.path()) return false
        } ?: return false
        return true
    }

    override fun hashCode(): Int {
        // Follows the annotation hash rule of 127 times the hash of the member name, xor the hash
        // of the path.
        return (127 * "path".hashCode()) xor value.hashCode()
    }

    override fun toString(): String =
        """@io.ktor.resources.Resource(path=$value)"""



    override fun annotationType(): Class<out Annotation> = Resource::class.java
}
