/*
 * A fieldless payload identified by PACKET_ID, built from "freezeframe" and "toggle"; since it
 * carries no data, every instance tells the receiver the same thing: flip the frozen flag.
 */
package dev.imb11.freezeframe;

import net.minecraft.class_2960;
import net.minecraft.class_8710;

public record ToggleFreezePayload() implements class_8710 {
    public static final ToggleFreezePayload INSTANCE = new ToggleFreezePayload();
    public static final class_8710.class_9154<ToggleFreezePayload> PACKET_ID = new class_8710.class_9154<>(class_2960.method_60655("freezeframe", "toggle"));

    @Override
    public class_8710.class_9154<? extends class_8710> method_56479() {
        return PACKET_ID;
    }
}
