/*
 * Defines two distinct int codes, 1 and 2, for user head-icon and name events.
 */
package com.minolor.onenote.event;

public class UserEvent {

    public static final int USER_HEAD_ICON = 0x1;
    public static final int USER_NAME = 0x2;

}
