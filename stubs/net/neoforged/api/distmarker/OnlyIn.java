// Stand-in for NeoForge's OnlyIn: client and server run in one process here, so nothing is stripped.
package net.neoforged.api.distmarker;

public @interface OnlyIn {
    Dist value();
}
