/*
 * Exposes roomId of RealmTimelineEventRelation as a mutable property reference whose get and set
 * cast the receiver and read or write the field directly.
 */
package net.folivo.trixnity.client.store.repository.realm

import kotlin.jvm.internal.MutablePropertyReference1Impl

internal object RealmTimelineEventRelationFieldRoomId: MutablePropertyReference1Impl(RealmTimelineEventRelation::class.java, "roomId", "getRoomId()Ljava/lang/String;", 0) {
    override fun get(receiver: Any?): Any? {
        return (receiver as RealmTimelineEventRelation).roomId
    }

    override fun set(receiver: Any?, value: Any?) {
        (receiver as RealmTimelineEventRelation).roomId = value as String
    }
}
