/*
 * Overwrites a RealmAny-dictionary property of a managed object. invoke fetches the native
 * dictionary for the property, removes all of its entries, and then puts every entry from the
 * constructor's value.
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

/**
 * Replaces the dictionary stored in the property [key] of [obj] with the dictionary held by [value].
 */
class RealmInboundMegolmMessageIndexSetValue24(
    private val obj: RealmObjectReference<*>,
    private val key: PropertyKey,
    private val value: Any?,
    private val updatePolicy: UpdatePolicy,
    private val cache: MutableMap<BaseRealmObject, BaseRealmObject>,
) : (RealmAny) -> Unit {
    override fun invoke(realmValue: RealmAny) {
        val realmAnyMapPtr = RealmInterop.realm_set_dictionary(obj.objectPointer, key)
        // Clearing first means keys missing from the new dictionary do not survive. For example,
        // old keys a and b with new key b leave only b.
        RealmInterop.realm_dictionary_clear(realmAnyMapPtr)
        val mapOperator = realmAnyMapOperator(
          obj.mediator,
          obj.owner,
          realmAnyMapPtr,
          false,
          false,
        )
        // value must be a RealmAny, or the cast throws ClassCastException. updatePolicy and cache
        // go to putAll unchanged.
        mapOperator.putAll((value as RealmAny).asDictionary(), updatePolicy, cache)
      }
}
