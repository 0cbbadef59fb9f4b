// Stand-in.
package net.minecraft;

import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import java.util.List;

public class class_2186 {
	public static class_2186 method_9308() { return new class_2186(); }
	public static List<class_3222> method_9312(CommandContext<class_2168> context, String name) throws CommandSyntaxException {
		class_3222 player = context.getSource().method_9211().players.get(context.arguments().get(name));
		if (player == null) throw new CommandSyntaxException("No player was found");
		return List.of(player);
	}
}
