/*
 * Declares the app's C2D_MESSAGE permission name as a compile-time string constant.
 */
package com.prirara.arfloterias;

public final class Manifest {
    public static final class permission
    {
        public static final String C2D_MESSAGE="com.prirara.arfloterias.permission.C2D_MESSAGE";
    }
}
