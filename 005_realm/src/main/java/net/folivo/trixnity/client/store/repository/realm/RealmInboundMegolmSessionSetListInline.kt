// Realm's internal list API is called directly, as the generated accessors do.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package net.folivo.trixnity.client.store.repository.realm

import io.realm.kotlin.UpdatePolicy
import io.realm.kotlin.internal.RealmObjectReference
import io.realm.kotlin.internal.interop.PropertyKey
import io.realm.kotlin.internal.interop.RealmInterop
import io.realm.kotlin.internal.realmAnyListOperator
import io.realm.kotlin.types.BaseRealmObject
import io.realm.kotlin.types.RealmAny

/**
 * Replaces the content of one list property of obj, found by its numeric property key, with the
 * elements of value. It returns whatever insertAll returns.
 */
class RealmInboundMegolmSessionSetListInline(private val obj: RealmObjectReference<out BaseRealmObject>, private val key: Long, private val value: Any, private val updatePolicy: UpdatePolicy, private val cache: MutableMap<BaseRealmObject, BaseRealmObject>): (RealmAny) -> Any {
    override fun invoke(realmValue: RealmAny): Any {
        val nativePointer = RealmInterop.realm_set_list(obj.objectPointer, PropertyKey(key))
        // Clearing before inserting at index 0 leaves the list with exactly value's elements, in
        // their order. Without it, the new elements would sit ahead of the old ones.
        RealmInterop.realm_list_clear(nativePointer)
        // value must be a RealmAny holding a list, or the cast or asList call fails. updatePolicy
        // and cache reach insertAll unchanged.
        return realmAnyListOperator(
            obj.mediator,
            obj.owner,
            nativePointer,
            false,
            false
        ).insertAll(0, (value as RealmAny).asList(), updatePolicy, cache)
    }
}
