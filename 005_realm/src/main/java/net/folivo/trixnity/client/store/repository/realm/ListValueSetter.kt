/*
 * Overwrites a list property of a managed Realm object with the elements of a RealmAny list held
 * at construction. It works through the native list handle and a typed RealmAny list operator.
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

internal class ListValueSetter(
    private val obj: RealmObjectReference<*>,
    private val key: PropertyKey,
    private val value: Any?,
    private val updatePolicy: UpdatePolicy,
    private val cache: MutableMap<BaseRealmObject, BaseRealmObject>
) : (RealmAny) -> Any? {
    override fun invoke(realmValue: RealmAny): Any? {
        val list = RealmInterop.realm_set_list(obj.objectPointer, key)
        // Replace the stored list contents with the elements of the given value
        RealmInterop.realm_list_clear(list)
        // Both flags are false, so objects read back through the operator come out typed rather
        // than dynamic.
        val operator = realmAnyListOperator(
            obj.mediator,
            obj.owner,
            list,
            false,
            false
        )
        // value must be a RealmAny holding a list, or the cast or asList fails. Because the list
        // was cleared, index 0 is also its end, so a stored [a] with value [x, y] becomes [x, y].
        return operator.insertAll(
            0,
            (value as RealmAny).asList(),
            updatePolicy,
            cache
        )
    }
}
