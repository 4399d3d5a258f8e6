// Realm's internal dictionary API is called directly, as the generated accessors do.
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
 * Replaces the whole content of one dictionary property of obj, found by its numeric property key,
 * with the entries held in value. Being a (RealmAny) -> Unit, it can be handed to code that
 * expects such a setter function.
 */
class RealmInboundMegolmSessionSetDictionaryInline(private val obj: RealmObjectReference<out BaseRealmObject>, private val key: Long, private val value: Any, private val updatePolicy: UpdatePolicy, private val cache: MutableMap<BaseRealmObject, BaseRealmObject>): (RealmAny) -> Unit {
    override fun invoke(realmValue: RealmAny) {
        val nativePointer = RealmInterop.realm_set_dictionary(obj.objectPointer, PropertyKey(key))
        // Clearing first makes putAll a full replacement, so old keys that are absent from value
        // do not stay behind.
        RealmInterop.realm_dictionary_clear(nativePointer)
        // value must be a RealmAny holding a dictionary, or the cast or asDictionary call fails.
        // updatePolicy and cache go to putAll unchanged.
        realmAnyMapOperator(
            obj.mediator,
            obj.owner,
            nativePointer,
            false,
            false
        ).putAll((value as RealmAny).asDictionary(), updatePolicy, cache)
    }
}
