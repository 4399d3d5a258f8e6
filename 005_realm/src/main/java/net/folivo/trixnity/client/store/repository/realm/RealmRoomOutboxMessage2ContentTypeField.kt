/*
 * Gives reflective get and set access to the contentType String of RealmRoomOutboxMessage2.
 */
package net.folivo.trixnity.client.store.repository.realm

import kotlin.jvm.internal.MutablePropertyReference1Impl

internal object RealmRoomOutboxMessage2ContentTypeField : MutablePropertyReference1Impl(RealmRoomOutboxMessage2::class.java, "contentType", "getContentType()Ljava/lang/String;", 0) {
    /**
     * Throws when the receiver is null or not a RealmRoomOutboxMessage2.
     */
    override fun get(receiver: Any?): Any? = (receiver as RealmRoomOutboxMessage2).contentType

    /**
     * A null or non-String value fails the cast and throws, so this cannot clear contentType.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as RealmRoomOutboxMessage2).contentType = value as String
    }
}
