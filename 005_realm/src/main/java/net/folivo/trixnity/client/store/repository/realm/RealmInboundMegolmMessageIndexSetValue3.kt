/*
 * Overwrites a RealmAny-list property of a managed object with new contents. invoke takes the
 * property's native list, empties it, and inserts the list held by the constructor's value from
 * index 0 onward.
 */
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
 * Replaces the list stored in the property [key] of [obj] with the list held by [value].
 */
class RealmInboundMegolmMessageIndexSetValue3(
    private val obj: RealmObjectReference<*>,
    private val key: PropertyKey,
    private val value: Any?,
    private val updatePolicy: UpdatePolicy,
    private val cache: MutableMap<BaseRealmObject, BaseRealmObject>,
) : (RealmAny) -> Any {
    override fun invoke(realmValue: RealmAny): Any {
        val realmAnyListPtr = RealmInterop.realm_set_list(obj.objectPointer, key)
        // Without this clear, the new elements would sit in front of the old ones instead of
        // replacing them, because insertion starts at index 0.
        RealmInterop.realm_list_clear(realmAnyListPtr)
        val listOperator = realmAnyListOperator(
          obj.mediator,
          obj.owner,
          realmAnyListPtr,
          false,
          false,
        )
        // The cast to RealmAny throws ClassCastException for any other value. insertAll's result
        // is returned to the caller.
        return listOperator.insertAll(0, (value as RealmAny).asList(), updatePolicy, cache)
      }
}
