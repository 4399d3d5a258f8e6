/*
 * Realm object storing one string value per user, keyed by user ID.
 */
package net.folivo.trixnity.client.store.repository.realm

import io.realm.kotlin.types.RealmObject
import io.realm.kotlin.types.annotations.PrimaryKey

open class RealmDeviceKeys : RealmObject {
    /**
     * Primary key: Realm keeps at most one row per userId.
     */
    @PrimaryKey
    var userId: String = ""
    var value: String = ""
}
