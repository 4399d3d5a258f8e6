/*
 * Overwrites a list property of a managed Realm object with a RealmAny list, through Realm
 * internals the suppression makes reachable. invoke fetches the native list for key, empties it,
 * then inserts every element of value from index zero through a list operator.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package net.folivo.trixnity.client.store.repository.realm

import io.realm.kotlin.UpdatePolicy
import io.realm.kotlin.internal.RealmAnyListOperator
import io.realm.kotlin.internal.RealmObjectReference
import io.realm.kotlin.internal.realmAnyListOperator
import io.realm.kotlin.internal.interop.PropertyKey
import io.realm.kotlin.internal.interop.RealmInterop
import io.realm.kotlin.internal.interop.RealmListPointer
import io.realm.kotlin.types.BaseRealmObject
import io.realm.kotlin.types.RealmAny

/** Replaces the content of the list property [key] with the elements of the [RealmAny] list in [value]. */
class RealmAccountSetListValue15(
    private val obj: RealmObjectReference<*>,
    private val key: Long,
    private val value: Any?,
    private val updatePolicy: UpdatePolicy,
    private val cache: MutableMap<BaseRealmObject, BaseRealmObject>,
) : ((RealmAny) -> Any?) {
    override operator fun invoke(realmValue: RealmAny): Any? {
        val listPtr: RealmListPointer = RealmInterop.realm_set_list(obj.objectPointer, PropertyKey(key))
        // Clearing first means the result holds exactly the elements of value, in their order;
        // stored [x, y] with value [z] ends as [z].
        RealmInterop.realm_list_clear(listPtr)
        val operator: RealmAnyListOperator = realmAnyListOperator(
            mediator = obj.mediator,
            realm = obj.owner,
            issueDynamicObject = false,
            issueDynamicMutableObject = false,
            nativePointer = listPtr
        )
        // value must be a non-null RealmAny list.
        val list: List<RealmAny?> = (value as RealmAny).asList()
        return operator.insertAll(0, list, updatePolicy, cache)
    }
}
