/*
 * Exposes the MAPS_RECEIVE permission name as a constant for code.
 */
package com.garderia.aeroportcluj;

public final class Manifest {
    public static final class permission {
        public static final String MAPS_RECEIVE="com.garderia.aeroportcluj.permission.MAPS_RECEIVE";
    }
}
