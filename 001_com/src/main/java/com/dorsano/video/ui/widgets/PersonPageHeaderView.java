/*
 * Header for a person page that shows avatar, name, description, like and subscriber counts, and a
 * subscribe control, all from a PersonDetailInfo. It registers on the event bus while attached to
 * the window. Its two subscriber methods keep the displayed subscriber count and the stored person
 * in step as StartEvent and StopEvent arrive.
 */
package com.dorsano.video.ui.widgets;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorsano.video.R;
import com.dorsano.video.util.ImageLoader;
import com.dorsano.video.util.Logger2;
import com.dorsano.video.util.ViewUtils;
import com.dorsano.video.beans.PersonDetailInfo;
import com.dorsano.video.bussiness.event2.EventBus;
import com.dorsano.video.bussiness.event2.StartEvent;
import com.dorsano.video.bussiness.event2.StopEvent;

public class PersonPageHeaderView extends LinearLayout{
    public ImageView avatar;
    public TextView nameView;
    public TextView descView;
    public TextView likesView;
    public TextView fansView;
    public SubscribeView subscribeView;
    public PersonDetailInfo person;
    /**
     * Only bindData reads this, so set it before setPersonDetailInfo for it to take effect.
     */
    public boolean subscribeVisible;

    public void setPersonDetailInfo(PersonDetailInfo person){
        Logger2.logDebug("setPersonDetailInfo");
        this.person = person;
        // Binding happens at once, so person must be non-null.
        bindData();
    }

    public PersonPageHeaderView(Context context) {
        super(context);
        initViews(context);
    }

    public PersonPageHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public PersonPageHeaderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    private void initViews(Context context){
        inflate(context, R.layout.person_page_header, this);
        this.avatar = ViewUtils.findViewOf(this, R.id.avatar);
        this.nameView = ViewUtils.findViewOf(this, R.id.name);
        this.descView = ViewUtils.findViewOf(this, R.id.desc);
        this.likesView = ViewUtils.findViewOf(this, R.id.likes);
        this.fansView = ViewUtils.findViewOf(this, R.id.fans);
        this.subscribeView = ViewUtils.findViewOf(this, R.id.sub_view);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Registration is paired with unregistering in onDetachedFromWindow, so events reach this
        // view only while it is attached.
        EventBus.register(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        EventBus.unregister(this);
        super.onDetachedFromWindow();
    }

    public void bindData(){
        Logger2.logDebug("init");
        ImageLoader.loadTransformedImage(avatar, person.getAuthorimg(), R.drawable.default_avatar);
        nameView.setText(person.getAuthorname());
        if(subscribeVisible){
            subscribeView.setVisibility(View.VISIBLE);
        }else{
            subscribeView.setVisibility(View.GONE);
        }

        // An empty or missing description falls back to the no_person_desc string.
        if(!TextUtils.isEmpty(person.getAuthordesc())){
            descView.setText(person.getAuthordesc());
        }else{
            descView.setText(R.string.no_person_desc);
        }
        likesView.setText(String.format("%d个赞", person.getLikenum()));
        fansView.setText(String.format("%d人订阅", person.getFansnum()));
        subscribeView.bindWithTime(person.getSubid(), person.getSubtype(), person.getAuthorname(), person.getAnchorid());
    }

    @com.squareup.otto.Subscribe
    public void subscribeUI(StartEvent event){
        // Each StartEvent adds one whatever its contents, e.g. 10 becomes "11人订阅". The model is
        // updated too, so a later bindData shows the same count. person must be set before any
        // event arrives.
        int fansNum = person.getFansnum();
        fansView.setText(String.format("%d人订阅", fansNum + 1));
        person.setFansnum(fansNum + 1);
    }

    @com.squareup.otto.Subscribe
    public void subscribeUICancel(StopEvent event){
        int fansNum = person.getFansnum();
        // The count never drops below zero: at 0 a StopEvent changes nothing.
        if(fansNum > 0){
            fansView.setText(String.format("%d人订阅", person.getFansnum() - 1));
            person.setFansnum(fansNum - 1);
        }

    }
}
