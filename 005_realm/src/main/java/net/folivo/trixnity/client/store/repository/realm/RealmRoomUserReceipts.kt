/*
 * Realm-stored record pairing a user id and room id with a string value, keyed by id.
 */
package net.folivo.trixnity.client.store.repository.realm

import io.realm.kotlin.types.RealmObject
import io.realm.kotlin.types.annotations.PrimaryKey

class RealmRoomUserReceipts() : RealmObject {
    /**
     * Realm keeps this key unique across stored objects of this type.
     */
    @PrimaryKey
    public var id: String = ""

    public var userId: String = ""

    public var roomId: String = ""

    public var `value`: String = ""
}
