/*
 * Realm-persisted record storing an Olm account's pickled string under a numeric primary key.
 */
package net.folivo.trixnity.client.store.repository.realm

import io.realm.kotlin.types.RealmObject
import io.realm.kotlin.types.annotations.PrimaryKey

public class RealmOlmAccount : RealmObject {
    @PrimaryKey
    public var id: Long = 0

    public var pickled: String = ""
}
