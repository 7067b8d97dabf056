// Stand-in for Minecraft's ResourceLocation (not the game's code): a namespaced id such as gtbcs_spell_lib:spell_lib.
package net.minecraft.resources;

public record ResourceLocation(String namespace, String path) {
    public static ResourceLocation fromNamespaceAndPath(String namespace, String path) {
        return new ResourceLocation(namespace, path);
    }

    public static ResourceLocation withDefaultNamespace(String path) {
        return new ResourceLocation("minecraft", path);
    }

    /** tryParse: "ns:path" or "path" (minecraft namespace); null when either part has characters an id may not hold. */
    public static ResourceLocation m_135820_(String id) {
        int colon = id.indexOf(':');
        ResourceLocation location = colon < 0 ? withDefaultNamespace(id)
                : new ResourceLocation(id.substring(0, colon), id.substring(colon + 1));
        return location.namespace.matches("[a-z0-9_.-]+") && location.path.matches("[a-z0-9_./-]+") ? location : null;
    }

    public String m_135827_() { return namespace; }

    public String m_135815_() { return path; }

    @Override
    public String toString() { return namespace + ":" + path; }
}
