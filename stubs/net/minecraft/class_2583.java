// Stand-in for the game's Style.
package net.minecraft;

import java.util.StringJoiner;

public record class_2583(class_124 color, boolean bold, boolean italic, class_2558 click, class_2568 hover) {
    public static final class_2583 field_24360 = new class_2583(null, false, false, null, null);

    public class_2583 method_10958(class_2558 click) {
        return new class_2583(color, bold, italic, click, hover);
    }

    public class_2583 method_10949(class_2568 hover) {
        return new class_2583(color, bold, italic, click, hover);
    }

    class_2583 with(class_124 f) {
        return f == class_124.field_1067 ? new class_2583(color, true, italic, click, hover)
                : f == class_124.field_1056 ? new class_2583(color, bold, true, click, hover)
                : new class_2583(f, bold, italic, click, hover);
    }

    @Override
    public String toString() {
        // This bracketed form, or empty text for the plain style, belongs to the stub; the game's
        // Style prints differently.
        StringJoiner j = new StringJoiner(" ", " [", "]").setEmptyValue("");
        if (color != null) j.add(color.toString());
        if (bold) j.add("bold");
        if (italic) j.add("italic");
        if (click != null) j.add("click " + click);
        if (hover != null) j.add("hover " + hover);
        return j.toString();
    }
}
