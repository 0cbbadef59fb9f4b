// Stand-in.
package net.fabricmc.fabric.api.client.networking.v1;

import java.util.function.BiConsumer;
import net.minecraft.*;

public class ClientPlayNetworking {
	public static BiConsumer<class_8710, class_310> receiver;
	public static <T extends class_8710> void registerGlobalReceiver(class_8710.class_9154<T> id, BiConsumer<T, class_310> handler) { receiver = (BiConsumer<class_8710, class_310>) handler; }
}
