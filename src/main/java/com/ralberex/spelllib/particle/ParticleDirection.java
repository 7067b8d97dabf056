package com.ralberex.spelllib.particle;

/**
 * Direction for directional particle effects that spawn particles with velocity.
 */
public enum ParticleDirection {
	/**
	 * Particles move inward, converging toward the target.
	 */
	INWARD,

	/**
	 * Particles move outward, away from the target.
	 */
	OUTWARD,

	/**
	 * Particles rise upward into the air.
	 */
	UPWARD,

	/**
	 * Particles fall downward.
	 */
	DOWNWARD
}
