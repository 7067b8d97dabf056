// Stand-in for Mojang's Axis (not the game's code): rotations about an axis.
package com.mojang.math;

import org.joml.Quaternionf;

public interface Axis {
    /** YP */
    Axis f_252436_ = degrees -> new Quaternionf().rotationY((float) Math.toRadians(degrees));

    Quaternionf m_252977_(float degrees);
}
