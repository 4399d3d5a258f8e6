/*
 * Replaces a dictionary property of a stored object: it fetches the native dictionary by property
 * key, empties it, wraps it in an operator for RealmAny values and copies the new entries in. The
 * suppression gives it access to internal library members.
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
 * Replaces the dictionary property's content with the entries of the given RealmAny dictionary.
 */
class RealmDictionarySetter(
    private val obj: RealmObjectReference<RealmInboundMegolmMessageIndex>,
    private val key: Long,
    private val value: Any?,
    private val updatePolicy: UpdatePolicy,
    private val cache: MutableMap<BaseRealmObject, BaseRealmObject>,
) : (RealmAny) -> Unit {
    override fun invoke(realmValue: RealmAny) {
        val dictPtr = RealmInterop.realm_set_dictionary(obj.objectPointer, PropertyKey(key))
        // Clearing first makes the copy below a full replacement, not a merge with older entries.
        val dictionaryOperator = RealmInterop.realm_dictionary_clear(dictPtr).run {
            realmAnyMapOperator(
                obj.mediator,
                obj.owner,
                dictPtr,
                false,
                false
            )
        }

        // The entries come from the value given at construction; a value that is not RealmAny
        // fails the cast with ClassCastException.
        dictionaryOperator.putAll((value as RealmAny).asDictionary(), updatePolicy, cache)
    }
}
