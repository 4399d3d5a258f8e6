/*
 * Builds a new database implementation when called on the database's class reference.
 */
package net.folivo.trixnity.client.store.repository.room

import kotlin.reflect.KClass

/**
 * Each call returns a fresh instance; nothing is cached here.
 */
fun KClass<TrixnityRoomDatabase>.instantiateImpl(): TrixnityRoomDatabase = TrixnityRoomDatabase_Impl()
