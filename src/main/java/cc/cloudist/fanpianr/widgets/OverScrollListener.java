/*
 * An empty interface; FanpianrListView stores one through setOverScrollListener.
 */
package cc.cloudist.fanpianr.widgets;

public interface OverScrollListener {
}
