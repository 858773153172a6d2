/*
 * Sets the size of a TextView's compound drawable from two dimension attributes read at
 * construction, and lets code later put a drawable of that same size on one side. initAttributes
 * stores the sizes in drawableWidth and drawableHeight, and setDrawable reads those fields.
 */
package com.dorsano.library.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

import com.dorsano.library.R;

public class DrawableTextView extends TextView {

    /**
     * Pixel sizes from the layout, or -1 when an attribute is absent; a value of -1 or 0 makes
     * setDrawable return at once.
     */
    private int drawableWidth;
    private int drawableHeight;

    public DrawableTextView(Context context) {
        this(context, null);
    }

    public DrawableTextView(Context context, AttributeSet attrs) {
        this(context, attrs ,0);
    }

    public DrawableTextView(Context context, AttributeSet attrs, int defStyle){
        super(context, attrs, defStyle);
        initAttributes(context, attrs);
    }

    private void initAttributes(Context context, AttributeSet attrs){
        TypedArray typedArray = context.obtainStyledAttributes(attrs,R.styleable.DrawableTextView);
        if(typedArray != null){
            try {
                // getDimension returns float pixels and the cast truncates them, so 24.6 becomes
                // 24.
                drawableWidth = (int)typedArray.getDimension(R.styleable.DrawableTextView_drawableWidth, -1);
                drawableHeight = (int)typedArray.getDimension(R.styleable.DrawableTextView_drawableHight, -1);

                // If either size is missing, the drawables from XML stay untouched, and the
                // finally block still recycles the array on this early return.
                if(drawableWidth < 0 || drawableHeight < 0){
                    return;
                }

                // The array runs left, top, right, bottom, and only the first non-null side is
                // resized and kept. With a left and a top drawable at 24 by 24, the left one gets
                // bounds 0,0,24,24 and the top one is dropped.
                Drawable[] drawables = getCompoundDrawables();
                if(drawables == null){
                    return;
                }
                if(drawables[0] != null ){
                    drawables[0].setBounds(0, 0, drawableWidth, drawableHeight);
                    setCompoundDrawables(drawables[0], null, null, null);
                }else if(drawables[1] != null){
                    drawables[1].setBounds(0, 0, drawableWidth, drawableHeight);
                    setCompoundDrawables(null, drawables[1], null, null);
                }else if(drawables[2] != null){
                    drawables[2].setBounds(0, 0, drawableWidth, drawableHeight);
                    setCompoundDrawables(null, null, drawables[2], null);
                }else if(drawables[3] != null){
                    drawables[3].setBounds(0, 0, drawableWidth, drawableHeight);
                    setCompoundDrawables(null, null, null, drawables[3]);
                }
            }catch (Exception e){
                e.printStackTrace();
            }finally {
                typedArray.recycle();
            }
        }
    }


    /**
     * Returns without change when either size is 0 or missing. It sets one side and clears the other three.
     */
    public void setDrawable(int gravity,int resId){
        Drawable drawable = getResources().getDrawable(resId);
        if(drawable == null || drawableWidth <= 0 || drawableHeight <= 0){
            return;
        }
        // setCompoundDrawables draws with the bounds already on the drawable, so these must be set
        // first.
        drawable.setBounds(0,0, drawableWidth, drawableHeight);
        // Any other gravity, such as CENTER, matches no case and leaves the current drawables in
        // place.
        switch (gravity){
            case Gravity.LEFT:
                setCompoundDrawables(drawable, null,null, null);
                break;
            case Gravity.RIGHT:
                setCompoundDrawables(null, null, drawable, null);
                break;
            case Gravity.TOP:
                setCompoundDrawables(null, drawable, null, null);
                break;
            case Gravity.BOTTOM:
                setCompoundDrawables(null, null, null, drawable);
                break;
        }
    }
}
