package net.minecraft;

import java.util.UUID;

/** Stand-in for the game's Entity: type, name, position, tick count, invisible and vehicle flags. */
public class class_1297 {
    private final class_1299<?> type;
    private final UUID uuid = UUID.randomUUID();
    private class_2561 customName;
    private double x;
    private double y;
    private double z;
    public int field_6012;
    private boolean invisible;
    private boolean vehicle;

    public class_1297(class_1299<?> type) {
        this.type = type;
    }

    public class_1299<?> method_5864() {
        return type;
    }

    public UUID method_5667() {
        return uuid;
    }

    public class_2561 method_5477() {
        // Without a custom name this gives the type's registry path as plain text, not the game's
        // translated type name.
        return customName != null ? customName : class_2561.method_43470(type.method_40124().method_40237().method_29177().method_12832());
    }

    public void method_5665(class_2561 name) {
        customName = name;
    }

    public void method_5814(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public double method_23317() {
        return x;
    }

    public double method_23318() {
        return y;
    }

    public double method_23321() {
        return z;
    }

    public double method_5858(class_1297 other) {
        double dx = x - other.x;
        double dy = y - other.y;
        double dz = z - other.z;
        return dx * dx + dy * dy + dz * dz;
    }

    /**
     * Fixed for every entity, unlike the game's height taken from the entity's dimensions.
     */
    public float method_17682() {
        return 1.95F;
    }

    public boolean method_5767() {
        return invisible;
    }

    public void method_5648(boolean invisible) {
        this.invisible = invisible;
    }

    /** True while something rides it. */
    public boolean method_5782() {
        return vehicle;
    }

    public void setVehicle(boolean vehicle) {
        this.vehicle = vehicle;
    }

    public void method_5773() {
        field_6012++;
    }
}
