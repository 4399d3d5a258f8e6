/*
 * Realm persisted object holding a room key request's string value, keyed uniquely by id.
 */
package net.folivo.trixnity.client.store.repository.realm

import io.realm.kotlin.types.RealmObject
import io.realm.kotlin.types.annotations.PrimaryKey

class RealmRoomKeyRequest : RealmObject {
    @PrimaryKey
    var id: String = ""
    var `value`: String = ""
}
