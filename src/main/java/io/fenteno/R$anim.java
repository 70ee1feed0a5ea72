package io.fenteno;

/**
 * Resource ids for the library's slide animations. The fields are not final, so callers read the
 * current value instead of inlining a constant.
 */
public abstract class R$anim {
        public static int ply_slide_from_bottom = 2130772019;
        public static int ply_slide_from_left = 2130772020;
        public static int ply_slide_from_right = 2130772021;
        public static int ply_slide_out_bottom = 2130772022;
        public static int ply_slide_out_to_left = 2130772023;
        public static int ply_slide_out_to_right = 2130772024;
    }
