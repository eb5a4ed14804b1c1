// Stand-in for the game, written for this project (the game itself is not served here).
// Axe: the tool rules of the sword stand-in, with a float damage.
package net.minecraft;

public class class_1743 extends class_1829 {
    public class_1743(class_1832 material, float attackDamage, float attackSpeed, class_1793 settings) {
        super(material, attackDamage, attackSpeed, settings);
    }
}
