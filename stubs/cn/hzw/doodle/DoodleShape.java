// Stand-in for the Doodle library: a small working replacement written for this app, only the members the app calls.
package cn.hzw.doodle;

public enum DoodleShape { HAND_WRITE }
