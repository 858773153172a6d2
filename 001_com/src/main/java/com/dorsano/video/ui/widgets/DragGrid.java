/*
 * Lets the user reorder a grid's items by long-pressing one and dragging it. A long press on any
 * item past the first, while editable, hides that cell and shows a scaled, translucent snapshot of
 * it in a separate window that follows the raw finger position. Each move finds the cell under the
 * finger and slides every cell between the start and that cell by one slot using translate
 * animations. When the drop cell's animation ends, the adapter swaps the two positions and the
 * drag continues from the new slot. Lifting or cancelling removes the snapshot and rebinds the
 * adapter in drag mode.
 */
package com.dorsano.video.ui.widgets;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.PixelFormat;
import android.os.Vibrator;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorsano.video.R;
import com.dorsano.video.ui.adapter.DragChannelAdapter;
import com.dorsano.video.util.DisplayInfo;

public class DragGrid extends GridView{


    /**
     * Snapshot ImageView added to the window manager while a drag is in progress; it is null when
     * no drag is active, and onTouchEvent checks that before handling drag gestures.
     */
    private View dragView = null;
    ViewGroup dragItem = null;
    private WindowManager windowManager = null;
    /**
     * Window layout for the snapshot; created in startDrag and updated on each move.
     */
    private WindowManager.LayoutParams dragParams = null;

    /** 拖动变量 */
    public int dragPosition;
    /**
     * Adapter position the dragged item currently occupies; onAnimationEnd sets it to dropPosition
     * after each completed swap.
     */
    int startPosition;

    /**
     * Cell under the finger during a move, and on release the cell under the lift point
     * (INVALID_POSITION if there is none).
     */
    int dropPosition;

    /**
     * Column count used for row arithmetic; reorderItems also tests wrap columns with a literal 4,
     * so both assume a four-column grid.
     */
    int numColumns = 4;

    /** 其他变量 */
    boolean isAnimating = false;
    /**
     * The snapshot window is 1.2 times the cell bitmap's size; for example, a 150x200 cell gives a
     * 180x240 window.
     */
    private double dragScale = 1.2;
    /**
     * Horizontal gap between cells, passed through DisplayInfo.dpToPx in init; it makes each slide
     * cover one cell plus its spacing.
     */
    private int offsetXPx = 15;
    /**
     * Vertical gap counterpart for row changes, used as the value given here.
     */
    private int offsetYPx = 15;

    /**
     * Distance from the cell's top-left corner to the touch point, so the snapshot keeps the
     * finger at the same spot inside it.
     */
    int pointerOffsetX;
    int pointerOffsetY;
    /**
     * Difference between raw screen and grid-local coordinates at the press, which is the grid's
     * on-screen origin.
     */
    int dragOffsetX;
    int dragOffsetY;

    /** 拖动固定参数 */
    int itemWidth;
    int itemHeight;
    int itemCount;
    int lastRowRemainder;
    int rowCount;

    /** 坐标点 */
    public int touchStartX;
    public int touchStartY;
    public int touchX;
    public int touchY;

    Vibrator vibrator;

    /**
     * Dragging is allowed only when this is true; setEditable sets it.
     */
    boolean editable;

    /**
     * Child index of the cell being animated in the current reorder loop.
     */
    private int animIndex;
    /**
     * String of the animation attached to the drop cell; only the end of that animation performs
     * the adapter swap.
     */
    String lastAnimationTag;

    public DragGrid(Context context) {
        super(context);
        init(context);
    }

    public DragGrid(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public DragGrid(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    public void setEditable(boolean editable) {
        this.editable = editable;
    }

    /**
     * Called from each constructor. Because offsetXPx is converted in place, calling init again
     * would convert an already-converted value.
     */
    public void init(Context context) {
        vibrator = (Vibrator)context.getSystemService(Context.VIBRATOR_SERVICE);
        offsetXPx = DisplayInfo.dpToPx(context, offsetXPx);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // A fresh long-press listener is installed on every ACTION_DOWN, so the listener captures
        // this gesture's coordinates. Returning the superclass result keeps normal scrolling and
        // clicks working.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            this.touchStartX = (int)ev.getX();
            this.touchStartY = (int)ev.getY();
            this.touchX = (int)ev.getX();
            this.touchY = (int)ev.getY();
            installLongPressListener(ev);
        }
        return super.onInterceptTouchEvent(ev);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Drag handling runs only after a long press has created the snapshot; otherwise touches
        // go to the normal GridView handling.
        if (dragView != null && dragPosition != AdapterView.INVALID_POSITION) {
            super.onTouchEvent(ev);

            int x = (int)ev.getX();
            int y = (int)ev.getY();

            final int pointerX = (int)ev.getRawX();
            final int pointerY = (int)ev.getRawY();

            switch (ev.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    touchStartX = (int)ev.getX();
                    touchX = (int)ev.getX();
                    touchStartY = (int)ev.getY();
                    touchY = (int)ev.getY();
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    // The snapshot is removed before finishDrag rebinds the adapter, and then
                    // parents are allowed to intercept touches again.
                    removeDragView();
                    finishDrag(x, y);
                    requestDisallowInterceptTouchEvent(false);
                    break;
                case MotionEvent.ACTION_MOVE:
                    moveDragView(x, y, pointerX, pointerY);
                    // Reordering is skipped while slide animations run, so a new reorder cannot
                    // start before onAnimationEnd applies the previous swap.
                    if (!isAnimating) {
                        reorderItems(x, y);
                    }
                    if (pointToPosition(x, y) != INVALID_POSITION) {
                    }
                    break;
                default:
                    break;
            }
        }
        return super.onTouchEvent(ev);
    }

    private void moveDragView(int x, int y, int pointerX, int pointerY) {
        if (dragView != null) {
            dragParams.alpha = 0.6f;
            // Raw screen coordinates are used because the snapshot lives in its own window
            // positioned from the screen origin; subtracting the pointer offset keeps the grab
            // point under the finger.
            dragParams.x = pointerX - pointerOffsetX;
            dragParams.y = pointerY - pointerOffsetY;
            windowManager.updateViewLayout(dragView, dragParams);
        }

    }

    private void finishDrag(int x, int y) {
        // The drop cell comes from the grid-local lift point; the adapter is then put into drag
        // mode and notified, so every cell is rebound.
        dropPosition = pointToPosition(x, y);
        DragChannelAdapter adapter = ((DragChannelAdapter)getAdapter());
        adapter.setDragMode(true);
        adapter.notifyDataSetChanged();
    }

    /**
     * Installs a long-press listener. The event passed in is the
     * ACTION_DOWN of the current gesture.
     */
    public void installLongPressListener(final MotionEvent event) {
        // The press coordinates are copied into final locals so the anonymous listener can use
        // them when the long press fires later.
        final float downX = event.getX();
        final float downY = event.getY();
        final float downRawX = event.getRawX();
        final float downRawY = event.getRawY();
        setOnItemLongClickListener(new OnItemLongClickListener() {

            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                final int x = (int)downX;
                final int y = (int)downY;

                startPosition = position;
                dragPosition = startPosition;

                // Position 0 is never draggable, and nothing happens unless editable is set; in
                // that case returning false leaves the long click unconsumed.
                if (startPosition > 0 && editable) {
                    // getChildAt takes a child index, so the adapter position is shifted by the
                    // first visible position; for example, position 9 with first visible 4 is
                    // child 5.
                    final ViewGroup dragger = (ViewGroup)getChildAt(dragPosition - getFirstVisiblePosition());
                    TextView text = (TextView)dragger.findViewById(R.id.item_title);
                    // The title is marked selected and disabled before the snapshot is taken, so
                    // the bitmap shows that state.
                    text.setSelected(true);
                    text.setEnabled(false);

                    itemHeight = dragger.getHeight();
                    itemWidth = dragger.getWidth();

                    // Grid size is recomputed on each accepted long press, and rowCount rounds up:
                    // 10 items in 4 columns gives 2 full rows with remainder 2, so 3 rows.
                    itemCount = getCount();
                    rowCount = itemCount / numColumns;
                    lastRowRemainder = itemCount % numColumns;
                    if (lastRowRemainder != 0) {
                        rowCount += 1;
                    }

                    if (dragPosition != AdapterView.INVALID_POSITION) {

                        // This uses touchX/touchY from the same ACTION_DOWN; for example, a touch
                        // at x=130 on a cell whose left is 100 gives 30, so the snapshot is placed
                        // 30 px left of the finger.
                        pointerOffsetX = touchX - dragger.getLeft();
                        pointerOffsetY = touchY - dragger.getTop();

                        dragOffsetX = (int)(downRawX - x);
                        dragOffsetY = (int)(downRawY - y);

                        dragItem = dragger;
                        // Dropping the old cache and re-enabling it makes getDrawingCache render
                        // the cell as it looks now.
                        dragger.destroyDrawingCache();
                        dragger.setDrawingCacheEnabled(true);
                        Bitmap bm = Bitmap.createBitmap(dragger.getDrawingCache());
                        vibrator.vibrate(50L);
                        // The snapshot window opens at the raw press point; then adapter drag mode
                        // is turned off and the real cell is hidden, so only the floating copy is
                        // visible.
                        startDrag(bm, (int)downRawX, (int)downRawY);
                        clearAdapterDrag();
                        dragger.setVisibility(View.INVISIBLE);
                        isAnimating = false;
                        // Stops ancestor views from intercepting the move events that follow;
                        // onTouchEvent allows interception again on release.
                        requestDisallowInterceptTouchEvent(true);
                        return true;
                    }
                }
                return false;
            }
        });
    }

    public void startDrag(Bitmap bm, int x, int y) {
        // Any earlier snapshot is removed first, so startDrag never leaves two in the window
        // manager.
        removeDragView();

        dragParams = new WindowManager.LayoutParams();
        dragParams.gravity = Gravity.TOP | Gravity.LEFT;
        dragParams.x = x - pointerOffsetX;
        dragParams.y = y - pointerOffsetY;

        dragParams.width = (int)(dragScale * bm.getWidth());
        dragParams.height = (int)(dragScale * bm.getHeight());
        // The window is neither focusable nor touchable, so touches keep reaching the grid beneath
        // it; it also keeps the screen on and is laid out against the whole screen.
        dragParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
                        | WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON | WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN;
        dragParams.format = PixelFormat.TRANSLUCENT;
        dragParams.windowAnimations = 0;

        ImageView imageView = new ImageView(getContext());
        imageView.setImageBitmap(bm);
        // "window" is the value of Context.WINDOW_SERVICE.
        windowManager = (WindowManager)getContext().getSystemService("window");
        windowManager.addView(imageView, dragParams);
        dragView = imageView;
    }

    /**
     * Does nothing when no snapshot is shown, so it can be called on both release and detach.
     */
    private void removeDragView() {
        if (dragView != null) {
            windowManager.removeView(dragView);
            dragView = null;
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Removes a snapshot still in the window manager if the grid is detached mid-drag.
        removeDragView();
    }

    /**
     * 
     * {@inheritDoc}
     */
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Integer.MAX_VALUE >> 2 is the largest size a MeasureSpec can hold beside its two mode
        // bits. With AT_MOST, the grid measures to the full height of all its rows instead of
        // scrolling, which lets it sit inside a scrolling parent.
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);
    }

    /**
     * Turns adapter drag mode off; finishDrag turns it back on.
     */
    final void clearAdapterDrag() {
        DragChannelAdapter adapter = ((DragChannelAdapter)getAdapter());
        adapter.setDragMode(false);
    }

    /**
     * x and y are multiples of the view's own width and height; fillAfter keeps the cell at its
     * shifted spot once the 200 ms run ends.
     */
    public Animation createTranslateAnimation(float x, float y) {
        TranslateAnimation tAnim = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, x,
                        Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, y);
        tAnim.setFillAfter(true);
        tAnim.setDuration(200);
        return tAnim;
    }

    public void reorderItems(int x, int y) {
        // Each pass measures from startPosition: the cell under the finger becomes dropPosition,
        // and offset is the slot distance from the start to it.
        int position = pointToPosition(x, y);

        if (position != INVALID_POSITION && position != dragPosition) {
            this.dropPosition = position;
            if (dragPosition != startPosition) {
                dragPosition = startPosition;
            }
            int offset = 0;
            if (this.dragPosition != startPosition && this.dragPosition == this.dropPosition) {
                offset = 0;
            } else {
                offset = dropPosition - dragPosition;
            }

            // Every cell after the start up to and including the drop slides one slot toward the
            // start.
            if (offset != 0) {
                int absOffset = Math.abs(offset);
                if (position != dragPosition) {
                    ViewGroup dragger = (ViewGroup)getChildAt(dragPosition);

                    dragger.setVisibility(View.INVISIBLE);
                    // One slot expressed as a fraction of the cell's own size, including the gap;
                    // for example, offsetXPx 30 and itemWidth 150 give 1.2 widths.
                    float x_vlaue = offsetXPx / (float)itemWidth + 1;
                    float y_vlaue = offsetYPx / (float)itemHeight + 1;
                    Log.d("x_vlaue", "x_vlaue = " + x_vlaue);
                    Animation tAnim = null;
                    for (int i = 0; i < absOffset; i++) {
                        float tempX = 0;
                        float tempY = 0;
                        // Moving forward, cells shift one slot left, and a cell in the first
                        // column of a later row moves up a row and three columns right. For
                        // example, dragging from 2 to 5 moves 3 left, moves 4 up and right into
                        // slot 3, and moves 5 left.
                        if (offset > 0) {
                            animIndex = dragPosition + i + 1;
                            if (dragPosition / numColumns == animIndex / numColumns) {
                                tempX = -x_vlaue;
                            } else {
                                if (animIndex % 4 == 0) {
                                    tempX = 3 * x_vlaue;
                                    tempY = -y_vlaue;
                                } else {
                                    tempX = -x_vlaue;
                                }
                            }
                        } else {
                            // Moving backward mirrors this: cells shift one slot right, and a cell
                            // in the last column of an earlier row moves down a row and three
                            // columns left, into the next row's first slot.
                            animIndex = dragPosition - i - 1;
                            if (dragPosition / numColumns == animIndex / numColumns) {
                                tempX = x_vlaue;
                            } else {
                                if ((animIndex + 1) % 4 == 0) {
                                    tempX = -3 * x_vlaue;
                                    tempY = y_vlaue;
                                } else {
                                    tempX = x_vlaue;
                                }
                            }
                        }
                        ViewGroup view = (ViewGroup) getChildAt(animIndex);
                        tAnim = createTranslateAnimation(tempX, tempY);
                        view.startAnimation(tAnim);

                        // Only the drop cell's animation is recorded, so each reorder performs one
                        // swap.
                        if (animIndex == dropPosition) {
                            lastAnimationTag = tAnim.toString();
                        }

                        tAnim.setAnimationListener(new Animation.AnimationListener() {

                            @Override
                            public void onAnimationStart(Animation animation) {
                                // Any animation that starts blocks further reordering until the
                                // drop cell's animation ends.
                                isAnimating = true;
                            }

                            @Override
                            public void onAnimationRepeat(Animation animation) {

                            }

                            @Override
                            public void onAnimationEnd(Animation animation) {
                                // Swaps the dragged item with the drop slot in the adapter and
                                // makes the drop slot the new start, so the next move is measured
                                // from there.
                                if (animation.toString().equalsIgnoreCase(lastAnimationTag)) {
                                    ((DragChannelAdapter)getAdapter()).swapItems(startPosition, dropPosition);
                                    startPosition = dropPosition;
                                    dragPosition = dropPosition;
                                    isAnimating = false;
                                }
                            }
                        });
                    }
                }
            }
        }
    }
}
