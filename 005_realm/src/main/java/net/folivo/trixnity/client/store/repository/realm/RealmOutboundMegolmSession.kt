/*
 * Realm object that stores one string value per room, keyed uniquely by roomId.
 */
package net.folivo.trixnity.client.store.repository.realm

import io.realm.kotlin.types.RealmObject
import io.realm.kotlin.types.annotations.PrimaryKey

open class RealmOutboundMegolmSession : RealmObject {
    @PrimaryKey
    var roomId: String = ""
    var value: String = ""
}
