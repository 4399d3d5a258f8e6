/*
 * Replaces the contents of a list property on a managed realm object. It obtains the native list
 * at the key, clears it and inserts all elements of the captured value at index 0. Only that
 * captured RealmAny, which must hold a list, is written; invoke's argument is unused.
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

// Replaces the list stored under [key] with the elements of [value].
public class `RealmRoomAccountData$special$$inlined$setValue$io_realm_kotlin_library$3`(
    private val obj: RealmObjectReference<*>,
    private val key: Long,
    private val value: Any?,
    private val updatePolicy: UpdatePolicy,
    private val cache: MutableMap<BaseRealmObject, BaseRealmObject>,
) : (RealmAny) -> Any {

    override fun invoke(realmValue: RealmAny): Any {
        val listPtr = RealmInterop.realm_set_list(
            obj.objectPointer,
            PropertyKey(key)
        )
        // Emptying first keeps the result equal to the new list: stored [x, y] with new [z] ends
        // as [z], not [z, x, y].
        RealmInterop.realm_list_clear(
            listPtr
        )
        return realmAnyListOperator(
            obj.mediator,
            obj.owner,
            listPtr,
            false,
            false
        ).insertAll(
            0,
            (value as RealmAny).asList(),
            updatePolicy,
            cache
        )
    }
}
