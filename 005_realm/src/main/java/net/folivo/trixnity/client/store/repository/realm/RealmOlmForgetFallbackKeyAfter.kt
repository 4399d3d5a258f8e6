/*
 * Holds two Long values, id and value, as a Realm object whose accessors read and write local
 * backing fields until an object reference is attached, and the database after that. The companion
 * describes the class to Realm: its name, a map from property names to types and accessors, id as
 * primary key, and a schema listing two integer columns. newInstance returns an empty unmanaged
 * object. The file-level suppression lets the code reach Realm's internal API.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package net.folivo.trixnity.client.store.repository.realm

import io.realm.kotlin.internal.RealmObjectCompanion
import io.realm.kotlin.internal.RealmObjectHelper
import io.realm.kotlin.internal.RealmObjectInternal
import io.realm.kotlin.internal.RealmObjectReference
import io.realm.kotlin.internal.interop.ClassInfo
import io.realm.kotlin.internal.interop.CollectionType
import io.realm.kotlin.internal.interop.PropertyInfo
import io.realm.kotlin.internal.interop.PropertyType
import io.realm.kotlin.internal.schema.RealmClassImpl
import io.realm.kotlin.internal.schema.createPropertyInfo
import io.realm.kotlin.schema.RealmClassKind
import io.realm.kotlin.types.RealmObject
import kotlin.reflect.KClass
import kotlin.reflect.KMutableProperty1

public class RealmOlmForgetFallbackKeyAfter : RealmObject, RealmObjectInternal {
  /**
   * Before binding, setting id = 5 only stores 5 in the backing field. Once a reference exists,
   * reads and writes go to the "id" column. The !! relies on that column being a non-nullable INT
   * in the schema below.
   */
  public var id: Long = 0
    get() {
        val objectReference = `io_realm_kotlin_objectReference`
        return if (objectReference == null) {
            field
        } else {
            RealmObjectHelper.getLong(objectReference, "id")!!
        }
    }
    set(`value`) {
        val objectReference = `io_realm_kotlin_objectReference`
        if (objectReference == null) {
            field = value
        } else {
            RealmObjectHelper.setValue(objectReference, "id", value)
        }
    }

  /**
   * Works the same way as id, against the "value" column. Inside the setter, the parameter is also
   * named value, so `field = value` assigns the incoming argument.
   */
  public var `value`: Long = 0
    get() {
        val objectReference = `io_realm_kotlin_objectReference`
        return if (objectReference == null) {
            field
        } else {
            RealmObjectHelper.getLong(objectReference, "value")!!
        }
    }
    set(`value`) {
        val objectReference = `io_realm_kotlin_objectReference`
        if (objectReference == null) {
            field = value
        } else {
            RealmObjectHelper.setValue(objectReference, "value", value)
        }
    }

  // Null while the object is unmanaged; then the values live in the backing fields.
  override var `io_realm_kotlin_objectReference`: RealmObjectReference<RealmOlmForgetFallbackKeyAfter>? = null

  /**
   * The helper computes hash, equality and string form, so these methods never read the backing
   * fields directly.
   */
  public override fun hashCode(): Int = RealmObjectHelper.realmHashCode(this)

  public override fun equals(other: Any?): Boolean = RealmObjectHelper.realmEquals(this, other)

  public override fun toString(): String = RealmObjectHelper.realmToString(this)

  public companion object : RealmObjectCompanion {
    override val `io_realm_kotlin_className`: String = "RealmOlmForgetFallbackKeyAfter"

    override val `io_realm_kotlin_class`: KClass<RealmOlmForgetFallbackKeyAfter> =
        RealmOlmForgetFallbackKeyAfter::class

    // The keys here must match the column names passed as strings in the accessors and in the
    // schema; a mismatch would break access through this map.
    override val `io_realm_kotlin_fields`: Map<String, Pair<KClass<*>, KMutableProperty1<RealmObject,
        Any?>>> = mapOf(
        "id" to (Long::class to RealmOlmForgetFallbackKeyAfter::id as KMutableProperty1<RealmObject,
        Any?>),
        "value" to (Long::class to RealmOlmForgetFallbackKeyAfter::`value` as KMutableProperty1<RealmObject,
        Any?>),
    )

    // This must name the same property as the primary key given to ClassInfo below.
    override val `io_realm_kotlin_primaryKey`: KMutableProperty1<RealmOlmForgetFallbackKeyAfter, Any?>
        = RealmOlmForgetFallbackKeyAfter::id as KMutableProperty1<RealmOlmForgetFallbackKeyAfter, Any?>

    // The 2L matches the two PropertyInfo entries. Those entries differ only in one flag, which is
    // true for id, the primary-key column.
    override fun `io_realm_kotlin_schema`(): Any = RealmClassImpl(
        ClassInfo.create(
            "RealmOlmForgetFallbackKeyAfter",
            "id",
            2L,
            false
        ),
        listOf<PropertyInfo>(
            createPropertyInfo(
                "id",
                "",
                PropertyType.RLM_PROPERTY_TYPE_INT,
                CollectionType.RLM_COLLECTION_TYPE_NONE,
                null,
                "",
                false,
                true,
                false,
                false
            ),
            createPropertyInfo(
                "value",
                "",
                PropertyType.RLM_PROPERTY_TYPE_INT,
                CollectionType.RLM_COLLECTION_TYPE_NONE,
                null,
                "",
                false,
                false,
                false,
                false
            )
        )
    )

    override val `io_realm_kotlin_classKind`: RealmClassKind = RealmClassKind.STANDARD

    // The new object is unmanaged, with id and value both 0.
    override fun `io_realm_kotlin_newInstance`(): Any = RealmOlmForgetFallbackKeyAfter()
  }
}
