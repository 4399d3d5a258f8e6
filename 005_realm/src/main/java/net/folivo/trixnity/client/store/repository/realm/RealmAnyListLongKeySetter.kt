/*
 * Rebuilds a list property of a managed Realm object from a RealmAny list captured at
 * construction, addressing the property by a raw Long key. init copies the constructor parameters
 * into private fields. invoke then delegates to setRealmAnyList, which clears the native list and
 * inserts the captured elements from index 0.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package net.folivo.trixnity.client.store.repository.realm

import io.realm.kotlin.UpdatePolicy
import io.realm.kotlin.internal.RealmAnyListOperator
import io.realm.kotlin.internal.RealmObjectReference
import io.realm.kotlin.internal.interop.PropertyKey
import io.realm.kotlin.internal.interop.RealmInterop
import io.realm.kotlin.internal.interop.RealmListPointer
import io.realm.kotlin.internal.realmAnyListOperator
import io.realm.kotlin.types.BaseRealmObject
import io.realm.kotlin.types.RealmAny

@Suppress(
    "KDOC_WITHOUT_PARAM_TAG",
    "KDOC_WITHOUT_PROPERTY_TAG"
)
public class RealmAnyListLongKeySetter(
    obj: RealmObjectReference<*>,
    key: Long,
    value: Any,
    updatePolicy: UpdatePolicy,
    cache: MutableMap<BaseRealmObject, BaseRealmObject>
) : (RealmAny) -> Any? {
    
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
     * Returns insertAll's result. The clear comes first, so the list holds only the captured
     * elements: a stored [a, b] with value [x, y, z] gives [x, y, z]. A value that is not a
     * RealmAny throws at the cast.
     */
    private fun setRealmAnyList(): Any {
        val nativePointer: RealmListPointer = RealmInterop.realm_set_list(obj.objectPointer, PropertyKey(key))
        RealmInterop.realm_list_clear(nativePointer)
        val operator: RealmAnyListOperator = realmAnyListOperator(
            obj.mediator,
            obj.owner,
            nativePointer,
            false,
            false
        )
        val realmAnyToInsert: RealmAny = value as RealmAny
        return operator.insertAll(0, realmAnyToInsert.asList(), updatePolicy, cache)
    }
    
    /**
     * realmValue is not consulted, so each call rewrites the list from the same captured value.
     */
    public override operator fun invoke(realmValue: RealmAny): Any? {
        return setRealmAnyList()
    }
}
