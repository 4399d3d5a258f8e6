/*
 * Gives a runtime HttpMethod annotation value built from a given HttpMethodType, which
 * GetCapabilitiesSerializerProvider attaches with GET as a class annotation; equality, hashing and
 * toString follow the Annotation contract.
 */
package net.folivo.trixnity.clientserverapi.model.server;

import java.lang.annotation.Annotation;

import net.folivo.trixnity.core.HttpMethod;
import net.folivo.trixnity.core.HttpMethodType;

public final class GetCapabilitiesHttpMethodImpl implements HttpMethod {
    private final HttpMethodType type;

    public GetCapabilitiesHttpMethodImpl(HttpMethodType type) {
        this.type = type;
    }

    @Override
    public HttpMethodType type() {
        return type;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof HttpMethod)) {
            return false;
        }
        // Matching any HttpMethod by its type alone keeps equality symmetric with annotation
        // instances obtained by reflection.
        return type == ((HttpMethod) other).type();
    }

    @Override
    public int hashCode() {
        return "type".hashCode() * 127 ^ type.hashCode();
    }

    @Override
    public String toString() {
        return "@net.folivo.trixnity.core.HttpMethod(type=" + type + ")";
    }

    @Override
    public Class<? extends Annotation> annotationType() {
        return HttpMethod.class;
    }
}
