// Stand-in for the Doodle library: a small working replacement written for this app, only the members the app calls.
package cn.hzw.doodle;

/** BRUSH paints the colour, ERASER brings back the original picture, MOSAIC paints it pixelated. */
public enum DoodlePen { BRUSH, ERASER, MOSAIC }
