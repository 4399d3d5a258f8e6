/*
 * Replaces the contents of a dictionary property on a managed realm object. It obtains the native
 * dictionary at the key, clears it and puts in all entries of the captured value. Only that
 * captured RealmAny, which must hold a dictionary, is written; the invoke argument is unused.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package net.folivo.trixnity.client.store.repository.realm

import io.realm.kotlin.UpdatePolicy
import io.realm.kotlin.internal.RealmObjectReference
import io.realm.kotlin.internal.interop.PropertyKey
import io.realm.kotlin.internal.interop.RealmInterop
import io.realm.kotlin.internal.realmAnyMapOperator
import io.realm.kotlin.types.BaseRealmObject
import io.realm.kotlin.types.RealmAny

// Replaces the dictionary stored under [key] with the entries of [value].
public class `RealmRoomAccountData$special$$inlined$setValue$io_realm_kotlin_library$20`(
    private val obj: RealmObjectReference<*>,
    private val key: Long,
    private val value: Any?,
    private val updatePolicy: UpdatePolicy,
    private val cache: MutableMap<BaseRealmObject, BaseRealmObject>,
) : (RealmAny) -> Unit {

    override fun invoke(realmValue: RealmAny) {
        val dictPtr = RealmInterop.realm_set_dictionary(
            obj.objectPointer,
            PropertyKey(key)
        )
        // Emptying first stops stale keys from surviving: stored {a, b} with new {c} ends as {c},
        // not {a, b, c}.
        RealmInterop.realm_dictionary_clear(
            dictPtr
        )
        realmAnyMapOperator(
            obj.mediator,
            obj.owner,
            dictPtr,
            false,
            false
        ).putAll(
            (value as RealmAny).asDictionary(),
            updatePolicy,
            cache
        )
    }
}
