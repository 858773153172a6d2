/*
 * Maps finger movement to a header offset measured against a refresh height, so the header follows
 * the pull up to that height and then stretches with damping. Press-down records where the drag
 * starts; release and refresh completion save the position and percent so getOverDragPercent can
 * shrink the percent as the header moves back. Upward moves use the parent's handling.
 */
package in.srain.cube.views.ptr.indicator;

public class PtrPercentIndicator extends PtrIndicator{

    private int startOffset;

    // processing
    private float resistance = 0.5f;
    private float lastY;
    private float baseOffset;

    private float refreshHeightPx = 0;

    private float lastPercent = -1f;
    private float currentPercent;

    @Override
    public void onPressDown(float x, float y) {
        super.onPressDown(x, y);
        lastY = y;
        baseOffset = getCurrentPosY();
    }

    @Override
    public void onRelease() {
        super.onRelease();
        startOffset = getCurrentPosY();
        lastPercent = currentPercent;
    }

    @Override
    public void onUIRefreshComplete() {
        startOffset = getCurrentPosY();
        lastPercent = getOverDragPercent();
    }

    @Override
    public void setHeaderHeight(int height) {
        super.setHeaderHeight(height);
        // Refresh height is four fifths of the header, e.g. a 100 px header gives 80.
        this.refreshHeightPx = height * 4f / 5;
    }

    @Override
    protected void processOnMove(float x, float y, float offsetX, float offsetY) {
        if (y < lastY) {
            super.processOnMove(x, y, offsetX, offsetY);
            return;
        }
        float offset = y - lastY;
        // Only half the finger travel counts, added to the position held at press-down.
        float totalOffset = baseOffset + offset * resistance;
        float percent = totalOffset / refreshHeightPx;
        if (percent < 0) {
            setOffset(offsetX, 0);
            return;
        }
        currentPercent = percent;
        float p1 = Math.min(1f, Math.abs(percent));
        // Overshoot is capped at twice the refresh height, so t stays in 0..2 and p2 peaks at
        // 0.25; e.g. with refresh 80 and total 160, p1 is 1, t is 1, p2 is 0.1875, and the height
        // is 15 + 80 = 95.
        float over = Math.max(0, Math.min(totalOffset - refreshHeightPx, 2 * refreshHeightPx));
        float t = over / refreshHeightPx;
        // damped extra stretch once the pull goes past the refresh height
        float p2 = (float) (t / 4f - Math.pow(t / 4f, 2));
        float sign = 2;
        int height = (int) (p2 * sign * refreshHeightPx / 2 + p1 * refreshHeightPx);
        setOffset(x, height - getCurrentPosY());
    }

    // boundary
    @Override
    public int getOffsetToKeepHeaderWhileLoading() {
        return getOffsetToRefresh();
    }

    @Override
    public int getOffsetToRefresh() {
        return (int) refreshHeightPx;
    }

    public float getOverDragPercent() {
        if (isUnderTouch()) {
            return currentPercent;
        }
        // Before any release lastPercent is -1, so the percent is the position over the refresh
        // height.
        if (lastPercent <= 0) {
            return  1.f * getCurrentPosY() / getOffsetToKeepHeaderWhileLoading();
        }
        return lastPercent * getCurrentPosY() / startOffset;
    }
}
