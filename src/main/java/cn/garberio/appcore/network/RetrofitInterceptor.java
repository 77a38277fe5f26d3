/*
 * Works as an OkHttp interceptor. On every request it reads the shared static token, adds it as a
 * token header when it is non-empty, and checks the response code before handing the response on.
 */
package cn.garberio.appcore.network;

import java.io.IOException;

import cn.garberio.core.exception.QuitException;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Sends the signed-in user's token with every request, and turns a 401 answer into a
 * QuitException. Java, so that callers may write both token and getToken()/setToken().
 */
public class RetrofitInterceptor implements Interceptor {

    public static String token = "";

    public static String getToken() {
        return token;
    }

    public static void setToken(String value) {
        token = value;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request.Builder request = chain.request().newBuilder();
        if (token != null && !token.isEmpty()) {
            request.header("token", token);
        }
        Response response = chain.proceed(request.build());
        // The response is closed before throwing, because the caller never receives this Response
        // and so cannot close it.
        if (response.code() == 401) {
            response.close();
            throw new QuitException(401, response.message());
        }
        return response;
    }
}
