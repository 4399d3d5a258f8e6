/*
 * Realm-persisted object storing one string value per user id.
 */
package net.folivo.trixnity.client.store.repository.realm

import io.realm.kotlin.types.RealmObject
import io.realm.kotlin.types.annotations.PrimaryKey

class RealmCrossSigningKeys: RealmObject {
    /**
     * As primary key, userId allows at most one object per user.
     */
    @PrimaryKey
    var userId: String = ""

    var value: String = ""
}
