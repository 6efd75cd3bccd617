package com.selladex.agro.servers;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.scalars.ScalarsConverterFactory;

/**
 * Sends one request and reports back to a ServerResponse under the request code, on the main
 * thread. A body is parsed with Gson into classOf, or handed on as the raw String when none is set.
 * The server is Constant.HOST_URL unless the system property "agro.server" names another base URL.
 */
public class Requestor {
    private static Apis apis;
    private static String apisUrl;

    private final int code;
    private final ServerResponse serverResponse;
    private Class classOf;

    public Requestor(int code, ServerResponse serverResponse) {
        this.code = code;
        this.serverResponse = serverResponse;
    }

    public void setClassOf(Class classOf) {
        this.classOf = classOf;
    }

    public Apis getAPiInstance() {
        String url = System.getProperty("agro.server", Constant.HOST_URL);
        synchronized (Requestor.class) {
            if (apis == null || !url.equals(apisUrl)) {
                apis = new Retrofit.Builder().baseUrl(url)
                        .addConverterFactory(ScalarsConverterFactory.create())
                        .build().create(Apis.class);
                apisUrl = url;
            }
            return apis;
        }
    }

    @SuppressWarnings("unchecked")
    public void requestSendToServer(Call<String> call) {
        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                if (!response.isSuccessful() || response.body() == null) {
                    serverResponse.error("Server error " + response.code(), code);
                    return;
                }
                Object object;
                try {
                    object = classOf == null ? response.body() : new Gson().fromJson(response.body(), classOf);
                } catch (JsonParseException e) {
                    serverResponse.error("Unreadable reply from the server", code);
                    return;
                }
                serverResponse.success(object, code);
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                serverResponse.error("Unable to reach the server", code);
            }
        });
    }

    /**
     * A null value stays null, so Retrofit leaves its part out.
     */
    public static RequestBody getRequestBody(String value) {
        return value == null ? null : RequestBody.create(MediaType.parse("text/plain"), value);
    }

    public static MultipartBody.Part prepareFilePart(String partName, File file) {
        return MultipartBody.Part.createFormData(partName, file.getName(),
                RequestBody.create(MediaType.parse("image/*"), file));
    }
}
