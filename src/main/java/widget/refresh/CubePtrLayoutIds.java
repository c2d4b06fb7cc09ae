/*
 * Integer constants naming two layout resource IDs.
 */
package widget.refresh;

public final class CubePtrLayoutIds {
    public static final int cube_ptr_classic_default_header = 2130968608;
    public static final int cube_ptr_simple_loading = 2130968609;
}
