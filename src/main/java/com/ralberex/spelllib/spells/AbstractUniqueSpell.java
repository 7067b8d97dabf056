/*
 * Spell base that returns false from allowLooting and allowCrafting unless a subclass overrides
 * them.
 */
package com.ralberex.spelllib.spells;

import io.redspace.ironsspellbooks.api.spells.AbstractSpell;

public abstract class AbstractUniqueSpell extends AbstractSpell {
    public boolean allowLooting() {
        return false;
    }

    public boolean allowCrafting() {
        return false;
    }
}
