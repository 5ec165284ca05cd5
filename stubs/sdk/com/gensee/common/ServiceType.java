// Stand-in for the Gensee live room SDK (com.gensee), written for this app.
package com.gensee.common;

/**
 * Stand-in for the Gensee service type: the kind of room joined.
 */
public enum ServiceType {
    ST_CASTLINE
}
