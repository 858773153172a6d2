/*
 * Turns a raw text reply into an object of the subclass's type argument with Gson and reports it
 * through onSuccess or onFailed. onResponse parses first and then posts the result. mParseFailed
 * is reset at each parse and tells postResult whether a failure was already reported, so onFailed
 * is called only once per reply.
 */
package com.dorsano.video.dexloader.bussiness.network;

import com.google.gson.Gson;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public abstract  class HttpCallback<T> extends Callback{

    private boolean mParseFailed;

    @Override
    public void onResponse(String response) {
         T result = parseResponse(response);
        postResult(result);
    }

    @Override
    public void onError(Exception e) {
     onFailed(e);
    }


    public void onEmpty(){

    }


    private T parseResponse(String response){
        T result = null;
        Type type = getType();
        mParseFailed = false;

        if(response == null){
            mParseFailed = true;
            onFailed(new Exception("null response"));
            return null;
        }

        try{
            Gson gson = new Gson();
            result = gson.fromJson(response, type);
        }catch (Exception e){
            mParseFailed = true;
            onFailed(e);
        }
        return result;
    }


    private void postResult(final T result){


        // A null result with no parse failure, as Gson gives for an empty body, is still reported
        // as a failure.
        if(result != null) {
            onSuccess(result, false);
        } else if (!mParseFailed) {
            onFailed(new Exception("gson parse error"));
        }

    }

    /**
     * Reads T from the anonymous subclass. For new HttpCallback<BilibiliVideoInfo>(){...} the
     * class implements no interfaces, so indexing getGenericInterfaces() throws, and the catch
     * takes BilibiliVideoInfo from the generic superclass instead.
     */
    public Type getType() {
        Type mType;
        Class<?> mClass = getClass();
        try {
            @SuppressWarnings("unchecked")
            ParameterizedType mParameterizedType = (ParameterizedType) mClass
                    .getGenericInterfaces()[0];
            mType = mParameterizedType.getActualTypeArguments()[0];
        } catch (Throwable mT) {
            mType = ((ParameterizedType) mClass.getGenericSuperclass())
                    .getActualTypeArguments()[0];
        }

        return mType;
    }

    public abstract void onSuccess(T reponse, boolean hasMore);
    public abstract void onFailed(Exception e);
}
