/*
 * Spell base that denies looting but allows crafting unless a subclass overrides either method.
 */
package com.ralberex.spelllib.spells;

import io.redspace.ironsspellbooks.api.spells.AbstractSpell;

public abstract class AbstractWeaponSpell extends AbstractSpell {
    public boolean allowLooting() {
        return false;
    }

    public boolean allowCrafting() {
        return true;
    }
}
