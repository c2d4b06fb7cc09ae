/*
 * Holds one raw resource ID, type byte 0x06, entry index zero.
 */
package cc.cloudist.fanpianr;

public final class R$raw {
    public static final int cities = 0x7f060000;
}
