/*
 * Exposes id of RealmTimelineEventRelation as a mutable property reference, reaching the same
 * property as RealmTimelineEventRelationFieldId through the same casts.
 */
package net.folivo.trixnity.client.store.repository.realm

import kotlin.jvm.internal.MutablePropertyReference1Impl

internal object RealmTimelineEventRelationPrimaryKeyId: MutablePropertyReference1Impl(RealmTimelineEventRelation::class.java, "id", "getId()Ljava/lang/String;", 0) {
    override fun get(receiver: Any?): Any? {
        return (receiver as RealmTimelineEventRelation).id
    }

    override fun set(receiver: Any?, value: Any?) {
        (receiver as RealmTimelineEventRelation).id = value as String
    }
}
