/*
 * Replaces the dictionary in one property of a managed Realm object with the entries of a captured
 * value. It works through Realm's internal interop and map-operator APIs, reachable thanks to the
 * suppressed diagnostics.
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

internal class MapSetter3(
    private val obj: RealmObjectReference<*>,
    private val key: PropertyKey,
    private val value: Any?,
    private val updatePolicy: UpdatePolicy,
    private val cache: MutableMap<BaseRealmObject, BaseRealmObject>
) : (RealmAny) -> Unit {
    /**
     * The realmValue argument is ignored, and the captured value must be a RealmAny or the cast
     * throws. The clear before putAll drops every key the new value does not contain.
     */
    override fun invoke(realmValue: RealmAny) {
        val dictionary =
            RealmInterop.realm_set_dictionary(obj.objectPointer, key)
        // Replace the stored dictionary contents with the entries of the given value
        RealmInterop.realm_dictionary_clear(dictionary)
        val operator = realmAnyMapOperator(
            obj.mediator,
            obj.owner,
            dictionary,
            false,
            false
        )
        operator.putAll(
            (value as RealmAny).asDictionary(),
            updatePolicy,
            cache
        )
    }
}
