/*
 * Rebuilds a list property of a managed Realm object from a captured RealmAny list. It addresses
 * the property by a ready-made PropertyKey rather than a raw Long.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package net.folivo.trixnity.client.store.repository.realm

import io.realm.kotlin.UpdatePolicy
import io.realm.kotlin.internal.RealmObjectReference
import io.realm.kotlin.internal.realmAnyListOperator
import io.realm.kotlin.internal.interop.PropertyKey
import io.realm.kotlin.internal.interop.RealmInterop
import io.realm.kotlin.types.BaseRealmObject
import io.realm.kotlin.types.RealmAny

// Replaces the list stored under the key with the elements of the given RealmAny list
class RealmAnyListPropertyKeySetter(
    private val obj: RealmObjectReference<*>,
    private val key: PropertyKey,
    private val value: Any?,
    private val updatePolicy: UpdatePolicy,
    private val cache: MutableMap<BaseRealmObject, BaseRealmObject>,
) : ((RealmAny) -> Any) {
    override fun invoke(realmValue: RealmAny): Any {
        val nativePointer = RealmInterop.realm_set_list(obj.objectPointer, key)
        // Clearing before inserting at index 0 is what makes the result equal the captured list: a
        // stored [a] with value [x, y] gives [x, y].
        RealmInterop.realm_list_clear(nativePointer)
        val operator = realmAnyListOperator(
            obj.mediator,
            obj.owner,
            nativePointer,
            false,
            false
        )
        // A null value, or one that is not a RealmAny holding a list, makes the cast or asList
        // throw.
        return operator.insertAll(0, (value as RealmAny).asList(), updatePolicy, cache)
    }
}
