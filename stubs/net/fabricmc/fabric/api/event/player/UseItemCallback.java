// Stand-in.
package net.fabricmc.fabric.api.event.player;

import net.minecraft.*;

public interface UseItemCallback {
	Event<UseItemCallback> EVENT = new Event<>();
	class_1269 interact(class_1657 player, class_1937 world, Object hand);
}
