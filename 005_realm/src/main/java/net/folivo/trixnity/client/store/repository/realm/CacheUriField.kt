/*
 * A singleton mutable property reference to RealmMediaCacheMapping.cacheUri, which reads and
 * writes the property through get and set on an untyped receiver.
 */
package net.folivo.trixnity.client.store.repository.realm

import kotlin.jvm.internal.MutablePropertyReference1Impl

@Suppress("UNCHECKED_CAST", "RedundantVisibilityModifier", "UNUSED_PARAMETER", "UNUSED_VARIABLE")
internal object CacheUriField : MutablePropertyReference1Impl(RealmMediaCacheMapping::class.java, "cacheUri", "getCacheUri()Ljava/lang/String;", 0) { 
	@Suppress("UNCHECKED_CAST")
	public override operator fun get(receiver: Any?): String? = (receiver as RealmMediaCacheMapping).cacheUri
	/**
	 * Both casts throw on a wrong type, and a null value also fails the String cast.
	 */
	public override operator fun set(receiver: Any?, value: Any?) {
		(receiver as RealmMediaCacheMapping).cacheUri = value as String
	}
}
