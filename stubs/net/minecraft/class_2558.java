// Stand-in for the game's ClickEvent.
package net.minecraft;

public record class_2558(class_2559 action, String value) {
    /**
     * The game's action enum has more constants than this one.
     */
    public enum class_2559 {
        field_21462
    }

    @Override
    public String toString() {
        return "copy_to_clipboard \"" + value + "\"";
    }
}
