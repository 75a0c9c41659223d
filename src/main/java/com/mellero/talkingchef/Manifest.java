/*
 * Holds the app's C2D_MESSAGE permission name as a public String constant.
 */
package com.mellero.talkingchef;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE="com.mellero.talkingchef.permission.C2D_MESSAGE";
    }
}
