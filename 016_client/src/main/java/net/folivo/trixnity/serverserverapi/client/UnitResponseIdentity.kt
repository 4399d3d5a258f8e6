package net.folivo.trixnity.serverserverapi.client

class UnitResponseIdentity : suspend (Unit) -> Unit {
    /**
     * Identity step: hands the Unit result back unchanged.
     */
    override suspend operator fun invoke(it: Unit): Unit = it
}
