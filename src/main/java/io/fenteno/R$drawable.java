package io.fenteno;

/**
 * Drawable resource ids. The fields are not final, so each use reads the field.
 */
public abstract class R$drawable {
        public static int ply_background_white_selectable_tv = 2131231680;
        public static int ply_ic_arrow_back_black = 2131231684;
    }
