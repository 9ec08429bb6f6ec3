package com.DalneTor.util;

public class Constant {
    /** A demo build hides the profile edit toggles. */
    public static boolean IS_DUMMY_APP = false;
    /** Screen density bucket ("xxhdpi", "xhdpi", "hdpi"), set at start from the display. */
    public static String RESOLUTIONTYPE = "";
}
