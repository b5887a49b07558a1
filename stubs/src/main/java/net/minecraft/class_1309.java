// Stand-in for Minecraft's LivingEntity: an entity with a stack in its hand.
package net.minecraft;

public class class_1309 extends class_1297 {
    public class_1799 stackInHand;

    public class_1309(String name) {
        super(name);
    }

    /**
     * Ignores the hand and may give null; Minecraft gives that hand's stack, never null.
     */
    public class_1799 method_5998(class_1268 hand) {
        return stackInHand;
    }
}
