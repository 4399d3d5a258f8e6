/*
 * Realm object that stores one string value per id for a secret key request.
 */
package net.folivo.trixnity.client.store.repository.realm

import io.realm.kotlin.types.RealmObject
import io.realm.kotlin.types.annotations.PrimaryKey

@Suppress("CanBeVal")
public class RealmSecretKeyRequest: RealmObject {
  /**
   * Primary key, so Realm keeps at most one object per id.
   */
  @PrimaryKey
  public var id: String = ""

  public var value: String = ""
}
