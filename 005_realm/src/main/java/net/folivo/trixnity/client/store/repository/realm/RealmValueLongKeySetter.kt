/*
 * Binds a Realm object reference of any type to a numeric property key and exposes it as a
 * function of RealmValue; invoke forwards to setRealmValue, which wraps the key in PropertyKey and
 * writes the transport as given through RealmObjectHelper.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package net.folivo.trixnity.client.store.repository.realm

import io.realm.kotlin.internal.RealmObjectHelper
import io.realm.kotlin.internal.RealmObjectReference
import io.realm.kotlin.internal.interop.PropertyKey
import io.realm.kotlin.internal.interop.RealmValue

@Suppress(
    "KDOC_WITHOUT_PARAM_TAG",
    "KDOC_WITHOUT_PROPERTY_TAG"
)
public class RealmValueLongKeySetter(obj: RealmObjectReference<*>, key: Long) : (RealmValue) -> Unit {
    
    private val obj: RealmObjectReference<*>
    private val key: Long
    
    init { 
        
        this.obj = obj
        this.key = key
    } 
    
    public override operator fun invoke(p1: RealmValue) {
        setRealmValue(p1)
    }
    
    private fun setRealmValue(realmValue: RealmValue) {
        RealmObjectHelper.setValueTransportByKey(obj, PropertyKey(key), realmValue)
    }
}
