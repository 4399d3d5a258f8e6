/*
 * Replaces the contents of a dictionary property on a managed RealmInboundMegolmSession, with the
 * property chosen by a numeric key. When invoked, it opens the native dictionary for that
 * property, empties it, and copies in the entries of the constructor's value through a RealmAny
 * map operator that uses the given update policy and object cache.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package net.folivo.trixnity.client.store.repository.realm

import io.realm.kotlin.UpdatePolicy
import io.realm.kotlin.internal.RealmAnyMapOperator
import io.realm.kotlin.internal.RealmObjectReference
import io.realm.kotlin.internal.realmAnyMapOperator
import io.realm.kotlin.internal.interop.PropertyKey
import io.realm.kotlin.internal.interop.RealmInterop
import io.realm.kotlin.types.BaseRealmObject
import io.realm.kotlin.types.RealmAny

public class RealmInboundMegolmSessionDictionarySetter(
  private val obj: RealmObjectReference<RealmInboundMegolmSession>,
  private val key: Long,
  private val value: Any?,
  private val updatePolicy: UpdatePolicy,
  private val cache: MutableMap<BaseRealmObject, BaseRealmObject>,
) : (RealmAny) -> Unit {
  public override operator fun invoke(realmValue: RealmAny) {
    val nativePointer = RealmInterop.realm_set_dictionary(obj.objectPointer,
        PropertyKey(key))
    // Clearing first makes this a full replacement rather than a merge: if the dictionary holds
    // {a, b} and the value holds {b, c}, the result is {b, c}.
    RealmInterop.realm_dictionary_clear(nativePointer)
    val realmDictionaryOperator: RealmAnyMapOperator = realmAnyMapOperator(obj.mediator, obj.owner,
        nativePointer, false, false)
    // The constructor's value must be a RealmAny that holds a dictionary, and a null or other
    // value fails the cast.
    realmDictionaryOperator.putAll((value as RealmAny).asDictionary(), updatePolicy, cache)
  }
}
