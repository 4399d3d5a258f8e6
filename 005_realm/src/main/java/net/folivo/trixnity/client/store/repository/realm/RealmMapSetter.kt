/*
 * Replaces a dictionary property of a managed Realm object with a captured RealmAny dictionary,
 * through Realm's internal interop API, which the file-level suppression makes reachable; each
 * invocation repeats the full replacement.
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

class RealmMapSetter(
  private val obj: RealmObjectReference<*>,
  private val key: PropertyKey,
  private val value: Any,
  private val updatePolicy: UpdatePolicy,
  private val cache: MutableMap<BaseRealmObject, BaseRealmObject>
) : (RealmAny) -> Unit {
    override fun invoke(realmValue: RealmAny) {
        val nativePointer =
            RealmInterop.realm_set_dictionary(obj.objectPointer, key)
        // Clear the dictionary before adding all the elements.
        RealmInterop.realm_dictionary_clear(nativePointer)
        // Since the native dictionary was just cleared, the result mirrors value: stored {a, b}
        // with value {b, c} ends as {b, c}.
        realmAnyMapOperator(
            obj.mediator,
            obj.owner,
            nativePointer,
            false,
            false
        ).putAll((value as RealmAny).asDictionary(), updatePolicy, cache)
    }
}
