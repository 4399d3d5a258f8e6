/*
 * Realm-persisted record storing one string value under a numeric id.
 */
package net.folivo.trixnity.client.store.repository.realm

import io.realm.kotlin.types.RealmObject
import io.realm.kotlin.types.annotations.PrimaryKey

class RealmServerData : RealmObject {
    /**
     * Primary key, so each id names at most one stored record.
     */
    @PrimaryKey
    var id: Long = 0L

    var value: String = ""
}
