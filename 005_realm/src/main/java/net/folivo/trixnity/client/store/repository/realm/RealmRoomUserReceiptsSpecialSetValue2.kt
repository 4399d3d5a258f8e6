/*
 * Writes a Realm object, carried inside a RealmAny, into the property at column key `$key` of the
 * object behind `$obj`. Invoke first checks that `$obj` is valid and then resolves the incoming
 * object to a managed one: an object already managed under the same owner passes through, an
 * unmanaged one is copied in, and null stays null. The resulting reference is packed into a native
 * transport and written by key, and the transport's allocator is freed afterwards.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package net.folivo.trixnity.client.store.repository.realm

import io.realm.kotlin.UpdatePolicy
import io.realm.kotlin.internal.Mediator
import io.realm.kotlin.internal.RealmObjectHelper
import io.realm.kotlin.internal.RealmObjectReference
import io.realm.kotlin.internal.copyToRealm
import io.realm.kotlin.internal.getRealmObjectReference
import io.realm.kotlin.internal.interop.JvmMemTrackingAllocator
import io.realm.kotlin.internal.interop.MemTrackingAllocator
import io.realm.kotlin.internal.interop.RealmObjectInterop
import io.realm.kotlin.types.BaseRealmObject
import io.realm.kotlin.types.RealmAny

@Suppress(
    "DeprecatedCallableAddReplaceWith", "PropertyName", "RedundantVisibilityModifier", "RemoveRedundantBackticks",
    "SpellCheckingInspection", "INVISIBLE_MEMBER", "INVISIBLE_REFERENCE",
)
/**
 * The constructor fixes the target object, key, update policy and copy cache, so every call to
 * invoke writes to the same property of the same object.
 */
class `RealmRoomUserReceipts$special$$inlined$setValue$io_realm_kotlin_library$2`(
    private val `$obj`: RealmObjectReference<*>,
    private val `$key`: Long,
    private val `$updatePolicy`: UpdatePolicy,
    private val `$cache`: MutableMap<BaseRealmObject, BaseRealmObject>,
) : (RealmAny) -> Unit {
    override fun invoke(realmValue: RealmAny) {
        val value = realmValue.asRealmObject<BaseRealmObject>()
        `$obj`.checkValid()
        val mediator: Mediator = `$obj`.mediator
        val realmReference = `$obj`.owner
        val managedValue: BaseRealmObject? = if (value != null) {
            val valueReference = getRealmObjectReference(value)
            // An unmanaged value has no object reference, so it takes the else branch and is
            // copied using `$updatePolicy` and the caller's `$cache`.
            if (valueReference != null) {
                // A managed object whose owner differs from the owner of `$obj` is rejected here,
                // so only objects from the same realm reference are linked.
                if (valueReference.owner != realmReference) {
                    throw IllegalArgumentException("Cannot import an outdated object. Use findLatest(object) to find an\nup-to-date version of the object in the given context before importing\nit.")
                }
                value
            } else {
                // unmanaged object
                copyToRealm(mediator, realmReference.asValidLiveRealmReference(), value, `$updatePolicy`, `$cache`)
            }
        } else {
            null
        }
        // A null value gives a null reference, which goes through the transport, so null is
        // written to the property.
        val objRef = managedValue?.let { getRealmObjectReference(it) }
        // The transport's native memory comes from this allocator, and the finally block frees it
        // even when the write throws.
        val allocator: MemTrackingAllocator = JvmMemTrackingAllocator()
        try {
            RealmObjectHelper.setValueTransportByKey_WQPMd18(`$obj`,
                `$key`,
                allocator.realmObjectTransport_ajuLxiE(objRef as RealmObjectInterop?))
        } finally {
            allocator.free()
        }
    }
}
