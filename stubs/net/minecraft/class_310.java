// Stand-in.
package net.minecraft;

public record class_310(class_1937 world, java.io.PrintStream out) {
	public class_310 client() { return this; }
	public class_310 method_44714() { return this; }
	public void method_44736(class_2561 message, boolean overlay) { out.println("[chat] " + message.string()); }
}
