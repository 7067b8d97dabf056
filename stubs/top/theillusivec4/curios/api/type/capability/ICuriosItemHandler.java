// Stand-in for Curios' ICuriosItemHandler (a class here): a player's curio slots, by slot type.
package top.theillusivec4.curios.api.type.capability;

import java.util.Map;
import java.util.Optional;

import net.minecraft.world.entity.LivingEntity;

import top.theillusivec4.curios.api.type.inventory.ICurioStacksHandler;

public class ICuriosItemHandler {
    private final Map<String, ICurioStacksHandler> curios;

    /** The stand-in's slot types: two rings and a necklace. */
    public ICuriosItemHandler(LivingEntity wearer) {
        this.curios = Map.of("ring", new ICurioStacksHandler(wearer, "ring", 2), "necklace", new ICurioStacksHandler(wearer, "necklace", 1));
    }

    public Map<String, ICurioStacksHandler> getCurios() { return curios; }

    public Optional<ICurioStacksHandler> getStacksHandler(String identifier) { return Optional.ofNullable(curios.get(identifier)); }
}
