package com.ralberex.spelllib.painting;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;

/**
 * One registered painting type. Pure data; the dimensions are given by the
 * {@code blocksWide}/{@code blocksTall} fields.
 *
 * <p>The texture path is a {@link ResourceLocation}, e.g.
 * {@code <modid>:textures/custom_painting/<id>.png}.</p>
 */
public final class PaintingType {

	private final ResourceLocation id;
	private final ResourceLocation texture;
	private final int blocksWide;
	private final int blocksTall;

	/** {@code painting.<modid>.<id>.title} */
	private final String titleKey;
	/** {@code painting.<modid>.<id>.author} */
	private final String authorKey;

	/** Backing item; {@link Items#f_41852_} until an item is bound. */
	private volatile Item item = Items.f_41852_;

	/**
	 * Package-private: outside this package, types come only from PaintingRegistry, which checks
	 * sizes and duplicates first.
	 */
	PaintingType(ResourceLocation id, ResourceLocation texture, int blocksWide, int blocksTall) {
		this.id = id;
		this.texture = texture;
		this.blocksWide = blocksWide;
		this.blocksTall = blocksTall;
		// Example: id mymod:sunset gives painting.mymod.sunset.title and
		// painting.mymod.sunset.author.
		this.titleKey = "painting." + id.m_135827_() + "." + id.m_135815_() + ".title";
		this.authorKey = "painting." + id.m_135827_() + "." + id.m_135815_() + ".author";
	}

	public ResourceLocation id() {
		return id;
	}

	public ResourceLocation texture() {
		return texture;
	}

	public int blocksWide() {
		return blocksWide;
	}

	public int blocksTall() {
		return blocksTall;
	}

	/** Pixel width at 16 px/block. */
	public int pixelWidth() {
		// Registry-created types cap each side at 16 blocks, so the result is at most 256.
		return blocksWide * 16;
	}

	/** Pixel height at 16 px/block. */
	public int pixelHeight() {
		return blocksTall * 16;
	}

	public String titleKey() {
		return titleKey;
	}

	public String authorKey() {
		return authorKey;
	}

	/** Bound painting item, or {@link Items#f_41852_} if none has been bound. */
	public Item item() {
		return item;
	}

	/** True once an item has been bound. */
	public boolean hasItem() {
		// This is an identity comparison with the placeholder, so binding the placeholder itself
		// still reads as unbound.
		return item != Items.f_41852_;
	}

	/** Binds the backing item; null resets it to {@link Items#f_41852_}. */
	public void bindItem(Item paintingItem) {
		// Null is mapped to the placeholder, so item() never returns null. The field is volatile,
		// so a bind made on one thread is seen by reads on other threads.
		this.item = paintingItem == null ? Items.f_41852_ : paintingItem;
	}

	@Override
	public boolean equals(Object other) {
		// Equality and hash use only the id, so types with the same id but different textures or
		// sizes compare equal.
		return this == other || (other instanceof PaintingType t && id.equals(t.id));
	}

	@Override
	public int hashCode() {
		return id.hashCode();
	}

	@Override
	public String toString() {
		return "PaintingType[" + id + " " + blocksWide + "x" + blocksTall + "]";
	}
}
