/*
 * Holds one mipmap resource ID, type byte 0x03, entry index zero.
 */
package cc.cloudist.fanpianr;

public final class R$mipmap {
    public static final int ic_launcher = 0x7f030000;
}
