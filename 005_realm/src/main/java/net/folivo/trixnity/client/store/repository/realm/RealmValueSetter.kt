/*
 * File-private function object that writes a RealmValue transport into the property named by key
 * on a BaseRealmObject reference; being private, it can only be created by code in this file.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package net.folivo.trixnity.client.store.repository.realm

import io.realm.kotlin.internal.RealmObjectHelper
import io.realm.kotlin.internal.RealmObjectReference
import io.realm.kotlin.internal.interop.PropertyKey
import io.realm.kotlin.internal.interop.RealmValue
import io.realm.kotlin.types.BaseRealmObject

private class RealmValueSetter(private val obj: RealmObjectReference<BaseRealmObject>, private val key: PropertyKey) :
      (RealmValue) -> Unit {
        override fun invoke(value: RealmValue) {
            RealmObjectHelper.setValueTransportByKey(obj, key, value)
        }
    }
