/*
 * Singleton property reference that reads and writes RealmRoomUser.userId by direct casts.
 */
package net.folivo.trixnity.client.store.repository.realm

import kotlin.jvm.internal.MutablePropertyReference1Impl

internal object RealmRoomUserFieldUserId : MutablePropertyReference1Impl(
    RealmRoomUser::class.java, 
    "userId", "getUserId()Ljava/lang/String;", 0
) {
      public override operator fun get(receiver: Any?): Any? {
        return (receiver as RealmRoomUser).userId
    }

      /**
       * Both casts throw: on a non-RealmRoomUser receiver, and on a null or non-String value.
       */
      public override operator fun set(receiver: Any?, value: Any?) {
        (receiver as RealmRoomUser).userId = value as String
    }
}
