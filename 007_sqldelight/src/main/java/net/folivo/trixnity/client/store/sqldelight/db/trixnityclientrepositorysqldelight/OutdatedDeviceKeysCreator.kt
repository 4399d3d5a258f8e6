/*
 * Wraps one nullable string in a GetOutdatedDeviceKeys row. A null is kept as it is, not rejected,
 * because the parameter type is `String?`.
 */
package net.folivo.trixnity.client.store.sqldelight.db.trixnityclientrepositorysqldelight

import net.folivo.trixnity.client.store.sqldelight.GetOutdatedDeviceKeys

@Suppress(names = ["UNCHECKED_CAST"])
private object OutdatedDeviceKeysCreator : Function1<kotlin.String?, GetOutdatedDeviceKeys> {
  override fun invoke(outdated_device_keys: kotlin.String?): GetOutdatedDeviceKeys =
      GetOutdatedDeviceKeys(outdated_device_keys)
}
