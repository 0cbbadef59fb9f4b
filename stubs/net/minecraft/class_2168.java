// Stand-in.
package net.minecraft;

import net.minecraft.server.MinecraftServer;

public record class_2168(String name, int level, MinecraftServer method_9211) {
	public boolean method_9259(int required) { return level >= required; }
	public void method_9226(java.util.function.Supplier<class_2561> feedback, boolean broadcast) {
		method_9211.out.println("[" + name + "] " + feedback.get().string());
	}
}
