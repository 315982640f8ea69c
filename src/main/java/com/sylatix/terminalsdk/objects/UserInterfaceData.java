package com.sylatix.terminalsdk.objects;

/**
 * A message for the DisplayProvider; the library only passes it on.
 */
public class UserInterfaceData {
}
