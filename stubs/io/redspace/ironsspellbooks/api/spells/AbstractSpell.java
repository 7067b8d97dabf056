// Stand-in for the spells mod's AbstractSpell: a spell may be looted and crafted unless it says otherwise.
package io.redspace.ironsspellbooks.api.spells;

public abstract class AbstractSpell {
    public boolean allowLooting() { return true; }

    public boolean allowCrafting() { return true; }
}
