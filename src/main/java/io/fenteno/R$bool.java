package io.fenteno;

/**
 * This is the id of a boolean resource, not the flag itself. Read the value through Resources.
 */
public abstract class R$bool {
        public static int ply_isTablet = 2131034120;
    }
