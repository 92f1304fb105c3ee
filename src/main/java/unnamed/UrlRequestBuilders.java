/*
 * Static one-line wrappers over the platform UrlRequest builder, one AudioTrack builder setter and
 * one upload sink callback; none of them keep state.
 */
package unnamed;

import android.content.Context;
import android.media.AudioTrack;
import android.net.http.UploadDataProvider;
import android.net.http.UploadDataSink;
import android.net.http.UrlRequest;

import java.util.concurrent.Executor;

public abstract class UrlRequestBuilders {
    public static void setHttpMethod(UrlRequest.Builder builder, String method) { builder.setHttpMethod(method); }
    /**
     * Passes 0, the lowest request priority value, and returns the builder for chaining.
     */
    public static UrlRequest.Builder setIdlePriority(UrlRequest.Builder builder) { return builder.setPriority(0); }
    public static void setBuilderContext(AudioTrack.Builder builder, Context context) { builder.setContext(context); }
    /**
     * The false argument tells the sink that this read was not the final chunk.
     */
    public static void endUploadReadSuccess(UploadDataSink sink) { sink.onReadSucceeded(false); }
    public static void setUploadProvider(UrlRequest.Builder builder, UploadDataProvider provider, Executor executor) {
        builder.setUploadDataProvider(provider, executor);
    }
    public static void addRangeHeader(UrlRequest.Builder builder, String rangeValue) {
        // The range value is passed verbatim, so the caller must format it, e.g. "bytes=0-1023".
        builder.addHeader("Range", rangeValue);
    }
    public static void addHeaderPair(UrlRequest.Builder builder, String name, String value) {
        builder.addHeader(name, value);
    }
    public static UrlRequest.Builder allowDirectExecutor(UrlRequest.Builder builder) { return builder.setDirectExecutorAllowed(true); }
}
