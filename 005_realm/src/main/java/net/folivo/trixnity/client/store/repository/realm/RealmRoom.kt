/*
 * Realm record holding one room's data as a string, keyed uniquely by room id.
 */
package net.folivo.trixnity.client.store.repository.realm

import io.realm.kotlin.types.RealmObject
import io.realm.kotlin.types.annotations.PrimaryKey

open class RealmRoom : RealmObject {
    @PrimaryKey
    var roomId: String = ""
    var value: String = ""
}
