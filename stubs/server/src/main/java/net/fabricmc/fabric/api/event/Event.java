// Stand-in for Fabric API's Event: a plain replacement so the mod's code can run; not the real Fabric API.
package net.fabricmc.fabric.api.event;

public abstract class Event<T> {
    protected volatile T invoker;

    public final T invoker() {
        return invoker;
    }

    public abstract void register(T listener);
}
