// Stand-in.
package net.fabricmc.fabric.api.networking.v1;

public class PayloadTypeRegistry {
	public static PayloadTypeRegistry playS2C() { return new PayloadTypeRegistry(); }
	/**
	 * Records nothing here, whereas Fabric's registry stores the codec for the id.
	 */
	public void register(Object id, Object codec) {}
}
