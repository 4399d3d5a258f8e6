/*
 * Replaces a list property of a managed Realm object with the elements of a RealmAny list captured
 * at construction; the RealmAny given to invoke is not read.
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

class RealmListPropertyKeySetter(
  private val obj: RealmObjectReference<*>,
  private val key: PropertyKey,
  private val value: Any,
  private val updatePolicy: UpdatePolicy,
  private val cache: MutableMap<BaseRealmObject, BaseRealmObject>
) : (RealmAny) -> Any {
    override fun invoke(realmValue: RealmAny): Any {
        val nativePointer =
            RealmInterop.realm_set_list(obj.objectPointer, key)
        // Clear the list before adding all the elements.
        RealmInterop.realm_list_clear(nativePointer)
        // Builds a typed, non-dynamic list operator over the cleared list and inserts at index 0,
        // so a stored [a, b] with value [x] becomes [x]. insertAll's result is returned.
        return realmAnyListOperator(
            obj.mediator,
            obj.owner,
            nativePointer,
            false,
            false
        ).insertAll(0, (value as RealmAny).asList(), updatePolicy, cache)
    }
}
