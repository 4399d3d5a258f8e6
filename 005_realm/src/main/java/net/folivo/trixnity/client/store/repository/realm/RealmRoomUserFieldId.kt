/*
 * Singleton property reference that reads and writes RealmRoomUser.id by direct casts.
 */
package net.folivo.trixnity.client.store.repository.realm

import kotlin.jvm.internal.MutablePropertyReference1Impl

internal object RealmRoomUserFieldId : MutablePropertyReference1Impl(
    RealmRoomUser::class.java, 
    "id", "getId()Ljava/lang/String;", 0
) {
      public override operator fun get(receiver: Any?): Any? {
        return (receiver as RealmRoomUser).id
    }

      /**
       * Throws on a non-RealmRoomUser receiver or a null or non-String value.
       */
      public override operator fun set(receiver: Any?, value: Any?) {
        (receiver as RealmRoomUser).id = value as String
    }
}
