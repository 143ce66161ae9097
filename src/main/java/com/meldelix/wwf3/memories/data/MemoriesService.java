/*
 * Retrofit interface. It is package-private, so only classes in this data package can reach these
 * endpoints.
 */
package com.meldelix.wwf3.memories.data;

import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;
import rx.Observable;

interface MemoriesService {
    @GET("memories/active")
    Observable<Memory> getActiveMemory(@Query("lapsed_user_ids") String lapsedUserIds);

    @POST("memories/{memory_id}/consume")
    Observable<Void> consumeMemory(@Path("memory_id") String memoryId);
}
