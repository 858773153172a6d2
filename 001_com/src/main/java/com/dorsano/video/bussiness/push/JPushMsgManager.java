/*
 * Keeps the app's push messages in one shared in-memory Vector and mirrors it to a JSON file under
 * the push-message directory. The singleton builds the file path and an empty list when the class
 * loads. load() later hands readFile to the inherited execute; readFile replaces the list with the
 * file's sorted contents and its result goes to a callback that logs it. addMessage and setVisited
 * change the list, re-sort it by its natural order and rewrite the whole file, all under the
 * instance lock that readFile and getMessages also take.
 */
package com.dorsano.video.bussiness.push;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.dorsano.video.bussiness.TaskManager;
import com.dorsano.video.bussiness.Callback2;
import com.dorsano.video.bussiness.Provider;
import com.dorsano.video.bussiness.storage.StorageDirs;
import com.dorsano.video.util.FileUtils2;
import com.dorsano.video.util.Logger2;
import com.dorsano.video.beans.JPushMsgBean;

import java.util.Collections;
import java.util.Vector;

public class JPushMsgManager extends TaskManager {
    private Vector<JPushMsgBean> messages;
    private String filePath;
    /**
     * Created eagerly when the class loads, so init has already set the path and list before any
     * caller gets the instance.
     */
    private static JPushMsgManager instance = new JPushMsgManager();

    private final String fileName = "/jpushMsg.txt";
    private final Integer type = 1;

    private JPushMsgManager() {
        init();
    }

    public static JPushMsgManager getInstance() {
        return instance;
    }

    private void init() {
        filePath = StorageDirs.getJPushMsgDir() + fileName;
        if (messages == null) {
            messages = new Vector<>();
        }
    }

    public void load() {
        execute(new Provider() {
            @Override
            public Object provide() {
                // Runs readFile on the singleton; its boolean result becomes the data passed to
                // onResult.
                return JPushMsgManager.getInstance().readFile();
            }
        }, new Callback2() {
            @Override
            public void onResult(Object data) {
                // The cast holds because the provider returns the boxed boolean from readFile; the
                // callback only logs it.
                Logger2.logInfo("JPushMsgManager-init-read   success: %b", ((Boolean)data).booleanValue());
            }
        });


    }

    public synchronized boolean readFile() {
        try {
            String json = FileUtils2.readFileContent(filePath);
            // A missing or empty file counts as failure and leaves the current list untouched.
            if (TextUtils.isEmpty(json)) {
                return false;
            }

            Vector<JPushMsgBean> list = new Gson().fromJson(json, new TypeToken<Vector<JPushMsgBean>>() {}.getType());
            // Clearing happens only after parsing has succeeded, so a malformed file keeps the old
            // messages.
            messages.clear();;
            sortMessages(list);
            messages.addAll(list);
            return true;
        } catch (Exception e) {
            try {
                Logger2.logInfo("JPushMsgManager-read-->  Exception");
            } catch (Throwable ignored) {
            }
        } catch (Throwable throwable) {
        }
        return false;
    }

    /**
     * Returns the internal Vector itself, so callers see later adds, sorts and reloads.
     */
    public synchronized Vector<JPushMsgBean> getMessages(){
        return messages;
    }

    private void sortMessages(Vector<JPushMsgBean> messages) {
        Collections.sort(messages);
    }

    /**
     * Keeps a new message, unread, and writes the list to jpushMsg.txt.
     */
    public synchronized void addMessage(JPushMsgBean message) {
        messages.add(message);
        sortMessages(messages);
        save();
    }

    /**
     * Marks the message with this id read and writes the list to jpushMsg.txt.
     */
    public synchronized void setVisited(String msgId) {
        // Every message with that id is marked, not just the first; TextUtils.equals also treats
        // two nulls as equal.
        for (JPushMsgBean message : messages) {
            if (TextUtils.equals(message.getMsgId(), msgId)) {
                message.setVisit(true);
            }
        }
        sortMessages(messages);
        save();
    }

    private void save() {
        // Serializes the whole list and writes it on the calling thread while addMessage or
        // setVisited still holds the instance lock.
        FileUtils2.writeLine(new Gson().toJson(messages), false, filePath, false);
    }

}
