// Stand-in for Minecraft's Items: apple, cooked beef and bread.
package net.minecraft;

public class class_1802 {
    public static final class_1792 field_8279 = new class_1792(0);
    public static final class_1792 field_8176 = new class_1792(0);
    public static final class_1792 field_8229 = new class_1792(0);
}
