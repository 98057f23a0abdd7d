// Stand-in for the game's MutableText.
package net.minecraft;

import java.util.*;

public final class class_5250 implements class_2561 {
    private final String text;
    private final List<class_2561> siblings = new ArrayList<>();
    private class_2583 style = class_2583.field_24360;

    class_5250(String text) {
        this.text = text;
    }

    public class_5250 method_27695(class_124... formattings) {
        for (class_124 f : formattings) style = style.with(f);
        return this;
    }

    public class_5250 method_27692(class_124 formatting) {
        return method_27695(formatting);
    }

    public class_2583 method_10866() {
        return style;
    }

    public class_5250 method_10862(class_2583 style) {
        this.style = style;
        return this;
    }

    public class_5250 method_10852(class_2561 sibling) {
        siblings.add(sibling);
        return this;
    }

    @Override
    public String toString() {
        // Text, then its style, then each sibling: the stub's own flat form, not the game's.
        StringBuilder b = new StringBuilder(text).append(style);
        siblings.forEach(b::append);
        return b.toString();
    }
}
