// Stand-in.
package net.fabricmc.fabric.api.networking.v1;

import net.fabricmc.fabric.api.event.player.Event;
import net.minecraft.*;

public class ServerPlayConnectionEvents {
	public static Event<Join> JOIN = new Event<>();
	public interface Join { void onPlayReady(class_3222 handler, PacketSender sender, Object server); }
	public interface PacketSender { void sendPacket(class_8710 payload); }
}
