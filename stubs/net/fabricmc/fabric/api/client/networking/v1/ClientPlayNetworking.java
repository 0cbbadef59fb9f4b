// Stand-in.
package net.fabricmc.fabric.api.client.networking.v1;

import java.util.function.BiConsumer;
import net.minecraft.*;

public class ClientPlayNetworking {
	public static BiConsumer<class_8710, class_310> receiver;
	/**
	 * Keeps one handler for every id and replaces the previous one, whereas Fabric keeps one
	 * receiver per payload id.
	 */
	public static void registerGlobalReceiver(Object id, BiConsumer<class_8710, class_310> handler) { receiver = handler; }
}
