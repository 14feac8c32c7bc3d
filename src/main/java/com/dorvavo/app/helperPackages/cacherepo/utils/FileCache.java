/*
 * Reads and writes JSON cache files in a bp_api_cache folder under the app's files directory. The
 * async methods wrap work in a task run on the RxJava io scheduler and add its subscription to one
 * static CompositeDisposable. readCache returns the file text, or null when the app context,
 * folder or file is missing or any read fails. writeCache serializes with Gson, creates the folder
 * and file as needed, and replaces the file contents.
 */
package com.dorvavo.app.helperPackages.cacherepo.utils;

import app.callback.ItemListener;
import app.callbacks2.TaskDispatcher;
import app.tasks.ArgsRunnable;

import com.dorvavo.app.helperPackages.baseClasses.DorvaVoApplication;
import com.google.gson.Gson;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.lang.reflect.Type;

import io.reactivex.Observable;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public final class FileCache {
    /**
     * Holds every handle from runInBackground; disposing it would cancel all of those tasks at
     * once.
     */
    public static final CompositeDisposable cacheDisposables = new CompositeDisposable();

    public static void runInBackground(Runnable task) {
        // subscribeOn(io) moves the task onto an io pool thread, so file access never runs on the
        // caller's thread.
        Disposable disposable = Observable.create(new TaskDispatcher(task, 8))
                .subscribeOn(Schedulers.io())
                .subscribe();
        cacheDisposables.add(disposable);
    }

    public static <T> void readCacheAsync(String cacheFileName,
                                          Type cacheFileToken,
                                          ItemListener<T> cacheResultCallback)
    {
        runInBackground(new androidx.fragment.app.d_2(1, cacheFileName, cacheFileToken, cacheResultCallback));
    }

    public static void writeCacheAsync(Object cacheData, String filename) {
        runInBackground(new ArgsRunnable(filename, cacheData, 4));
    }

    public static String readCache(String fileName) {
        try {
            // Without an app context there is no files directory, so the read reports a miss as
            // null.
            if (DorvaVoApplication.appContext != null) {
                File cacheDir = new File(DorvaVoApplication.appContext.getFilesDir(), "bp_api_cache");
                if (!cacheDir.exists()) return null;
                File cacheFile = new File(cacheDir, fileName);
                if (!cacheFile.exists()) return null;
                FileReader fileReader = new FileReader(cacheFile);
                BufferedReader bufferedReader = new BufferedReader(fileReader);
                StringBuilder stringBuilder = new StringBuilder();
                String line;
                // readLine strips line breaks, so a multi-line file comes back as one line; JSON
                // allows no raw line breaks inside strings, so parsing is unaffected.
                while ((line = bufferedReader.readLine()) != null) {
                    stringBuilder.append(line);
                }
                bufferedReader.close();
                fileReader.close();
                return stringBuilder.toString();
            }
        } catch (Exception e) {
            // Any read failure is reported the same way as a missing file.
            return null;
        }
        return null;
    }

    public static void writeCache(String fileName, Object cacheData) throws IOException {
        if (DorvaVoApplication.appContext != null) {
            // Uses the runtime class of the data, so subclass fields are written too; a null
            // cacheData throws NullPointerException here.
            String serializedData = new Gson().toJson(cacheData, cacheData.getClass());
            File cacheDir = new File(DorvaVoApplication.appContext.getFilesDir(), "bp_api_cache");
            // If the folder cannot be created, the write stops quietly without an exception.
            if (!cacheDir.exists()) if (!cacheDir.mkdir()) return;
            File cacheFile = new File(cacheDir, fileName);
            if (!cacheFile.exists()) if (!cacheFile.createNewFile()) return;
            // FileWriter opened without append truncates the file, so the new JSON fully replaces
            // any old contents.
            FileWriter cacheWriter = new FileWriter(cacheFile);
            cacheWriter.write(serializedData);
            cacheWriter.close();
        }
    }
}
