// Stand-in, also for Brigadier's dispatcher and nodes.
package net.minecraft;

import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import java.util.*;
import java.util.function.Predicate;

public class class_2170 {
	public interface Command { int run(CommandContext<class_2168> context) throws CommandSyntaxException; }
	String name;
	boolean argument;
	List<class_2170> children = new ArrayList<>();
	Predicate<class_2168> requirement = source -> true;
	Command command;
	class_2170(String name, boolean argument) {
		this.name = name;
		this.argument = argument;
	}
	public static class_2170 method_9247(String name) { return new class_2170(name, false); }
	/**
	 * The type is ignored, so any single word fills this argument, whereas Brigadier parses the
	 * input with the type.
	 */
	public static class_2170 method_9244(String name, class_2186 type) { return new class_2170(name, true); }
	public class_2170 requires(Predicate<class_2168> requirement) { this.requirement = requirement; return this; }
	public class_2170 then(class_2170 child) { children.add(child); return this; }
	public class_2170 executes(Command command) { this.command = command; return this; }
	public void register(class_2170 command) { then(command); }
	public void execute(String input, class_2168 source) throws CommandSyntaxException {
		class_2170 node = this;
		Map<String, String> arguments = new HashMap<>();
		for (String word : input.split(" ")) {
			// The first fitting child in the order added wins, whereas Brigadier prefers a
			// matching literal over arguments.
			node = node.children.stream().filter(child -> child.requirement.test(source) && (child.argument || child.name.equals(word))).findFirst().orElse(null);
			if (node == null) break;
			arguments.put(node.name, word);
		}
		if (node == null || node.command == null) throw new CommandSyntaxException("Unknown or incomplete command");
		node.command.run(new CommandContext<>(source, arguments));
	}
}
