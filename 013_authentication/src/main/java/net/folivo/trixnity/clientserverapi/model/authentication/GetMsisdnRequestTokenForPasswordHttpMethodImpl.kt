/*
 * Builds an HttpMethod annotation instance at runtime from a given method type, so that it
 * compares, hashes and prints like a declared annotation.
 */
package net.folivo.trixnity.clientserverapi.model.authentication

import net.folivo.trixnity.core.HttpMethod
import net.folivo.trixnity.core.HttpMethodType

class GetMsisdnRequestTokenForPasswordHttpMethodImpl(
    private val value: HttpMethodType,
) : HttpMethod {
    override fun type(): HttpMethodType {
        return value
    }

    /**
     * Any HttpMethod with the same type counts as equal, whatever its class; null or any other
     * type gives false.
     */
    override fun equals(other: Any?): Boolean {
        (other as? HttpMethod)?.also { annotation ->
            if (type() != annotation.type()) return false
        } ?: return false
        return true
    }

    override fun hashCode(): Int {
        return (127 * "type".hashCode()) xor value.hashCode()
    }

    override fun toString(): String =
        """@net.folivo.trixnity.core.HttpMethod(type=$value)"""



    override fun annotationType(): Class<out Annotation> = HttpMethod::class.java
}
