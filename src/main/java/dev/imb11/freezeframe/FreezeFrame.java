/*
 * Freezes chosen players: the server keeps their UUIDs in FROZEN_PLAYERS, and its interaction
 * callbacks return field_5814 for any player in that set. Each change to the set sends one
 * ToggleFreezePayload, and the client inverts FROZEN_CLIENT and prints a message when it arrives.
 * The payload only toggles, so the server set and the client flag stay in step only if exactly one
 * payload goes out per change. That is also why a player who is still frozen gets one when they
 * rejoin.
 */
package dev.imb11.freezeframe;

import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.UUID;
import java.util.function.Predicate;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayConnectionEvents;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.fabricmc.fabric.api.event.player.AttackBlockCallback;
import net.fabricmc.fabric.api.event.player.AttackEntityCallback;
import net.fabricmc.fabric.api.event.player.UseBlockCallback;
import net.fabricmc.fabric.api.event.player.UseEntityCallback;
import net.fabricmc.fabric.api.event.player.UseItemCallback;
import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_124;
import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_2168;
import net.minecraft.class_2170;
import net.minecraft.class_2186;
import net.minecraft.class_2561;
import net.minecraft.class_3222;
import net.minecraft.class_9139;
import net.minecraft.server.MinecraftServer;

public class FreezeFrame implements ModInitializer, ClientModInitializer {
	/**
	 * Read only by the attack-entity callback: while true, attacking any class_1657 entity returns
	 * field_5814, even for players who are not frozen.
	 */
	public static boolean DISABLE_PVP = true;

	/**
	 * Shared by the callbacks, the commands and the mixins; a UUID stays in the set when its
	 * player leaves, which the join handler relies on.
	 */
	public static HashSet<UUID> FROZEN_PLAYERS = new HashSet<>();
	/**
	 * Client-side copy of this player's frozen state, inverted by each payload received and reset
	 * to false on disconnect.
	 */
	public static boolean FROZEN_CLIENT = false;

	private static final Predicate<class_2168> HAS_PERMISSION_LEVEL_3 = source -> source.method_9259(3);
	@Override
	public void onInitialize() {
		PayloadTypeRegistry.playS2C().register(ToggleFreezePayload.PACKET_ID, class_9139.method_56431(new ToggleFreezePayload()));

		// Example: a frozen player disconnects and their client flag drops to false; they rejoin
		// with their UUID still stored, and this single payload flips the flag back to true.
		ServerPlayConnectionEvents.JOIN.register((handler, sender, server) -> {
			if (FROZEN_PLAYERS.contains(handler.method_32311().method_5667())) {
				sender.sendPacket(new ToggleFreezePayload());
			}
		});

		registerServerEventHandlers();
		registerCommands();
	}

	@Override
	public void onInitializeClient() {
		ClientPlayNetworking.registerGlobalReceiver(ToggleFreezePayload.PACKET_ID, (payload, context) -> {
			FROZEN_CLIENT = !FROZEN_CLIENT;
			context.client().method_44714().method_44736(class_2561.method_43470("You have been " + (FROZEN_CLIENT ? "frozen" : "unfrozen") + "...").method_27695(class_124.field_1056, class_124.field_1080), false);
		});

		ClientPlayConnectionEvents.DISCONNECT.register((handler, client) -> FROZEN_CLIENT = false);
	}

	/**
	 * Shared by the four non-attack interaction callbacks; only frozen players get field_5814.
	 */
	private static class_1269 checkInteractionForFrozenPlayer(class_1657 player) {
		return FROZEN_PLAYERS.contains(player.method_5667()) ? class_1269.field_5814 : class_1269.field_5811;
	}

	private void registerServerEventHandlers() {
		AttackEntityCallback.EVENT.register((player, world, hand, entity, hitResult) -> {
			// The frozen check comes first, so a frozen player is blocked whatever the target; an
			// unfrozen player hitting a class_1657 gets field_5814 only while DISABLE_PVP is set,
			// and field_5811 otherwise.
			if (FROZEN_PLAYERS.contains(player.method_5667())) {
				return class_1269.field_5814;
			} else if (DISABLE_PVP && entity instanceof class_1657) {
				return class_1269.field_5814;
			} else {
				return class_1269.field_5811;
			}
		});

		UseEntityCallback.EVENT.register((player, world, hand, entity, hitResult) -> checkInteractionForFrozenPlayer(player));
		UseBlockCallback.EVENT.register((player, world, hand, hitResult) -> checkInteractionForFrozenPlayer(player));
		UseItemCallback.EVENT.register((player, world, hand) -> checkInteractionForFrozenPlayer(player));
		AttackBlockCallback.EVENT.register((player, world, hand, pos, direction) -> checkInteractionForFrozenPlayer(player));
	}

	private static void setPlayerFrozenState(class_3222 player, boolean freeze, MinecraftServer server) {
		boolean changed;
		if (freeze) {
			// Set add and remove return false when nothing changed, for example when freezing a
			// player who is already frozen, so no payload is sent and the client stays frozen.
			changed = FROZEN_PLAYERS.add(player.method_5667());
		} else {
			changed = FROZEN_PLAYERS.remove(player.method_5667());
		}
		// The payload toggles the client state, so it is only sent when the state actually changed
		if (changed) {
			server.execute(() -> ServerPlayNetworking.send(player, new ToggleFreezePayload()));
		}
	}

	/**
	 * Reports the size of the whole target list, not the number changed: freezing three players
	 * when one was already frozen says 3, though only two payloads go out.
	 */
	private int executeFreezeCommand(CommandContext<class_2168> ctx, boolean freeze) throws CommandSyntaxException {
		Collection<class_3222> players = class_2186.method_9312(ctx, "players");
		MinecraftServer server = ctx.getSource().method_9211();

		for (class_3222 player : players) {
			setPlayerFrozenState(player, freeze, server);
		}

		String action = freeze ? "Froze" : "Unfroze";
		ctx.getSource().method_9226(() -> class_2561.method_43470(action + " " + players.size() + " player(s)."), false);
		return 1;
	}

	private int executeFreezeAllCommand(CommandContext<class_2168> ctx, boolean freeze) {
		MinecraftServer server = ctx.getSource().method_9211();
		List<class_3222> allPlayers = server.method_3760().method_14571();

		if (freeze) {
			for (class_3222 player : allPlayers) {
				// Only players newly added to the set get a payload; players who were already
				// frozen keep their client flag as it is.
				if (FROZEN_PLAYERS.add(player.method_5667())) {
					server.execute(() -> ServerPlayNetworking.send(player, new ToggleFreezePayload()));
				}
			}
			ctx.getSource().method_9226(() -> class_2561.method_43470("Froze all players."), false);
		} else {
			for (UUID frozenPlayer : FROZEN_PLAYERS) {
				// Each queued task captures only the UUID and looks the player up when it runs, so
				// clearing the set does not affect it.
				server.execute(() -> {
					// Frozen players may have gone offline since they were frozen
					class_3222 player = server.method_3760().method_14602(frozenPlayer);
					if (player != null) {
						ServerPlayNetworking.send(player, new ToggleFreezePayload());
					}
				});
			}
			// Cleared after the loop, because removing from a HashSet while iterating over it
			// throws ConcurrentModificationException; offline players' UUIDs are dropped as well,
			// so they rejoin unfrozen.
			FROZEN_PLAYERS.clear();
			ctx.getSource().method_9226(() -> class_2561.method_43470("Unfroze all players."), false);
		}
		return 1;
	}

	private void registerCommands() {
		CommandRegistrationCallback.EVENT.register((dispatcher, registryAccess, environment) -> {
			dispatcher.register(class_2170.method_9247("freeze")
					.requires(HAS_PERMISSION_LEVEL_3)
					.then(class_2170.method_9244("players", class_2186.method_9308())
							.executes(ctx -> executeFreezeCommand(ctx, true))));

			dispatcher.register(class_2170.method_9247("unfreeze")
					.requires(HAS_PERMISSION_LEVEL_3)
					.then(class_2170.method_9244("players", class_2186.method_9308())
							.executes(ctx -> executeFreezeCommand(ctx, false))));

			dispatcher.register(class_2170.method_9247("freezeall")
					.requires(HAS_PERMISSION_LEVEL_3)
					.executes(ctx -> executeFreezeAllCommand(ctx, true)));

			dispatcher.register(class_2170.method_9247("unfreezeall")
					.requires(HAS_PERMISSION_LEVEL_3)
					.executes(ctx -> executeFreezeAllCommand(ctx, false)));
		});
	}
}
