// Stand-in.
package net.fabricmc.fabric.api.networking.v1;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.*;

public class ServerPlayNetworking {
	public static void send(class_3222 player, class_8710 payload) {
		player.server.out.println("Server -> " + player.name + ": " + payload.method_56479().id().id());
		// Runs the client handler at once and only for the local player, whereas Fabric sends the
		// payload over the connection.
		if (player.name.equals(player.server.localName)) ClientPlayNetworking.receiver.accept(payload, player.server.client);
	}
}
