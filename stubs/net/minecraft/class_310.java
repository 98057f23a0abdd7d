// Stand-in for the game client, with its world, keyboard, text renderer and window.
package net.minecraft;

public final class class_310 {
    private static class_310 instance;
    public class_746 field_1724 = new class_746();
    public class_638 field_1687 = new class_638(new class_5321("minecraft:overworld"));
    public final class_309 field_1774 = new class_309();
    public final class_327 field_1772 = new class_327();

    public class_310() {
        instance = this;
    }

    public static class_310 method_1551() {
        return instance;
    }

    public class_1041 method_22683() {
        return new class_1041();
    }

    public record class_638(class_5321 method_27983) {
    }

    public record class_5321(String method_29177) {
    }

    public static final class class_309 {
        public void method_1455(String text) {
            // Prints the text instead of setting the system clipboard.
            System.out.println("[clipboard] " + text);
        }
    }

    public static final class class_327 {
        public int method_1727(String text) {
            // A flat six pixels per character; the game measures each glyph.
            return 6 * text.length();
        }
    }

    public static final class class_1041 {
        public int method_4486() {
            return 427;
        }
    }
}
