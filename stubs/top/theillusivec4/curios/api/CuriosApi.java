// Stand-in for Curios' CuriosApi: players' curio inventories, and the curios mod's part of the death drops
// (registered on the game bus by the stand-in loader).
package top.theillusivec4.curios.api;

import java.util.Map;
import java.util.Optional;
import java.util.WeakHashMap;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingDropsEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;

import top.theillusivec4.curios.api.event.DropRulesEvent;
import top.theillusivec4.curios.api.type.capability.ICurio;
import top.theillusivec4.curios.api.type.capability.ICuriosItemHandler;
import top.theillusivec4.curios.api.type.inventory.IDynamicStackHandler;

public class CuriosApi {
    private static final Map<LivingEntity, ICuriosItemHandler> INVENTORIES = new WeakHashMap<>();

    /** Players have curio slots; other entities have none. */
    public static Optional<ICuriosItemHandler> getCuriosInventory(LivingEntity entity) {
        return entity instanceof Player ? Optional.of(INVENTORIES.computeIfAbsent(entity, ICuriosItemHandler::new)) : Optional.empty();
    }

    /** Posts DropRulesEvent, then adds every worn curio whose rule is not ALWAYS_KEEP to the death's drops. */
    @SubscribeEvent
    public static void dropCurios(LivingDropsEvent event) {
        LivingEntity entity = event.getEntity();
        getCuriosInventory(entity).ifPresent(inventory -> {
            DropRulesEvent rules = new DropRulesEvent(entity);
            MinecraftForge.EVENT_BUS.post(rules);
            inventory.getCurios().values().forEach(handler -> {
                for (IDynamicStackHandler stacks : new IDynamicStackHandler[] { handler.getStacks(), handler.getCosmeticStacks() }) {
                    for (int slot = 0; slot < stacks.getSlots(); slot++) {
                        ItemStack stack = stacks.getStackInSlot(slot);
                        if (!stack.m_41619_() && rules.ruleFor(stack) != ICurio.DropRule.ALWAYS_KEEP) {
                            stacks.setStackInSlot(slot, ItemStack.EMPTY);
                            event.getDrops().add(new ItemEntity(entity.m_9236_(), entity.m_20185_(), entity.m_20186_(), entity.m_20189_(), stack));
                        }
                    }
                }
            });
        });
    }
}
