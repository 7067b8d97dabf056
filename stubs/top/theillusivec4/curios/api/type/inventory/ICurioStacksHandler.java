// Stand-in for Curios' ICurioStacksHandler (a class here): one slot type's functional and cosmetic stacks.
package top.theillusivec4.curios.api.type.inventory;

import net.minecraft.world.entity.LivingEntity;

public class ICurioStacksHandler {
    private final IDynamicStackHandler stacks;
    private final IDynamicStackHandler cosmeticStacks;

    public ICurioStacksHandler(LivingEntity wearer, String identifier, int slots) {
        this.stacks = new IDynamicStackHandler(wearer, identifier, slots, false);
        this.cosmeticStacks = new IDynamicStackHandler(wearer, identifier, slots, true);
    }

    public IDynamicStackHandler getStacks() { return stacks; }

    public IDynamicStackHandler getCosmeticStacks() { return cosmeticStacks; }
}
