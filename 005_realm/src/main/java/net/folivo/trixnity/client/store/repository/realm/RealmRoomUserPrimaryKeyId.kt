/*
 * Singleton property reference to RealmRoomUser.id, the same property RealmRoomUserFieldId
 * targets, accessed by direct casts.
 */
package net.folivo.trixnity.client.store.repository.realm

import kotlin.jvm.internal.MutablePropertyReference1Impl

internal object RealmRoomUserPrimaryKeyId : MutablePropertyReference1Impl(
    RealmRoomUser::class.java, 
    "id", "getId()Ljava/lang/String;", 0
) {
      public override operator fun get(receiver: Any?): Any? {
        return (receiver as RealmRoomUser).id
    }

      /**
       * A null or non-String value makes the cast throw.
       */
      public override operator fun set(receiver: Any?, value: Any?) {
        (receiver as RealmRoomUser).id = value as String
    }
}
