// Stand-in.
package net.minecraft;

public class class_746 extends class_1657 {
	class_746() { super(""); }
}
