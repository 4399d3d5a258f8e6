/*
 * Exposes relatedEventId of RealmTimelineEventRelation as a mutable property reference whose get
 * and set cast the receiver and access the field directly.
 */
package net.folivo.trixnity.client.store.repository.realm

import kotlin.jvm.internal.MutablePropertyReference1Impl

internal object RealmTimelineEventRelationFieldRelatedEventId: MutablePropertyReference1Impl(RealmTimelineEventRelation::class.java, "relatedEventId", "getRelatedEventId()Ljava/lang/String;", 0) {
    override fun get(receiver: Any?): Any? {
        return (receiver as RealmTimelineEventRelation).relatedEventId
    }

    /**
     * Only a non-null String is accepted; any other value throws at the cast.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as RealmTimelineEventRelation).relatedEventId = value as String
    }
}
