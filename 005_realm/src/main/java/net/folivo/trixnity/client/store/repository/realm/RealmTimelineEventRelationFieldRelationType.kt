/*
 * Exposes relationType of RealmTimelineEventRelation as a mutable property reference whose get and
 * set cast the receiver and access the field directly.
 */
package net.folivo.trixnity.client.store.repository.realm

import kotlin.jvm.internal.MutablePropertyReference1Impl

internal object RealmTimelineEventRelationFieldRelationType: MutablePropertyReference1Impl(RealmTimelineEventRelation::class.java, "relationType", "getRelationType()Ljava/lang/String;", 0) {
    override fun get(receiver: Any?): Any? {
        return (receiver as RealmTimelineEventRelation).relationType
    }

    /**
     * A receiver of another type throws ClassCastException here, just as in get.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as RealmTimelineEventRelation).relationType = value as String
    }
}
