// Stand-in.
package net.minecraft;

import net.minecraft.server.MinecraftServer;

public class class_3222 extends class_1657 {
	public int level;
	public MinecraftServer server;
	public class_3222(String name, int level, MinecraftServer server) {
		super(name);
		this.level = level;
		this.server = server;
	}
	public class_3222 method_32311() { return this; }
}
