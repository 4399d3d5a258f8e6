/*
 * Builds an io.ktor Resource annotation instance at runtime from a path string, so that it
 * compares, hashes and prints like a declared annotation.
 */
package net.folivo.trixnity.clientserverapi.model.authentication

import io.ktor.resources.Resource

class GetMsisdnRequestTokenForPasswordResourceImpl(
    private val value: String,
) : Resource {
    override fun path(): String {
        return value
    }

    override fun equals(other: Any?): Boolean {
        (other as? Resource)?.also { annotation ->
            if (path() != annotation.path()) return false
        } ?: return false
        return true
    }

    override fun hashCode(): Int {
        // One-member annotation hash: 127 times the hash of "path", xor the path's own hash.
        return (127 * "path".hashCode()) xor value.hashCode()
    }

    override fun toString(): String =
        """@io.ktor.resources.Resource(path=$value)"""



    override fun annotationType(): Class<out Annotation> = Resource::class.java
}
