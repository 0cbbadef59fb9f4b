// Stand-in.
package net.minecraft;

public record class_9139<V>(V value) {
	public static <V> class_9139<V> method_56431(V value) { return new class_9139<>(value); }
}
