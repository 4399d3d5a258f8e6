/*
 * A singleton mutable property reference to RealmMediaCacheMapping.size, and the J in its getter
 * signature is the JVM descriptor for long.
 */
package net.folivo.trixnity.client.store.repository.realm

import kotlin.jvm.internal.MutablePropertyReference1Impl

@Suppress("UNCHECKED_CAST", "RedundantVisibilityModifier", "UNUSED_PARAMETER", "UNUSED_VARIABLE")
internal object SizeField : MutablePropertyReference1Impl(RealmMediaCacheMapping::class.java, "size", "getSize()J", 0) { 
	@Suppress("UNCHECKED_CAST")
	public override operator fun get(receiver: Any?): Long? = (receiver as RealmMediaCacheMapping).size
	/**
	 * Any Number is converted with toLong, so Int 5 stores 5L and Double 2.9 stores 2.
	 */
	public override operator fun set(receiver: Any?, value: Any?) {
		(receiver as RealmMediaCacheMapping).size = (value as Number).toLong()
	}
}
