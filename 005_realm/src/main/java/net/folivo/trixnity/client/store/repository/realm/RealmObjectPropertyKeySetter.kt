/*
 * Links the Realm object carried by the invoke argument into an object property of a managed Realm
 * object, with the property given as a ready-made PropertyKey.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package net.folivo.trixnity.client.store.repository.realm

import io.realm.kotlin.UpdatePolicy
import io.realm.kotlin.internal.RealmObjectHelper
import io.realm.kotlin.internal.RealmObjectReference
import io.realm.kotlin.internal.interop.PropertyKey
import io.realm.kotlin.types.BaseRealmObject
import io.realm.kotlin.types.RealmAny

class RealmObjectPropertyKeySetter(
  private val obj: RealmObjectReference<*>,
  private val key: PropertyKey,
  private val updatePolicy: UpdatePolicy,
  private val cache: MutableMap<BaseRealmObject, BaseRealmObject>
) : (RealmAny) -> Unit {
    /**
     * The argument's object is read as a BaseRealmObject; updatePolicy and cache are forwarded as
     * they are.
     */
    override fun invoke(realmValue: RealmAny) {
        // Imports the referenced object into the owning realm if needed before linking it
        RealmObjectHelper.setObjectByKey(
            obj,
            key,
            realmValue.asRealmObject(BaseRealmObject::class),
            updatePolicy,
            cache
        )
    }
}
