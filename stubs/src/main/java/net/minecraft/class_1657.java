// Stand-in for Minecraft's PlayerEntity: messages sent to it are printed as the player sees them.
package net.minecraft;

public class class_1657 extends class_1309 {
    public class_1657(String name) {
        super(name);
    }

    public void method_7353(class_2561 message, boolean overlay) {
        System.out.println(method_5477().getString() + (overlay ? " [action bar] " : " [chat] ") + message.getString());
    }
}
