// Stand-in.
package net.fabricmc.fabric.api.client.networking.v1;

import net.fabricmc.fabric.api.event.player.Event;

public class ClientPlayConnectionEvents {
	public static Event<java.util.function.BiConsumer<Object, Object>> DISCONNECT = new Event<>();
}
