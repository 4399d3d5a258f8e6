/*
 * Replaces one RealmAny property of a managed object with a dictionary. invoke creates a
 * dictionary at the key, empties it, and puts every entry of the captured value into it.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package net.folivo.trixnity.client.store.repository.realm

import io.realm.kotlin.UpdatePolicy
import io.realm.kotlin.internal.RealmObjectReference
import io.realm.kotlin.internal.realmAnyMapOperator
import io.realm.kotlin.internal.interop.PropertyKey
import io.realm.kotlin.internal.interop.RealmInterop
import io.realm.kotlin.types.BaseRealmObject
import io.realm.kotlin.types.RealmAny

public class RealmAccountSpecialSetValue24(private val obj: RealmObjectReference<*>,
                                           private val key: PropertyKey,
                                           private val value: Any,
                                           private val updatePolicy: UpdatePolicy,
                                           private val cache: MutableMap<BaseRealmObject, BaseRealmObject>) : (RealmAny) -> Unit {
  public override operator fun invoke(realmValue: RealmAny): Unit {
    val dictPtr = RealmInterop.realm_set_dictionary(this.obj.objectPointer, this.key)
    // Clearing first means keys absent from the new value do not survive from earlier contents.
    RealmInterop.realm_dictionary_clear(dictPtr)
    val operator = realmAnyMapOperator(this.obj.mediator, this.obj.owner, dictPtr, false, false)
    // The cast throws ClassCastException if value is not a RealmAny. updatePolicy and cache
    // control how object values are imported.
    operator.putAll((this.value as RealmAny).asDictionary(), updatePolicy, cache)
  }
}
