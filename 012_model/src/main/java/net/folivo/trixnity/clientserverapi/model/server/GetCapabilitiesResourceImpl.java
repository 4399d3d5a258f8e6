/*
 * Holds a Ktor Resource path as an annotation instance so the path can be attached to a serializer
 * descriptor; GetCapabilitiesSerializerProvider builds it with the capabilities endpoint path.
 */
package net.folivo.trixnity.clientserverapi.model.server;

import java.lang.annotation.Annotation;
import java.util.Objects;

import io.ktor.resources.Resource;

public final class GetCapabilitiesResourceImpl implements Resource {
    private final String path;

    public GetCapabilitiesResourceImpl(String path) {
        this.path = path;
    }

    @Override
    public String path() {
        return path;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof Resource)) {
            return false;
        }
        // Objects.equals compares paths by content, so two instances holding "/a" are equal even
        // when the strings are distinct objects.
        return Objects.equals(path, ((Resource) other).path());
    }

    @Override
    public int hashCode() {
        return "path".hashCode() * 127 ^ path.hashCode();
    }

    @Override
    public String toString() {
        return "@io.ktor.resources.Resource(path=" + path + ")";
    }

    @Override
    public Class<? extends Annotation> annotationType() {
        return Resource.class;
    }
}
