/*
 * Rebuilds a dictionary property of a managed Realm object from a RealmAny dictionary captured at
 * construction, addressing the property by a raw Long key. init copies the constructor parameters
 * into private fields. invoke hands off to setRealmAnyMap, which clears the native dictionary and
 * puts the captured entries into it.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package net.folivo.trixnity.client.store.repository.realm

import io.realm.kotlin.UpdatePolicy
import io.realm.kotlin.internal.RealmAnyMapOperator
import io.realm.kotlin.internal.RealmObjectReference
import io.realm.kotlin.internal.interop.PropertyKey
import io.realm.kotlin.internal.interop.RealmInterop
import io.realm.kotlin.internal.interop.RealmMapPointer
import io.realm.kotlin.internal.realmAnyMapOperator
import io.realm.kotlin.types.BaseRealmObject
import io.realm.kotlin.types.RealmAny

@Suppress(
    "KDOC_WITHOUT_PARAM_TAG",
    "KDOC_WITHOUT_PROPERTY_TAG"
)
public class RealmAnyMapLongKeySetter(
    obj: RealmObjectReference<*>,
    key: Long,
    value: Any,
    updatePolicy: UpdatePolicy,
    cache: MutableMap<BaseRealmObject, BaseRealmObject>
) : (RealmAny) -> Unit {
    
    private val obj: RealmObjectReference<*>
    private val key: Long
    private val value: Any
    private val updatePolicy: UpdatePolicy
    private val cache: MutableMap<BaseRealmObject, BaseRealmObject>
    
    init { 
        
        this.obj = obj
        this.key = key
        this.value = value
        this.updatePolicy = updatePolicy
        this.cache = cache
    } 
    
    /**
     * Clearing before putAll makes the stored map equal the captured one: a stored {a: 1, b: 2}
     * with value {b: 5} ends as {b: 5}. A value that is not a RealmAny throws at the cast.
     */
    private fun setRealmAnyMap() {
        val nativePointer: RealmMapPointer = RealmInterop.realm_set_dictionary(obj.objectPointer, PropertyKey(key))
        RealmInterop.realm_dictionary_clear(nativePointer)
        val operator: RealmAnyMapOperator = realmAnyMapOperator(
            obj.mediator,
            obj.owner,
            nativePointer,
            false,
            false
        )
        val realmAnyToInsert: RealmAny = value as RealmAny
        operator.putAll(realmAnyToInsert.asDictionary(), updatePolicy, cache)
    }
    
    /**
     * realmValue is not read; the captured value supplies the entries.
     */
    public override operator fun invoke(realmValue: RealmAny) {
        setRealmAnyMap()
    }
}
