/*
 * Keeps a process-wide, in-memory list of search keywords in insertion order, rejecting empty and
 * duplicate entries on add.
 */
package com.dorsano.video.ui.helper;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class SearchHistory {
    private List<String> keywords = new ArrayList<>();
    private static volatile SearchHistory instance = null;

    private SearchHistory() {
        if(keywords == null){
            keywords = new ArrayList<>();
        }
    }

    /**
     * Creates the instance lazily with a double check; the volatile field makes the finished
     * instance visible to other threads.
     */
    public static SearchHistory getInstance(){
        if(instance == null){
            synchronized (SearchHistory.class){
                if(instance == null){
                    instance = new SearchHistory();
                }
            }
        }
        return instance;
    }

    /**
     * Clears before copying, so the list ends up holding exactly the given items, duplicates
     * included.
     */
    public void replaceAll(LinkedList<String> items){
        keywords.clear();
        keywords.addAll(items);
    }

    /**
     * Returns the live list, not a copy, so changes the caller makes show up here.
     */
    public List<String> getKeywords() {
        return keywords;
    }

    public void addKeyword(String key) {
        if(!TextUtils.isEmpty(key) && !keywords.contains(key)){
            this.keywords.add(key);
        }
    }

    public void removeKeyword(String key) {
        if(!TextUtils.isEmpty(key)){
            this.keywords.remove(key);
        }
    }
}
