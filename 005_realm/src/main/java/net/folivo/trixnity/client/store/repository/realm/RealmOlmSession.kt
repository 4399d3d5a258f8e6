/*
 * Realm record that stores one string value for each sender key.
 */
package net.folivo.trixnity.client.store.repository.realm

import io.realm.kotlin.types.RealmObject
import io.realm.kotlin.types.annotations.PrimaryKey

internal class RealmOlmSession : RealmObject {
    /**
     * As the primary key, each sender key can have at most one record.
     */
    @PrimaryKey
    var senderKey: String = ""

    var value: String = ""
}
