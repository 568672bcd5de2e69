/*
 * Holds the RECEIVE permission name as a string constant.
 */
package com.quadavo.mxxy.outcenter;

public final class Manifest {

    public static final class permission {

        public static final String RECEIVE =
                "com.xdlc.qkaz.permission.xenv.RECEIVE";
    }
}
