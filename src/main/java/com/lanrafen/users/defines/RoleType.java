/*
 * Maps roles to integer codes by declaration order and to ROLE_-prefixed upper-case names.
 */
package com.lanrafen.users.defines;

public enum RoleType {
    User,
    Admin;

    public int toInt() {
        return ordinal();
    }

    public static RoleType fromInt(int value) {
        return values()[value];
    }

    public String toStringDefine() {
        return "ROLE_" + name().toUpperCase();
    }
}
