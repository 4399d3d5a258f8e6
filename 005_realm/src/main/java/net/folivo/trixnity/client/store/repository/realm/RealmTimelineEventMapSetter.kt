/*
 * Wraps a dictionary-property write on a managed RealmTimelineEvent as a function value. Each call
 * makes the dictionary under the captured key hold exactly the entries of the captured value. The
 * captured update policy and object cache go to the entry insertion.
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

internal class RealmTimelineEventMapSetter(
    private val obj: RealmObjectReference<RealmTimelineEvent>,
    private val key: PropertyKey,
    private val value: Any,
    private val updatePolicy: UpdatePolicy,
    private val cache: MutableMap<BaseRealmObject, BaseRealmObject>
) : (RealmAny) -> Unit {
    // Replaces the stored dictionary with the entries of the captured value
    override fun invoke(realmValue: RealmAny) {
        // realm_set_dictionary gives a native handle to the dictionary stored under key, used by
        // the next two steps.
        val nativePointer = RealmInterop.realm_set_dictionary(obj.objectPointer, key)
        // Clearing first drops keys absent from the new map: stored {x: 1, y: 2} with value {y: 3}
        // ends as {y: 3}.
        RealmInterop.realm_dictionary_clear(nativePointer)
        // value must be a RealmAny wrapping a dictionary, or the cast or asDictionary fails.
        realmAnyMapOperator(obj.mediator, obj.owner, nativePointer, false, false)
            .putAll((value as RealmAny).asDictionary(), updatePolicy, cache)
    }
}
