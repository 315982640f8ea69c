package com.sylatix.terminalsdk.objects;

/**
 * How the contact interface behaves; the library keeps it and reads nothing from it.
 */
public class ContactBehavior {
}
