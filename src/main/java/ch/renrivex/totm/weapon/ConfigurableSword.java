package ch.renrivex.totm.weapon;

import com.google.common.collect.ImmutableMultimap;
import com.google.common.collect.Multimap;

import java.util.List;

import net.minecraft.class_1297;
import net.minecraft.class_1304;
import net.minecraft.class_1309;
import net.minecraft.class_1320;
import net.minecraft.class_1322;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1829;
import net.minecraft.class_1832;
import net.minecraft.class_1836;
import net.minecraft.class_1937;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_5134;

/**
 * Vanilla-style sword whose attack-damage and attack-speed modifiers can be overridden by
 * the loaded behavior's top-level fields. Hit and held-tick events are forwarded to the
 * behavior runtime, so a single code class covers all swords.
 */
public class ConfigurableSword extends class_1829 {

    private final class_2960 itemId;
    private final class_1832 toolMaterial;
    private final int defaultAttackDamage;
    private final float defaultAttackSpeed;

    public ConfigurableSword(class_1832 toolMaterial, int attackDamage, float attackSpeed,
            class_1792.class_1793 settings, class_2960 itemId) {
        super(toolMaterial, attackDamage, attackSpeed, settings);
        this.itemId = itemId;
        this.toolMaterial = toolMaterial;
        // Kept so that a behavior overriding only one attribute still uses the constructor value
        // for the other.
        this.defaultAttackDamage = attackDamage;
        this.defaultAttackSpeed = attackSpeed;
    }

    @Override
    public boolean method_7873(class_1799 stack, class_1309 target, class_1309 attacker) {
        // The inherited hit handling runs first, and its result is returned unchanged whatever the
        // behavior does.
        boolean ret = super.method_7873(stack, target, attacker);
        // Behaviors run only when field_9236 is false, so a call with it set fires nothing.
        if (!attacker.method_37908().field_9236) {
            WeaponRuntime.execute(attacker.method_37908(), itemId, TriggerType.HIT, stack, attacker, target);
        }
        return ret;
    }

    @Override
    public void method_7888(class_1799 stack, class_1937 world, class_1297 entity, int slot, boolean selected) {
        super.method_7888(stack, world, entity, slot, selected);
        if (!world.field_9236 && entity instanceof class_1657 player) {
            // This compares references, so it is true only for the exact stack instance returned
            // by method_6079.
            boolean isOffhand = player.method_6079() == stack;
            // Same item in both hands: only the main hand fires.
            boolean offhandSkip = isOffhand && player.method_6047().method_7909() == this;
            // This is called once for each carried stack, so this gate decides which stacks fire
            // TICK_SELECTED.
            if ((selected || isOffhand) && !offhandSkip) {
                WeaponRuntime.execute(world, itemId, TriggerType.TICK_SELECTED, stack, player, null);
            }
        }
    }

    @Override
    public void method_7851(class_1799 stack, class_1937 world, List<class_2561> textList, class_1836 context) {
        super.method_7851(stack, world, textList, context);
        textList.add(class_2561.method_43471("tooltip." + itemId.method_12836() + "." + itemId.method_12832()));
    }

    @Override
    public Multimap<class_1320, class_1322> method_7844(class_1304 slot) {
        // Other slots fall through to the vanilla sword modifiers.
        if (slot != class_1304.field_6173) {
            return super.method_7844(slot);
        }
        WeaponBehavior behavior = WeaponBehaviors.get(itemId);
        // A behavior with neither value set keeps the inherited modifiers.
        if (behavior != null && (behavior.attackDamage != null || behavior.attackSpeed != null)) {
            float damageParam = defaultAttackDamage;
            float speedParam = defaultAttackSpeed;
            // JSON values are absolute totals; convert them back to offsets from the
            // player's base values and the material bonus.
            if (behavior.attackDamage != null) {
                // The offset keeps its fraction. For example, attackDamage 7.4 with a bonus of 2 gives
                // 4.4, so finalDamage is 6.4 and the total is 7.4.
                damageParam = (float) (behavior.attackDamage - 1.0d - this.toolMaterial.method_8028());
            }
            if (behavior.attackSpeed != null) {
                // For example, attackSpeed 1.6 becomes the offset -2.4 from the base of 4.0.
                speedParam = (float) (behavior.attackSpeed - 4.0d);
            }
            double finalDamage = this.toolMaterial.method_8028() + damageParam;
            ImmutableMultimap.Builder<class_1320, class_1322> builder = ImmutableMultimap.builder();
            builder.put(class_5134.field_23721,
                    new class_1322(field_8006, "Weapon modifier", finalDamage, class_1322.class_1323.field_6328));
            builder.put(class_5134.field_23723,
                    new class_1322(field_8001, "Weapon modifier", speedParam, class_1322.class_1323.field_6328));
            return builder.build();
        }
        return super.method_7844(slot);
    }
}
