// Calls module-internal Realm helpers
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package net.folivo.trixnity.client.store.repository.realm

import io.realm.kotlin.UpdatePolicy
import io.realm.kotlin.internal.RealmObjectReference
import io.realm.kotlin.internal.interop.PropertyKey
import io.realm.kotlin.internal.interop.RealmInterop
import io.realm.kotlin.internal.realmAnyMapOperator
import io.realm.kotlin.types.BaseRealmObject
import io.realm.kotlin.types.RealmAny

/**
 * Function object that overwrites a dictionary property with the entries of the RealmAny
 * dictionary captured as value. The property is named by a raw Long key, and invoke returns Unit.
 */
class RealmAnyMapBaseObjectSetter(
    private val obj: RealmObjectReference<BaseRealmObject>,
    private val key: Long,
    private val value: Any,
    private val updatePolicy: UpdatePolicy,
    private val cache: MutableMap<BaseRealmObject, BaseRealmObject>
) : (RealmAny) -> Unit {

    override fun invoke(realmValue: RealmAny) {
        // The Long key is wrapped in PropertyKey to obtain the native dictionary handle.
        val dictionary = RealmInterop.realm_set_dictionary(obj.objectPointer, PropertyKey(key))
        // Clearing first drops stale keys: a stored {a: 1} with value {b: 2} ends as {b: 2}.
        RealmInterop.realm_dictionary_clear(dictionary)
        val operator = realmAnyMapOperator(
            obj.mediator,
            obj.owner,
            dictionary,
            false,
            false
        )

        // The in-place cast smart-casts value for asDictionary below; a value that is not a
        // RealmAny throws here.
        value as RealmAny
        operator.putAll(
            from = value.asDictionary(),
            updatePolicy = updatePolicy,
            cache = cache
        )
    }
}
