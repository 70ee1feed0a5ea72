package io.fenteno;

/**
 * Color resource ids. Resolve them through Resources before using them as colors.
 */
public abstract class R$color {
        public static int ply_presentation_loading_color = 2131100569;
        public static int ply_white_tv = 2131100576;
    }
