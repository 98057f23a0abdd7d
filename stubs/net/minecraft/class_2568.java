// Stand-in for the game's HoverEvent.
package net.minecraft;

public final class class_2568 {
    private final Object value;

    /**
     * The action is dropped; the game's HoverEvent keeps it.
     */
    public <T> class_2568(class_5247<T> action, T value) {
        this.value = value;
    }

    public static final class class_5247<T> {
        public static final class_5247<class_2561> field_24342 = new class_5247<>();
    }

    @Override
    public String toString() {
        return "\"" + value + "\"";
    }
}
