// Stand-in for the game, written for this project (the game itself is not served here).
// The tool materials the mod uses, with attack damage bonus and durability.
package net.minecraft;

public enum class_1834 implements class_1832 {
    field_8930(3, 1561),
    field_22033(4, 2031);

    private final float attackDamageBonus;
    private final int durability;

    class_1834(float attackDamageBonus, int durability) {
        this.attackDamageBonus = attackDamageBonus;
        this.durability = durability;
    }

    @Override
    public float method_8028() {
        return attackDamageBonus;
    }

    @Override
    public int durability() {
        return durability;
    }
}
