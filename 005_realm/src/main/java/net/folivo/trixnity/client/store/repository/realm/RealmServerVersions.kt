/*
 * A Realm-persisted object that stores one string value under a unique Long primary key.
 */
package net.folivo.trixnity.client.store.repository.realm

import io.realm.kotlin.types.RealmObject
import io.realm.kotlin.types.annotations.PrimaryKey

public class RealmServerVersions : RealmObject {
    @PrimaryKey
    public var id: Long = 0
    public var `value`: String = ""
}
