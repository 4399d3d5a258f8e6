/*
 * Replaces a list property of a Realm object with the list held in the constructor's value, as a
 * function applied to a RealmAny. The invoke argument is ignored. The native list is fetched by
 * property key, emptied, then refilled through a RealmAny list operator.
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

/**
 * The value must be a non-null RealmAny holding a list, or the cast in invoke throws. The cache is
 * handed on to insertAll for objects copied during the insert.
 */
internal class RealmRoomStateSetListValue(
    private val obj: RealmObjectReference<*>,
    private val key: Long,
    private val value: Any?,
    private val updatePolicy: UpdatePolicy,
    private val cache: MutableMap<BaseRealmObject, BaseRealmObject>,
) : (RealmAny) -> Any {

    override operator fun invoke(realmValue: RealmAny): Any {
        // The native list pointer for the property is obtained from the object's pointer and the
        // wrapped key.
        val nativePointer = RealmInterop.realm_set_list(obj.objectPointer, PropertyKey(key))
        // The existing list is cleared first, so the stored list is replaced rather than appended
        // to.
        RealmInterop.realm_list_clear(nativePointer)
        // The operator is bound to the object's mediator and owning Realm reference.
        val listOperator = realmAnyListOperator(
            obj.mediator,
            obj.owner,
            nativePointer,
            false,
            false,
        )
        // Elements come from the constructor's value, inserted from index 0.
        return listOperator.insertAll(0, (value as RealmAny).asList(), updatePolicy, cache)
    }
}
