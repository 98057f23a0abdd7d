// Stand-in for the game's Formatting.
package net.minecraft;

public enum class_124 {
    field_1079("dark_red"), field_1067("bold"), field_1061("red"), field_1080("gray"), field_1056("italic");

    private final String name;

    class_124(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        // Returns the name, where the game's Formatting gives its section-sign code.
        return name;
    }
}
