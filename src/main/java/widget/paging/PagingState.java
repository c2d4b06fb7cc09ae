/*
 * Tracks paging position and drag input for a paged widget. setCurrentIndex moves the old index
 * into previousIndex before it calls the overridable onIndexChanged. The boolean queries compare
 * those two indices with zero, scaledTotal, totalCount, the limit and a marked index. A drag runs
 * beginDrag, then moveTo for each touch event, then endDrag.
 */
package widget.paging;

import android.graphics.PointF;

public class PagingState {
    private int currentIndex          = 0;
    private int previousIndex         = 0;
    protected int scaledTotal         = 0;
    private int totalCount;
    private PointF touchPoint         = new PointF();
    private int startIndex            = 0;
    /**
     * Default 1.2 makes scaledTotal exceed totalCount: a total of 10 gives 12.
     */
    private float ratio               = 1.2f;
    private float swipeRatio          = 1.7f;
    private boolean dragging          = false;
    /**
     * -1 means no explicit limit; getLimit then falls back to totalCount.
     */
    private int limit                 = -1;
    private int savedIndex            = 0;
    private float deltaX;
    private float deltaY;

    public void setSwipeRatio(float ratio) {
        swipeRatio = ratio;
    }

    public void beginDrag(float x, float y) {
        dragging = true;
        startIndex = currentIndex;
        touchPoint.set(x, y);
    }

    protected void updateDelta(float currentX, float currentY, float deltaX, float deltaY) {
        // Only the vertical delta is damped: deltaY 17 with swipeRatio 1.7 stores 10.
        setDelta(deltaX, deltaY / swipeRatio);
    }

    public void setVisibleCount(int count) {
        // The ratio that makes scaledTotal ratio times totalCount: count 4 of totalCount 10 gives 0.4.
        ratio = count * 1f / totalCount;
        // scaledTotal is set straight to count rather than recomputed; a totalCount of 0 makes
        // ratio Infinity, or NaN when count is also 0.
        scaledTotal = count;
    }

    protected void onIndexChanged(int newIndex, int previousIndex) {
    }

    public void copyFrom(PagingState obj) {
        // Copies only the indices and the total; ratio, scaledTotal, limit and drag state keep
        // their current values.
        currentIndex = obj.currentIndex;
        previousIndex = obj.previousIndex;
        totalCount = obj.totalCount;
    }

    public boolean isDragging() {
        return dragging;
    }

    public float getSwipeRatio() {
        return swipeRatio;
    }

    public void setRatio(float ratio) {
        this.ratio = ratio;
        // The cast truncates: a total of 10 with ratio 1.25 gives 12.
        scaledTotal = (int) (totalCount * ratio);
    }

    public final void moveTo(float currentX, float currentY) {
        // Deltas are measured from the previous moveTo point rather than the drag start, because
        // touchPoint is updated after each move.
        updateDelta(currentX, currentY, currentX - touchPoint.x, currentY - touchPoint.y);
        touchPoint.set(currentX, currentY);
    }

    public final void setCurrentIndex(int newIndex) {
        previousIndex = currentIndex;
        currentIndex = newIndex;
        onIndexChanged(newIndex, previousIndex);
    }

    public void endDrag() {
        dragging = false;
    }

    protected void setDelta(float deltaX, float deltaY) {
        this.deltaX = deltaX;
        this.deltaY = deltaY;
    }

    public void setTotalCount(int total) {
        totalCount = total;
        recalcScaled();
    }

    public void setLimit(int limit) {
        this.limit = limit;
    }

    public void markIndex() {
        savedIndex = currentIndex;
    }

    public boolean reachedMark() {
        return currentIndex >= savedIndex;
    }

    public boolean isIndex(int index) {
        return currentIndex == index;
    }

    public float getRatio() {
        return ratio;
    }

    public boolean isNegative(int count) {
        return count < 0;
    }

    public int getScaledTotal() {
        return scaledTotal;
    }

    public float getDeltaX() {
        return deltaX;
    }

    public float getDeltaY() {
        return deltaY;
    }

    public int getPreviousIndex() {
        return previousIndex;
    }

    public int getCurrentIndex() {
        return currentIndex;
    }

    protected void recalcScaled() {
        scaledTotal = (int) (ratio * totalCount);
    }

    public boolean hasPrevious() {
        return currentIndex > 0;
    }

    public boolean isAtStart() {
        // True for the first move off index 0: previous 0, current above 0.
        return previousIndex == 0 && hasPrevious();
    }

    public boolean isMovingFromStart() {
        return previousIndex != 0 && isAtZero();
    }

    public boolean isAtEnd() {
        return currentIndex >= getScaledTotal();
    }

    public boolean hasMoved() {
        return currentIndex != startIndex;
    }

    public boolean isAtZero() {
        return currentIndex == 0;
    }

    public boolean isCrossingEnd() {
        // True only on the step that reaches or passes scaledTotal, e.g. previous 11 and current
        // 12 with scaledTotal 12.
        return (previousIndex < getScaledTotal() && currentIndex >= getScaledTotal());
    }

    public boolean isCrossingEndRaw() {
        return (previousIndex < totalCount && currentIndex >= totalCount);
    }

    public boolean isBeyondLimit() {
        return currentIndex > getLimit();
    }

    public int getLimit() {
        return limit >= 0 ? limit : totalCount;
    }

    public float getProgress() {
        // A zero total returns 0 instead of dividing; index 3 of 12 gives .25.
        return totalCount == 0 ? 0f : currentIndex * 1f / totalCount;
    }
}
