/*
 * Exposes eventId of RealmTimelineEventRelation as a mutable property reference whose get and set
 * cast the receiver and access the field directly.
 */
package net.folivo.trixnity.client.store.repository.realm

import kotlin.jvm.internal.MutablePropertyReference1Impl

internal object RealmTimelineEventRelationFieldEventId: MutablePropertyReference1Impl(RealmTimelineEventRelation::class.java, "eventId", "getEventId()Ljava/lang/String;", 0) {
    override fun get(receiver: Any?): Any? {
        return (receiver as RealmTimelineEventRelation).eventId
    }

    /**
     * A null or non-String value fails the cast and throws, so the field never receives null.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as RealmTimelineEventRelation).eventId = value as String
    }
}
