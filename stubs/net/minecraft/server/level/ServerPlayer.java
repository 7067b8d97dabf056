// Stand-in for Minecraft's ServerPlayer (not the game's code): death and respawn in the order the game runs them.
package net.minecraft.server.level;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.ExperienceOrb;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingDropsEvent;
import net.minecraftforge.event.entity.living.LivingExperienceDropEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;

public class ServerPlayer extends Player {
    public ServerPlayer(ServerLevel level) { super(level); }

    /**
     * The death event; then the death loot, with no keepInventory game rule: the inventory is dropped into the captured
     * drops; the experience drop (level * 7, at most 100); the drops event (curios add theirs), whose drops join the
     * level unless it is cancelled.
     */
    @Override
    public boolean die(DamageSource source) {
        if (!super.die(source)) {
            return false;
        }
        List<ItemEntity> drops = new ArrayList<>();
        captureDrops(drops);
        m_150109_().m_36071_();
        LivingExperienceDropEvent experience = new LivingExperienceDropEvent(this, null, Math.min(f_36078_ * 7, 100));
        if (!MinecraftForge.EVENT_BUS.post(experience) && experience.getDroppedExperience() > 0) {
            m_9236_().m_7967_(new ExperienceOrb(m_9236_(), m_20185_(), m_20186_(), m_20189_(), experience.getDroppedExperience()));
        }
        captureDrops(null);
        if (!MinecraftForge.EVENT_BUS.post(new LivingDropsEvent(this, drops))) {
            drops.forEach(m_9236_()::m_7967_);
        }
        return true;
    }

    /** The respawn clone: a new player with Forge's PlayerPersisted data, then PlayerEvent.Clone; this one leaves the level. */
    public ServerPlayer respawn(boolean wasDeath) {
        ServerPlayer respawned = new ServerPlayer((ServerLevel) m_9236_());
        if (getPersistentData().m_128441_("PlayerPersisted")) {
            respawned.getPersistentData().m_128365_("PlayerPersisted", getPersistentData().m_128469_("PlayerPersisted").copy());
        }
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.Clone(respawned, this, wasDeath));
        discard();
        m_9236_().m_7967_(respawned);
        return respawned;
    }
}
