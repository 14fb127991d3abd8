/*
 * Uploads a file as a multipart form POST on the shared thread pool, either from an in-memory byte
 * array or from a path on disk. Both variants add the optional map entries as plain form fields,
 * attach the file under the part name log, send the current user's token in the Authorization
 * header and run the call synchronously on the pool thread. The callback runs on that pool thread
 * and always receives the file name, with true after a 2xx response or false after any
 * IOException.
 */
package com.ai.addxbase;

import com.belvovia.common.utils.AddxThreadPools;
import com.belvovia.common.utils.HttpUtils;
import com.belvovia.common.utils.LogUtils;
import com.ai.addx.model.UserBean;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class OkhttpUtils {

    private static final String TAG = "OkhttpUtils";


    /**
     * Returns at once; all the work, including the callback, happens later on
     * AddxThreadPools.executor, so a callback that updates UI has to switch threads itself.
     */
    public static void upload(final String url, final String mimeType, final String fileName, final byte[] fileData, final HttpUtils.ICallback callback, final  HashMap<String,String> map){
        AddxThreadPools.executor.execute(()->{

            MultipartBody.Builder requestBuilder = new MultipartBody.Builder()
                    .setType(MultipartBody.FORM);

            // Extra fields are added before the file part, so they come first in the body; a null
            // or empty map adds none.
            if(map!=null && map.size()>0){
                for(Map.Entry<String, String> entry : map.entrySet()){
                    requestBuilder.addFormDataPart(entry.getKey(),entry.getValue());
                }
            }

            final RequestBody body = RequestBody.create(MediaType.parse(mimeType), fileData);
            requestBuilder.addFormDataPart("log", fileName, body);
            // request
            MultipartBody requestBody = requestBuilder.build();
            UserBean user = AccountManager.getInstance().getUser();
            // With no logged-in user the header is still sent, with an empty value, rather than
            // left out.
            String token = "";
            if(user!=null){
                token =user.getToken().getToken();
            }
            final Request request = new Request.Builder()
                    .url(url)
                    .header("Authorization", token)
                    .post(requestBody)
                    .build();

            try {
                // execute blocks this pool thread until the response arrives, which is why the
                // whole upload runs inside the executor.
                Response response = HttpUtils.getInstance().getOkHttpClient().newCall(request).execute();

                // A non-2xx response is closed here and turned into an IOException so it takes the
                // same failure path as network errors.
                if (!response.isSuccessful()) {
                    response.close();
                    throw new IOException("Unexpected code " + response);
                }
                // Reading body().string() consumes and closes the response body, so the connection
                // is also released on the success path.
                LogUtils.d(TAG, "upload=====fileName:" +fileName + "====response.body()====:" + response.body().string());
                callback.invoke(true,fileName);
            } catch (IOException e) {
                e.printStackTrace();
                callback.invoke(false,fileName);
                LogUtils.d(TAG, "upload=====IOException=====fileName:" +fileName +"====");
            }


        });

    }

    public static void upload(final String url, final String mimeType, final String filePath, final HttpUtils.ICallback callback, final  HashMap<String,String> map){
        AddxThreadPools.executor.execute(()->{

            // The file name is the last path segment, so /sdcard/logs/app.log gives app.log; split
            // takes a regular expression, which works here because the Android separator is a
            // plain slash.
            String[] split = filePath.split(File.separator);
            String fileName = split[split.length-1];
            MultipartBody.Builder requestBuilder = new MultipartBody.Builder()
                    .setType(MultipartBody.FORM);

            if(map!=null && map.size()>0){
                for(Map.Entry<String, String> entry : map.entrySet()){
                    requestBuilder.addFormDataPart(entry.getKey(),entry.getValue());
                }
            }
            LogUtils.d(TAG, "upload===filePath=====" +filePath +"====fileName:" +fileName );
            // The file is read only when the request body is written, so a missing or unreadable
            // file shows up as an IOException from execute and ends in callback false.
            final RequestBody body = RequestBody.create(MediaType.parse(mimeType), new File(filePath));
            requestBuilder.addFormDataPart("log", fileName, body);
            MultipartBody requestBody = requestBuilder.build();

            UserBean user = AccountManager.getInstance().getUser();
            String token = "";
            if(user!=null){
                token =user.getToken().getToken();
            }
            final Request request = new Request.Builder()
                    .url(url)
                    .header("Authorization", token)
                    .post(requestBody)
                    .build();

            try {
                Response response = HttpUtils.getInstance().getOkHttpClient().newCall(request).execute();

                if (!response.isSuccessful()){
                    response.close();
                    throw new IOException("Unexpected code " + response);
                }
                LogUtils.d(TAG, "upload===filePath:" +filePath +"====response.body()====:" + response.body().string());
                callback.invoke(true,fileName);
            } catch (IOException e) {
                e.printStackTrace();
                callback.invoke(false,fileName);
                LogUtils.d(TAG, "upload===IOException=====filePath:" +filePath +"====");
            }


        });

    }

}
