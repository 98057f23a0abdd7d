// Stand-in for the game's client player.
package net.minecraft;

public final class class_746 {
    public double x, y, z;
    public float health = 20f;

    public double method_23317() {
        return x;
    }

    public double method_23318() {
        return y;
    }

    public double method_23321() {
        return z;
    }

    public float method_6032() {
        return health;
    }

    public boolean method_29504() {
        return health <= 0f;
    }

    public void method_7353(class_2561 text, boolean overlay) {
        // Ignores overlay, which the game shows above the hotbar.
        System.out.println("[chat] " + text);
    }
}
