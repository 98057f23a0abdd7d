/*
 * Death position plus dimension id. coordinates() gives the space-separated clipboard form,
 * rounded or to two decimals.
 */
package com.galnolio.deathcoords;

import java.util.Locale;

public record DeathLocation(double x, double y, double z, String dimension) {
    public String coordinates(boolean exact) {
        if (exact) return String.format(Locale.ROOT, "%.2f %.2f %.2f", x, y, z);
        return String.format(Locale.ROOT, "%d %d %d", Math.round(x), Math.round(y), Math.round(z));
    }
}
