/*
 * A singleton mutable reference to the String-typed value property of RealmRoomOutboxMessage2.
 */
package net.folivo.trixnity.client.store.repository.realm

import kotlin.jvm.internal.MutablePropertyReference1Impl

internal object RealmRoomOutboxMessage2ValueField : MutablePropertyReference1Impl(RealmRoomOutboxMessage2::class.java, "value", "getValue()Ljava/lang/String;", 0) {
    override fun get(receiver: Any?): Any? = (receiver as RealmRoomOutboxMessage2).value

    /**
     * The parameter named value is the new content to store, not the property itself.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as RealmRoomOutboxMessage2).value = value as String
    }
}
