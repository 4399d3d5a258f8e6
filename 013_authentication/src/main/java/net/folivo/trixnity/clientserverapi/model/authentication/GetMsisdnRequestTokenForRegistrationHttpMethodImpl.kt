/*
 * Builds an HttpMethod annotation instance at runtime from a method type; equality, hashing and
 * text depend only on that type.
 */
package net.folivo.trixnity.clientserverapi.model.authentication

import net.folivo.trixnity.core.HttpMethod
import net.folivo.trixnity.core.HttpMethodType

class GetMsisdnRequestTokenForRegistrationHttpMethodImpl(
    private val value: HttpMethodType,
) : HttpMethod {
    override fun type(): HttpMethodType {
        return value
    }

    override fun equals(other: Any?): Boolean {
        (other as? HttpMethod)?.also { annotation ->
            if (type() != annotation.type()) return false
        } ?: return false
        return true
    }

    override fun hashCode(): Int {
        return (127 * "type".hashCode()) xor value.hashCode()
    }

    /**
     * Renders the text a declared annotation's toString gives, with the type value in parentheses.
     */
    override fun toString(): String =
        """@net.folivo.trixnity.core.HttpMethod(type=$value)"""



    override fun annotationType(): Class<out Annotation> = HttpMethod::class.java
}
