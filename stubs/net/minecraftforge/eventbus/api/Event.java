// Stand-in for Forge's Event: a NeoForge bus event; the cancellable ones implement ICancellableEvent.
package net.minecraftforge.eventbus.api;

public abstract class Event extends net.neoforged.bus.api.Event {
}
