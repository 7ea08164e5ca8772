/*
 * Media kinds that MediaApi.getMedia asks for: PICTURE or VIDEO.
 */
package com.briverex.ticker.api.result.enums;

public enum MediaType {
    PICTURE,
    VIDEO,
}
