/*
 * Writes the object held in a RealmAny into one object property of a managed Realm object, and can
 * be called as a plain function. It unwraps the value and passes it to
 * RealmObjectHelper.setObjectByKey. The file-level suppression lets it use Realm's internal helper
 * and reference types.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package net.folivo.trixnity.client.store.repository.realm

import io.realm.kotlin.UpdatePolicy
import io.realm.kotlin.internal.RealmObjectHelper
import io.realm.kotlin.internal.RealmObjectReference
import io.realm.kotlin.internal.interop.PropertyKey
import io.realm.kotlin.types.BaseRealmObject
import io.realm.kotlin.types.RealmAny

/**
 * Each call passes the same cache map on, so every write through one setter shares it.
 */
class RealmAnyObjectSetter2(
    private val obj: RealmObjectReference<*>,
    private val key: PropertyKey,
    private val updatePolicy: UpdatePolicy,
    private val cache: MutableMap<BaseRealmObject, BaseRealmObject>,
) : ((RealmAny) -> Unit) {
    /**
     * As in RealmAnyObjectSetter, a RealmAny that holds no object makes asRealmObject throw before
     * anything is written.
     */
    override fun invoke(realmValue: RealmAny) {
        RealmObjectHelper.setObjectByKey(obj, key, realmValue.asRealmObject<BaseRealmObject>(), updatePolicy, cache)
    }
}
