/*
 * Syncs package names with the server. refreshPackagesIfStale merges search-history keywords that
 * are not yet listed into packages.txt, at most once a day and only after first-run setup is done,
 * through TaskManager's execute. fetchIndexData posts the package list, feeds the returned
 * channels into ChannelManager, and clears the "is_first" flag that gates the daily refresh.
 * addPackages and removePackages post changes and ignore the reply.
 */
package com.dorsano.video.bussiness.packages;

import android.content.Context;

import com.google.gson.Gson;
import com.dorsano.video.beans.ChannelBean;
import com.dorsano.video.beans.PageItem;
import com.dorsano.video.bussiness.Callback2;
import com.dorsano.video.bussiness.Provider;
import com.dorsano.video.bussiness.TaskManager;
import com.dorsano.video.bussiness.channel.ChannelManager;
import com.dorsano.video.bussiness.network.ApiUrls;
import com.dorsano.video.bussiness.network.http.request.RequestBuilder;
import com.dorsano.video.bussiness.network.http.request.ResponseCallback;
import com.dorsano.video.bussiness.preference.SharedPrefs;
import com.dorsano.video.bussiness.storage.StorageDirs;
import com.dorsano.video.ui.helper.SearchHistory;
import com.dorsano.video.util.FileUtils2;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 应用索引同步
 *
 */
public class PackageIndexSync extends TaskManager {

    private static PackageIndexSync instance = new PackageIndexSync();

    public static PackageIndexSync getInstance() {
        return instance;
    }

    public PackageIndexSync() {

    }

    /**
     * 每天一次：读取文件中的应用包名，合并新增项后写回该文件
     *
     * @param context
     */
    public void refreshPackagesIfStale(Context context) {
        // The flag defaults to true, so the refresh stays off until fetchIndexData succeeds once
        // and clears it.
        if (SharedPrefs.getInstance().getBoolean("is_first", true)) {
            return;
        }
        long latest = SharedPrefs.getInstance().getLong("refresh_packages", 0);
        // The first eligible call only records the time, so the first merge happens at least a day
        // later.
        if (latest == 0) {
            SharedPrefs.getInstance().putLong2("refresh_packages", System.currentTimeMillis());
            return;
        } else {
            long now = System.currentTimeMillis();
            // 1 day更新一次
            if (now - latest < 1000 * 60 * 60 * 24) {
                return;
            }
        }

        // The stamp is written before the task runs, so a missing, unreadable or empty file still
        // waits another day.
        SharedPrefs.getInstance().putLong2("refresh_packages", System.currentTimeMillis());

        execute(new Provider() {
            @Override
            public Object provide() {
                String filePath = StorageDirs.getFilesDir().getPath();

                String path = filePath + "/packages.txt";
                File file = new File(path);
                if (file.exists()) {
                    // 应用列表
                    List<String> packages = new ArrayList<String>();
                    try {
                        // A read error is only printed, and the list may be empty or partly
                        // filled; an empty list ends the task without writing.
                        FileUtils2.readLines(path, packages);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }

                    if (packages.size() == 0) {
                        return null;
                    }

                    // Works on a copy so removals leave SearchHistory untouched, and each keyword
                    // already present as a package is dropped. For example, packages [a, b] with
                    // keywords [b, c] leaves [c], and the file becomes a, b, c.
                    List<String> words = new ArrayList<String>(SearchHistory.getInstance().getKeywords());
                    Iterator<String> iterator = words.iterator();
                    while (iterator.hasNext()) {
                        String word = iterator.next();
                        for (String pkg : packages) {
                            if (word.equals(pkg)) {
                                iterator.remove();
                                break;
                            }
                        }
                    }


                    // The file is rewritten only when at least one new keyword remains.
                    if (words.size() != 0) {
                        packages.addAll(words);
                        FileUtils2.writeLines(packages, true, "", filePath + "/packages.txt", false);
                    }

                }
                // The result is always null and the callback does nothing with it.
                return null;
            }
        }, new Callback2() {
            @Override
            public void onResult(Object result) {

            }
        });
    }

    /**
     * 根据包名请求索引数据
     *
     * @param packages
     */
    public void fetchIndexData(List<String> packages) {
        // The packages go as a JSON array string in the "packages" parameter, with uid falling
        // back to an empty string when none is saved.
        Gson gson = new Gson();
        String json = gson.toJson(packages);
        new RequestBuilder()
                .addParam("uid", SharedPrefs.getInstance().getStringOrDefault("uid", ""))
                .addParam("packages", json)
                .setTag("requestIndexDataFromPackages")
                .setUrl(ApiUrls.getPackagesIndexUrl())
                .setMethod(RequestBuilder.POST)
                .build().send(new ResponseCallback<PageItem<ChannelBean>>() {
            @Override
            public void onSuccess(PageItem<ChannelBean> response, boolean isCachedData) {
                // The "is_first" flag is cleared only on success, so a failed request leaves the
                // daily refresh disabled.
                ChannelManager.getInstance().applyUpdate(response.getRows(), -1);
                ChannelManager.getInstance().requestMoreChannels();

                SharedPrefs.getInstance().putBoolean2("is_first", false);
            }

            @Override
            public void onFailure(int error) {

            }
        });
    }


    /**
     * Fire-and-forget POST: both outcomes are ignored, so a failed add is not retried.
     */
    public void addPackages(List<String> list) {
        Gson gson = new Gson();
        String json = gson.toJson(list);
        new RequestBuilder()
                .addParam("uid", SharedPrefs.getInstance().getStringOrDefault("uid", ""))
                .addParam("packages", json)
                .setMethod(RequestBuilder.POST)
                .setTag("updataMyGameAdd")
                .setUrl(ApiUrls.getAddGameUrl())
                .build().send(new ResponseCallback<Object>() {
            @Override
            public void onSuccess(Object response, boolean isCachedData) {

            }

            @Override
            public void onFailure(int error) {

            }
        });
    }

    /**
     * Same request shape as addPackages but aimed at the removal URL; both outcomes are ignored.
     */
    public void removePackages(List<String> list) {
        Gson gson = new Gson();
        String json = gson.toJson(list);
        new RequestBuilder()
                .addParam("uid", SharedPrefs.getInstance().getStringOrDefault("uid", ""))
                .addParam("packages", json)
                .setMethod(RequestBuilder.POST)
                .setTag("updataMyGameReduce")
                .setUrl(ApiUrls.getRemoveGameUrl())
                .build().send(new ResponseCallback<Object>() {
            @Override
            public void onSuccess(Object response, boolean isCachedData) {

            }

            @Override
            public void onFailure(int error) {

            }
        });
    }


}
