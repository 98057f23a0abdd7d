// Stand-in for the game's DrawContext.
package net.minecraft;

public final class class_332 {
    public void method_25303(class_310.class_327 renderer, String text, int x, int y, int color) {
        // Prints the call instead of drawing it.
        System.out.printf("[hud] x=%d y=%d color=%08X %s%n", x, y, color, text);
    }
}
