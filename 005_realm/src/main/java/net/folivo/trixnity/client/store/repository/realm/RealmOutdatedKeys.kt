/*
 * Defines a Realm-stored object holding one string value under a Long primary key.
 */
package net.folivo.trixnity.client.store.repository.realm

import io.realm.kotlin.types.RealmObject
import io.realm.kotlin.types.annotations.PrimaryKey

class RealmOutdatedKeys : RealmObject {
    @PrimaryKey
    var id: Long = 0

    var value: String = ""
}
