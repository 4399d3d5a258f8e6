/*
 * Targets a list property of a RealmInboundMegolmMessageIndex by raw Long key. It fills that list
 * from a RealmAny list captured at construction, not from the invoke argument.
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
 * Replaces the list property's content with the elements of the given RealmAny list.
 */
class RealmListSetter(
    private val obj: RealmObjectReference<RealmInboundMegolmMessageIndex>,
    private val key: Long,
    private val value: Any?,
    private val updatePolicy: UpdatePolicy,
    private val cache: MutableMap<BaseRealmObject, BaseRealmObject>,
) : (RealmAny) -> Any {
    override fun invoke(realmValue: RealmAny): Any {
        val listPtr = RealmInterop.realm_set_list(obj.objectPointer, PropertyKey(key))
        // run on the clear call's result only orders the steps: the operator is built from listPtr
        // after the list is emptied. Index 0 is therefore also the end, so a stored [a] with value
        // [x, y] becomes [x, y].
        val listOperator = RealmInterop.realm_list_clear(listPtr).run {
            realmAnyListOperator(
                obj.mediator,
                obj.owner,
                listPtr,
                false,
                false
            )
        }
        return listOperator.insertAll(
            0,
            (value as RealmAny).asList(),
            updatePolicy,
            cache
        )
    }

}
