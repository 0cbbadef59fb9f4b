// Stand-in.
package net.minecraft;

public class class_1297 {
	public String name;
	public double x, y, z;
	public class_1297(String name) { this.name = name; }
	public java.util.UUID method_5667() { return java.util.UUID.nameUUIDFromBytes(name.getBytes()); }
	public void move(class_1313 type, class_243 movement) {
		x += movement.x();
		y += movement.y();
		z += movement.z();
	}
}
