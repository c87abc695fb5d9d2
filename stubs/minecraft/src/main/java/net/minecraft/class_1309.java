package net.minecraft;

/** Stand-in for the game's LivingEntity: health and max health. */
public class class_1309 extends class_1297 {
    private final float maxHealth;
    private float health;

    public class_1309(class_1299<?> type, float maxHealth) {
        super(type);
        this.maxHealth = maxHealth;
        this.health = maxHealth;
    }

    public float method_6032() {
        return health;
    }

    /**
     * Not clamped to between zero and max health, as the game does.
     */
    public void method_6033(float health) {
        this.health = health;
    }

    public float method_6063() {
        return maxHealth;
    }
}
