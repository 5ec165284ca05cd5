package com.gensee.common;

/**
 * Stand-in for the Gensee service type: the kind of room joined.
 */
public enum ServiceType {
    ST_CASTLINE
}
