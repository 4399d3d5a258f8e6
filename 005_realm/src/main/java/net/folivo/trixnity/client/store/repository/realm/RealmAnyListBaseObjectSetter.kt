// Calls module-internal Realm helpers
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package net.folivo.trixnity.client.store.repository.realm

import io.realm.kotlin.UpdatePolicy
import io.realm.kotlin.internal.RealmObjectReference
import io.realm.kotlin.internal.interop.PropertyKey
import io.realm.kotlin.internal.interop.RealmInterop
import io.realm.kotlin.internal.realmAnyListOperator
import io.realm.kotlin.types.BaseRealmObject
import io.realm.kotlin.types.RealmAny

/*
 * Replaces the list property behind [key] with the elements of the RealmAny list held in [value].
 */
class RealmAnyListBaseObjectSetter(
    private val obj: RealmObjectReference<BaseRealmObject>,
    private val key: Long,
    private val value: Any,
    private val updatePolicy: UpdatePolicy,
    private val cache: MutableMap<BaseRealmObject, BaseRealmObject>
) : (RealmAny) -> Any? {

    /**
     * Rebuilds the list from the value captured at construction rather than from realmValue, and
     * returns whatever insertAll returns.
     */
    override fun invoke(realmValue: RealmAny): Any? {
        // The raw Long key is wrapped in PropertyKey for the native call.
        val list = RealmInterop.realm_set_list(obj.objectPointer, PropertyKey(key))
        // Emptying the list makes index 0 also its end, so a stored [a, b, c] with value [x] ends
        // as [x].
        RealmInterop.realm_list_clear(list)
        // Both false flags make objects read through the operator come back typed, not dynamic.
        val operator = realmAnyListOperator(
            obj.mediator,
            obj.owner,
            list,
            false,
            false
        )

        // Casting in place smart-casts value for asList below; a value that is not a RealmAny
        // throws ClassCastException here.
        value as RealmAny
        return operator.insertAll(
            index = 0,
            elements = value.asList(),
            updatePolicy = updatePolicy,
            cache = cache
        )
    }
}
