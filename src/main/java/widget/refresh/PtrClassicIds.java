/*
 * Integer constants for view resource IDs named for a header: its rotate view, progress bar,
 * header text, title and last-update fields.
 */
package widget.refresh;

public final class PtrClassicIds {


    public static final int ptr_classic_header_rotate_view_header_text = 2131361952;

    public static final int ptr_classic_header_rotate_view = 2131361955;
    public static final int ptr_classic_header_rotate_view_header_last_update = 2131361954;
    public static final int ptr_classic_header_rotate_view_header_title = 2131361953;
    public static final int ptr_classic_header_rotate_view_progressbar = 2131361956;

}
