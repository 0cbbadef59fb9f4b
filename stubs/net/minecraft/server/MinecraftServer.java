// Stand-in.
package net.minecraft.server;

import java.io.*;
import java.util.*;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayConnectionEvents;
import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.fabricmc.fabric.api.event.player.*;
import net.fabricmc.fabric.api.networking.v1.*;
import net.minecraft.*;

/**
 * Drives the program from console input lines until "stop" and runs queued tasks after each line,
 * which the real Minecraft server does not do; command listeners also get null registry access and
 * environment here, whereas Fabric passes real objects.
 */
public class MinecraftServer {
	public PrintStream out;
	public class_310 client;
	public String localName;
	public Map<String, class_3222> players = new LinkedHashMap<>();
	class_1937 world = new class_1937(false);
	Queue<Runnable> tasks = new ArrayDeque<>();
	class_2170 dispatcher = class_2170.method_9247("");
	MinecraftServer(PrintStream out) {
		this.out = out;
		client = new class_310(new class_1937(true), out);
		CommandRegistrationCallback.EVENT.forEach(listener -> listener.register(dispatcher, null, null));
	}
	public static void run(InputStream in, PrintStream out) {
		MinecraftServer server = new MinecraftServer(out);
		new BufferedReader(new InputStreamReader(in)).lines().takeWhile(line -> !line.equals("stop")).forEach(line -> {
			try {
				server.console(line, line.split(" "));
			} catch (RuntimeException e) {
				out.println(line + ": " + e);
			}
			while (!server.tasks.isEmpty()) server.tasks.poll().run();
		});
	}
	public void execute(Runnable task) { tasks.add(task); }
	public MinecraftServer method_3760() { return this; }
	public List<class_3222> method_14571() { return List.copyOf(players.values()); }
	public class_3222 method_14602(UUID uuid) { return players.values().stream().filter(player -> player.method_5667().equals(uuid)).findFirst().orElse(null); }
	void console(String line, String[] words) {
		class_3222 player = players.get(words[0]);
		class_1297 target = words.length < 3 ? null : Objects.requireNonNullElse(players.get(words[2]), new class_1297(words[2]));
		if (line.contains("/")) {
			class_2168 source = new class_2168(player == null ? "Server" : player.name, player == null ? 4 : player.level, this);
			try {
				dispatcher.execute(line.substring(line.indexOf('/') + 1), source);
			} catch (Exception e) {
				source.method_9226(() -> class_2561.method_43470(e.getMessage()), false);
			}
		} else if (words[0].equals("join")) {
			class_3222 joined = new class_3222(words[1], words.length > 2 ? Integer.parseInt(words[2]) : 0, this);
			if (localName == null) localName = joined.name;
			players.put(joined.name, joined);
			ServerPlayConnectionEvents.JOIN.forEach(listener -> listener.onPlayReady(joined, payload -> ServerPlayNetworking.send(joined, payload), this));
		} else if (words[0].equals("leave")) {
			if (players.remove(words[1]) != null && words[1].equals(localName)) ClientPlayConnectionEvents.DISCONNECT.forEach(listener -> listener.accept(null, client));
		} else {
			out.println(line + ": " + switch (words[1]) {
				case "move" -> {
					player.move(class_1313.SELF, new class_243(Double.parseDouble(words[2]), Double.parseDouble(words[3]), Double.parseDouble(words[4])));
					yield player.x + " " + player.y + " " + player.z;
				}
				case "place" -> new class_1747().useOn(new class_1838(player, player.name.equals(localName) ? client.world() : world));
				case "attack" -> AttackEntityCallback.EVENT.get(0).interact(player, world, null, target, null);
				case "interact" -> UseEntityCallback.EVENT.get(0).interact(player, world, null, target, null);
				case "use" -> UseItemCallback.EVENT.get(0).interact(player, world, null);
				case "useblock" -> UseBlockCallback.EVENT.get(0).interact(player, world, null, null);
				case "mine" -> AttackBlockCallback.EVENT.get(0).interact(player, world, null, null, null);
				default -> "unknown";
			});
		}
	}
}
