// Stand-in.
package net.fabricmc.fabric.api.client.networking.v1;

import java.util.function.BiConsumer;
import net.fabricmc.fabric.api.event.player.Event;

public class ClientPlayConnectionEvents {
	public static Event<BiConsumer<Object, Object>> DISCONNECT = new Event<>();
}
