/*
 * String tags shared across the app. Most values spell their own names; SPACING0, SPACING5 and
 * SPACING10 hold the numbers "0", "5" and "10". Values are compared with equals or switched on as
 * strings, so renaming a value breaks any place that matches it.
 */
package com.almetia.umlink.Common;

public class ShareTag {
    /**
     * These nine shape tags, in this order, are the picture types that
     * MeasuringAdapter.getHeaderId turns into header ids 0 to 8.
     */
    public static final String LINE = "LINE";
    public static final String LINES = "LINES";
    public static final String SQUARE = "SQUARE";
    public static final String RECTANGLE = "RECTANGLE";
    public static final String ANGLE1 = "ANGLE1";
    public static final String ANGLE2 = "ANGLE2";
    public static final String ANGLE3 = "ANGLE3";
    public static final String CIRCLE1 = "CIRCLE1";
    public static final String CIRCLE2 = "CIRCLE2";


    /**
     * Colour names, kept as plain strings like the rest.
     */
    public static final String RED = "RED";
    public static final String GREEN = "GREEN";
    public static final String BLUE = "BLUE";
    public static final String YELLOW = "YELLOW";
    public static final String LIGHTBLUE = "LIGHTBLUE";
    public static final String ORANGE = "ORANGE";
    public static final String BLACK = "BLACK";
    public static final String WHITE = "WHITE";
    public static final String GRAY = "GRAY";
    /**
     * The shown code does not tie UM, MM, INCH and CM to this tag or give how they are used.
     */
    public static final String DISPLAYUNIT = "DISPLAYUNIT";
    public static final String UM = "UM";
    public static final String MM = "MM";
    public static final String INCH = "INCH";
    public static final String CM = "CM";
    public static final String MEASUREMENTDISPLAY = "MEASUREMENTDISPLAY";
    public static final String SCALECOLOR = "SCALECOLOR";
    public static final String GRAPHCOLOR = "GRAPHCOLOR";
    public static final String SCALENUMBER = "SCALENUMBER";
    public static final String SCALEDISPLAY = "SCALEDISPLAY";
    public static final String SELECTCOLOR = "SELECTCOLOR";
    public static final String SPACING = "SPACING";
    /**
     * These spacing values are numeric strings, so they can be parsed as integers.
     */
    public static final String SPACING0 = "0";
    public static final String SPACING5 = "5";
    public static final String SPACING10 = "10";
    public static final String SCREENSHOT = "SCREENSHOT";
    public static final String LEFT = "LEFT";
    public static final String RIGHT = "RIGHT";
    public static final String CENTER = "CENTER";
    public static final String FOV = "FOV";
    public static final String FOVUNIT = "FOVUNIT";
    public static final String LEVEL = "LEVEL";
    public static final String UP = "UP";
    public static final String DOWN = "DOWN";
    public static final String VERTICAL = "VERTICAL";
}
