// Stand-in.
package net.minecraft;

public enum class_1269 {
	PASS, SUCCESS, FAIL;
	public static final class_1269 field_5811 = PASS, field_5814 = FAIL;
}
