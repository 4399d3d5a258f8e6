@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package net.folivo.trixnity.client.store.repository.realm

import io.realm.kotlin.UpdatePolicy
import io.realm.kotlin.internal.RealmObjectHelper
import io.realm.kotlin.internal.RealmObjectReference
import io.realm.kotlin.internal.UnmanagedToManagedObjectCache
import io.realm.kotlin.internal.interop.PropertyKey
import io.realm.kotlin.types.BaseRealmObject
import io.realm.kotlin.types.RealmAny

/**
 * Sets a [RealmObject] value in the object reference. If the object being assigned is not managed, it will be copied
 * into the Realm applying the provided [UpdatePolicy]. If the object is managed, it will just be assigned.
 *
 * @param obj Reference to the object to store the value on.
 * @param key Key of the field to store the value on.
 * @param updatePolicy If this object was copied from another Realm this will determine how objects already existing
 * in this Realm will be updated.
 * @param cache A map of already imported objects.
 */
internal class SetRealmObject(
    private val obj: RealmObjectReference<*>,
    private val key: PropertyKey,
    private val updatePolicy: UpdatePolicy,
    private val cache: UnmanagedToManagedObjectCache
) : (RealmAny) -> Unit {

    /**
     * The argument must hold an object; asRealmObject on a RealmAny of any other type throws
     * rather than storing nothing.
     */
    override fun invoke(realmValue: RealmAny) {
        // Unmanaged objects are copied in under updatePolicy, and the shared cache lets an object
        // already imported in this write reuse its managed copy instead of being copied again.
        RealmObjectHelper.setObjectByKey(
            obj,
            key,
            realmValue.asRealmObject(BaseRealmObject::class),
            updatePolicy,
            cache
        )
    }
}
