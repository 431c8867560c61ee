/*
 * Declares two suspend HTTP calls. signup takes no arguments. resolve sends a code as the "code"
 * query parameter and yields a ResolvedServer. Both send headers asking caches not to reuse stored
 * responses.
 */
package com.dalretra.app.data.remote;

import kotlin.coroutines.Continuation;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Query;

public interface CodeResolverApi {


    @GET("api/signup")
    @Headers({"Cache-Control: no-cache, no-store, must-revalidate", "Pragma: no-cache"})
    Object signup(Continuation<? super SignupResponse> continuation);

    @GET("api/resolve")
    @Headers({"Cache-Control: no-cache, no-store, must-revalidate", "Pragma: no-cache"})
    Object resolve(@Query("code") String code, Continuation<? super ResolvedServer> continuation);
}
