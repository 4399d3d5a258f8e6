/*
 * Maps a timeline event record to a Realm object made of four string properties, with `id` as the
 * primary key. Every property getter and setter first checks the object reference. While it is
 * null, the value lives in the Kotlin backing field; once it is set, the value goes through
 * `RealmObjectHelper` by property name. The companion object gives Realm the class name, a map of
 * fields to property references, the primary key, the schema and a factory. Property names must
 * match across the accessors, the field map and the schema.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package net.folivo.trixnity.client.store.repository.realm

import io.realm.kotlin.internal.RealmObjectCompanion
import io.realm.kotlin.internal.RealmObjectHelper
import io.realm.kotlin.internal.RealmObjectInternal
import io.realm.kotlin.internal.RealmObjectReference
import io.realm.kotlin.internal.interop.ClassInfo
import io.realm.kotlin.internal.interop.CollectionType
import io.realm.kotlin.internal.interop.PropertyType
import io.realm.kotlin.internal.schema.RealmClassImpl
import io.realm.kotlin.internal.schema.createPropertyInfo
import io.realm.kotlin.schema.RealmClassKind
import io.realm.kotlin.types.RealmObject
import kotlin.reflect.KClass
import kotlin.reflect.KMutableProperty1

/**
 * The constructor takes no arguments, so `io_realm_kotlin_newInstance` can build an empty,
 * unmanaged instance whose fields all start as empty strings.
 */
@Suppress("invisible_member", "invisible_reference")
class RealmTimelineEvent() :
    RealmObject,
    RealmObjectInternal {
    // Unmanaged objects keep their values in the backing field, managed ones read and write through Realm.
    var id: String = ""
        get() {
            // The `as String` cast throws if Realm hands back null for this property, instead of
            // passing a null on.
            val objectReference = io_realm_kotlin_objectReference ?: return field
            return RealmObjectHelper.getString(objectReference, "id") as String
        }
        set(value) {
            // The reference is read once into a local, so the null check and the write both use
            // the same reference.
            val objectReference = io_realm_kotlin_objectReference
            if (objectReference == null) field = value
            else RealmObjectHelper.setValue(objectReference, "id", value)
        }

    var roomId: String = ""
        get() {
            val objectReference = io_realm_kotlin_objectReference ?: return field
            return RealmObjectHelper.getString(objectReference, "roomId") as String
        }
        set(value) {
            val objectReference = io_realm_kotlin_objectReference
            if (objectReference == null) field = value
            else RealmObjectHelper.setValue(objectReference, "roomId", value)
        }

    var eventId: String = ""
        get() {
            val objectReference = io_realm_kotlin_objectReference ?: return field
            return RealmObjectHelper.getString(objectReference, "eventId") as String
        }
        set(value) {
            val objectReference = io_realm_kotlin_objectReference
            if (objectReference == null) field = value
            else RealmObjectHelper.setValue(objectReference, "eventId", value)
        }

    var value: String = ""
        get() {
            val objectReference = io_realm_kotlin_objectReference ?: return field
            return RealmObjectHelper.getString(objectReference, "value") as String
        }
        set(value) {
            val objectReference = io_realm_kotlin_objectReference
            if (objectReference == null) field = value
            else RealmObjectHelper.setValue(objectReference, "value", value)
        }

    /**
     * This stays null until Realm attaches the object. Once it is set, every accessor above stops
     * using its backing field and reads and writes the stored row instead.
     */
    override var io_realm_kotlin_objectReference: RealmObjectReference<RealmTimelineEvent>? = null

    /**
     * Hashing, equality and the text form are delegated to `RealmObjectHelper`, not built from the
     * four properties here.
     */
    override fun hashCode(): Int = RealmObjectHelper.realmHashCode(this)

    override fun equals(other: Any?): Boolean = RealmObjectHelper.realmEquals(this, other)

    override fun toString(): String = RealmObjectHelper.realmToString(this)

    @Suppress("UNCHECKED_CAST")
    companion object : RealmObjectCompanion {
        val io_realm_kotlin_className: String = "RealmTimelineEvent"
        val io_realm_kotlin_class: KClass<RealmTimelineEvent> = RealmTimelineEvent::class
        // Each key maps to `String::class` and the property reference. The reference is cast to a
        // generic form so that helpers can get or set any property by name. The keys must stay
        // identical to the names passed to `getString` and `setValue`.
        val io_realm_kotlin_fields: Map<String, Pair<KClass<*>, KMutableProperty1<RealmObject, Any?>>> = mapOf(
            "id" to (String::class to (RealmTimelineEvent::id as KMutableProperty1<RealmObject, Any?>)),
            "roomId" to (String::class to (RealmTimelineEvent::roomId as KMutableProperty1<RealmObject, Any?>)),
            "eventId" to (String::class to (RealmTimelineEvent::eventId as KMutableProperty1<RealmObject, Any?>)),
            "value" to (String::class to (RealmTimelineEvent::value as KMutableProperty1<RealmObject, Any?>))
        )
        // `id` is named as the primary key here, and again in `ClassInfo.create` further down. The
        // two must agree.
        val io_realm_kotlin_primaryKey: KMutableProperty1<RealmTimelineEvent, Any?> =
            RealmTimelineEvent::id as KMutableProperty1<RealmTimelineEvent, Any?>
        val io_realm_kotlin_classKind: RealmClassKind = RealmClassKind.STANDARD

        // Builds a fresh schema description on each call. All four properties are plain strings
        // with no collection type, and `id`'s entry differs from the others in one flag.
        override fun io_realm_kotlin_schema(): Any {
            val io_realm_kotlin_fields = listOf(
                createPropertyInfo("id", "", PropertyType.RLM_PROPERTY_TYPE_STRING, CollectionType.RLM_COLLECTION_TYPE_NONE, null, "", false, true, false, false),
                createPropertyInfo("roomId", "", PropertyType.RLM_PROPERTY_TYPE_STRING, CollectionType.RLM_COLLECTION_TYPE_NONE, null, "", false, false, false, false),
                createPropertyInfo("eventId", "", PropertyType.RLM_PROPERTY_TYPE_STRING, CollectionType.RLM_COLLECTION_TYPE_NONE, null, "", false, false, false, false),
                createPropertyInfo("value", "", PropertyType.RLM_PROPERTY_TYPE_STRING, CollectionType.RLM_COLLECTION_TYPE_NONE, null, "", false, false, false, false)
            )
            // `4L` equals the number of property entries listed above, so adding or removing a
            // property means changing this count too.
            val io_realm_kotlin_schema: ClassInfo = ClassInfo.create("RealmTimelineEvent", "id", 4L, false)
            return RealmClassImpl(io_realm_kotlin_schema, io_realm_kotlin_fields)
        }

        // Returns an unmanaged instance with an empty `id`, ready for its values to be set.
        fun io_realm_kotlin_newInstance(): Any = RealmTimelineEvent()
    }
}
