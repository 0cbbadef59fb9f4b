// Stand-in.
package net.fabricmc.fabric.api.event.player;

public class Event<T> extends java.util.ArrayList<T> {
	/**
	 * Only stores listeners, whereas Fabric's Event has an invoker that runs them all.
	 */
	public void register(T listener) { add(listener); }
}
