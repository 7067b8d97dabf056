package com.ralberex.spelllib.painting;

import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.concurrent.ConcurrentHashMap;

import javax.annotation.Nullable;

import net.minecraft.resources.ResourceLocation;

/**
 * Registry of {@link PaintingType}s, with sizes limited to {@link #MAX_SIZE} blocks per side.
 *
 * <p>The backing map is a {@link ConcurrentHashMap} for thread safety.</p>
 */
public final class PaintingRegistry {

	/**
	 * Applies to both sides. At 16 px per block, the largest painting is 256x256 px.
	 */
	public static final int MAX_SIZE = 16;

	private static final Map<ResourceLocation, PaintingType> TYPES = new ConcurrentHashMap<>();

	/** Used when a painting id is unknown; texture lives in this library's namespace. */
	public static final PaintingType MISSING = new PaintingType(
		ResourceLocation.fromNamespaceAndPath("gtbcs_spell_lib", "missing"),
		ResourceLocation.fromNamespaceAndPath("gtbcs_spell_lib", "textures/custom_painting/missing.png"),
		1, 1);

	private PaintingRegistry() {}

	/**
	 * Registers a painting using the standard texture {@code <namespace>:textures/custom_painting/<path>.png},
	 * where namespace and path come from the id.
	 */
	public static PaintingType register(ResourceLocation id, int blocksWide, int blocksTall) {
		return register(id, defaultTexture(id), blocksWide, blocksTall);
	}

	/** Registers a painting with an explicit texture path. */
	public static PaintingType register(ResourceLocation id, ResourceLocation texture, int blocksWide, int blocksTall) {
		if (id == null || texture == null) {
			throw new IllegalArgumentException("Painting id and texture must not be null");
		}
		// Bounds are inclusive: 1x1 and 16x16 pass, while 0x4 and 17x1 throw.
		if (blocksWide < 1 || blocksTall < 1 || blocksWide > MAX_SIZE || blocksTall > MAX_SIZE) {
			throw new IllegalArgumentException(
				"Painting " + id + " size must be between 1 and " + MAX_SIZE +
				" blocks, got " + blocksWide + "x" + blocksTall);
		}
		PaintingType type = new PaintingType(id, texture, blocksWide, blocksTall);
		// putIfAbsent keeps the first registration. A later register with the same id throws and
		// leaves the original in place, even when two threads race.
		PaintingType existing = TYPES.putIfAbsent(id, type);
		if (existing != null) {
			throw new IllegalArgumentException("Duplicate painting id " + id);
		}
		return type;
	}

	/** The conventional texture path used by {@link #register(ResourceLocation, int, int)}. */
	public static ResourceLocation defaultTexture(ResourceLocation id) {
		// Example: id mymod:sunset gives mymod:textures/custom_painting/sunset.png.
		return ResourceLocation.fromNamespaceAndPath(
			id.m_135827_(),
			"textures/custom_painting/" + id.m_135815_() + ".png");
	}

	@Nullable
	public static PaintingType get(ResourceLocation id) {
		// A null id returns null here, because a ConcurrentHashMap would throw on a null key.
		return id == null ? null : TYPES.get(id);
	}

	public static Optional<PaintingType> find(ResourceLocation id) {
		return Optional.ofNullable(get(id));
	}

	/** Returns the matching type or {@link #MISSING} when unknown (never null). */
	public static PaintingType resolve(@Nullable ResourceLocation id) {
		PaintingType t = get(id);
		// MISSING is never stored in the map by this class, so resolve can return it while
		// contains reports false for its id.
		return t == null ? MISSING : t;
	}

	/** Parses the id string and resolves the type, falling back to {@link #MISSING}. */
	public static PaintingType resolve(@Nullable String id) {
		// Null and empty strings go straight to MISSING without being parsed.
		if (id == null || id.isEmpty()) return MISSING;
		return resolve(ResourceLocation.m_135820_(id));
	}

	public static boolean contains(ResourceLocation id) {
		return id != null && TYPES.containsKey(id);
	}

	public static List<PaintingType> all() {
		// Sorting by the id's string form gives a stable order whatever the registration order.
		// The result is an unmodifiable snapshot.
		return TYPES.values().stream()
			.sorted(Comparator.comparing(t -> t.id().toString()))
			.toList();
	}

	public static int size() {
		return TYPES.size();
	}
}
