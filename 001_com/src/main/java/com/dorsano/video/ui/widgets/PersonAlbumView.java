/*
 * Shows a person's albums: up to three topic covers with titles, plus a More link when there are
 * more than three. Callers chain setPerson and setTopics and then call bindData. bindData needs
 * person set and fills slots that already exist in person_album_layout.
 */
package com.dorsano.video.ui.widgets;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorsano.video.R;
import com.dorsano.video.util.ImageLoader;
import com.dorsano.video.util.ViewUtils;
import com.dorsano.video.beans.PersonDetailInfo;
import com.dorsano.video.beans.TopicInfo;
import com.dorsano.video.ui.helper.Navigator;

import org.parceler.Parcels;

import java.util.ArrayList;
import java.util.List;

/**
 * 个人专辑
 */
public class PersonAlbumView extends LinearLayout implements View.OnClickListener{
    private TextView title;
    private TextView moreText;
    private PersonDetailInfo person;
    /**
     * The list starts empty so bindData works with no topics. setTopics replaces the reference,
     * and getTopicInfos returns that same list.
     */
    private List<TopicInfo> topics = new ArrayList<TopicInfo>();

    public PersonAlbumView(Context context) {
        this(context, null, 0);
    }

    public PersonAlbumView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }
    public PersonAlbumView(Context context, AttributeSet attrs, int defStyleAttr){
        super(context, attrs, defStyleAttr);
        initViews();
    }

    public PersonAlbumView setPerson(PersonDetailInfo person){
        this.person = person;
        return this;
    }

    public List<TopicInfo> getTopicInfos(){
        return topics;
    }

    public PersonAlbumView setTopics(List<TopicInfo> topics){
        this.topics = topics;
        return this;
    }

    private void initViews(){
        LayoutInflater.from(getContext()).inflate(R.layout.person_album_layout, this);
        title = ViewUtils.findViewOf(this, R.id.album_title);
        moreText = ViewUtils.findViewOf(this, R.id.more_text);
        ViewUtils.findViewWithClick(this, R.id.more_text, this);
    }

    public PersonAlbumView bindData(){
        // Any gender other than SEX_FEMALE gets the "his albums" title.
        if(person.getGender() == PersonDetailInfo.SEX_FEMALE){ //女生
            title.setText("她的专辑");
        }else{  //男生
            title.setText("他的专辑");
        }

        LinearLayout albumsLayout = ViewUtils.findViewOf(this, R.id.albums_layout);
        if(topics.size() > 3){
            moreText.setVisibility(VISIBLE);
        }else{
            moreText.setVisibility(GONE);
        }
        // At most three slots are filled; e.g. five topics fill three and show More, while with
        // one topic the other two slots keep whatever they already had.
        int num = topics.size() >= 3 ? 3 : topics.size();
        for(int i = 0; i < num; i++){
            // albums_layout must hold at least num children, each a LinearLayout with the cover
            // ImageView at index 0 and the title TextView at index 1.
            LinearLayout layout = (LinearLayout) albumsLayout.getChildAt(i);
            ImageView cover = (ImageView) layout.getChildAt(0);
            final TopicInfo topicInfo = topics.get(i);
            ImageLoader.loadImage(cover, topicInfo.getImgurl());
            cover.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle args = new Bundle();
                    // The topic is passed wrapped with Parceler under the key "topicinfo".
                    args.putParcelable("topicinfo", Parcels.wrap(topicInfo));
                    Navigator.startSubActivityWithArgs(v.getContext(), 4121, args);
                }
            });
            ((TextView)layout.getChildAt(1)).setText(topicInfo.getTitle());
        }
        return this;
    }

    @Override
    public void onClick(View v) {
       switch (v.getId()){
           case R.id.more_text:  //更多
               Bundle args = new Bundle();
               // The More link passes the person's anchor id under "id", so person must have been
               // set by then.
               args.putLong("id", person.getAnchorid());
               Navigator.startSubActivityWithArgs(getContext(), 4129, args);
               break;
       }
    }
}
