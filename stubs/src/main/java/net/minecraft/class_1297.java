// Stand-in for Minecraft's Entity: a name, a position and a UUID.
package net.minecraft;

import java.util.UUID;

public class class_1297 {
    private final String name;
    private final UUID uuid = UUID.randomUUID();
    public class_243 pos = new class_243(0, 0, 0);

    public class_1297(String name) {
        this.name = name;
    }

    public class_2561 method_5477() {
        return class_2561.method_30163(name);
    }

    public class_243 method_19538() {
        return pos;
    }

    public UUID method_5667() {
        return uuid;
    }
}
