/*
 * Client kinds sent to the server; ANDROID is the only constant.
 */
package com.briverex.ticker.api.result.enums;

public enum ClientType {
    ANDROID,
}
