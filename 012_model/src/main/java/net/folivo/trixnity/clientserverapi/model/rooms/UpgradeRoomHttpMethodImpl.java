/*
 * Stands in as a runtime instance of the HttpMethod annotation, holding one HttpMethodType and
 * following the Annotation contract for equality, hashing and text, so it can be compared with
 * annotations read by reflection.
 */
package net.folivo.trixnity.clientserverapi.model.rooms;

import java.lang.annotation.Annotation;

import net.folivo.trixnity.core.HttpMethod;
import net.folivo.trixnity.core.HttpMethodType;

public final class UpgradeRoomHttpMethodImpl implements HttpMethod {
    private final HttpMethodType type;

    public UpgradeRoomHttpMethodImpl(HttpMethodType type) {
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
        return type == ((HttpMethod) other).type();
    }

    @Override
    public int hashCode() {
        // Follows the Annotation hashCode rule: 127 times the member name's hash, XORed with the
        // value's hash; type must be non-null or this call throws.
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
