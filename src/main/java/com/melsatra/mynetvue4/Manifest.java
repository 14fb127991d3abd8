/*
 * Holds two permission name strings as constants in the nested permission class.
 */
package com.melsatra.mynetvue4;

/**
 * 权限声明类
 */
public final class Manifest {
    public static final class permission {
    public static final String C2D_MESSAGE="com.melsatra.permission.C2D_MESSAGE";
        public static final String JPUSH_MESSAGE="com.melsatra.permission.JPUSH_MESSAGE";
    }
}
