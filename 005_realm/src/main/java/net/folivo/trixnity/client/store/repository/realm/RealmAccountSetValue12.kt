/*
 * Replaces a dictionary property of a managed Realm object with the entries of the RealmAny
 * dictionary held in the constructor's value. invoke gets the native dictionary for the stored
 * key, empties it, then copies every entry in through a RealmAny map operator with updatePolicy
 * and cache.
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

@PublishedApi
@Suppress(names = ["UNCHECKED_CAST"])
internal class RealmAccountSetValue12(
  private val `$obj`: RealmObjectReference<*>,
  private val `$key`: Long,
  private val `value`: Any,
  private val updatePolicy: UpdatePolicy,
  private val cache: MutableMap<BaseRealmObject, BaseRealmObject>,
) : Function1<RealmAny, Unit> {
  public override fun invoke(realmValue: RealmAny): Unit {
    val nativePointer = RealmInterop.realm_set_dictionary(`$obj`.objectPointer, PropertyKey(`$key`))
    // Emptying first ensures keys absent from the new value do not survive the write.
    RealmInterop.realm_dictionary_clear(nativePointer)

    realmAnyMapOperator(
        `$obj`.mediator,
        `$obj`.owner,
        nativePointer,
        false,
        false,
    ).putAll((value as io.realm.kotlin.types.RealmAny).asDictionary(), updatePolicy, cache)
  }
}
