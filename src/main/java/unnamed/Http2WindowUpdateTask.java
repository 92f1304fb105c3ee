/*
 * Writes an HTTP/2 WINDOW_UPDATE frame for one stream through the connection's writer, granting
 * the peer more flow-control window by the given increment.
 */
package unnamed;

import java.io.IOException;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import okhttp3.internal.http2.ErrorCode;
import okhttp3.internal.http2.Http2Connection;

public final class Http2WindowUpdateTask implements Function0 {
    public final Http2Connection connection;
    public final int streamId;
    public final long windowIncrement;

    public Http2WindowUpdateTask(Http2Connection http2Connection, int i, long j) {
        this.connection = http2Connection;
        this.streamId = i;
        this.windowIncrement = j;
    }

    @Override 
    public final Object invoke() {
        try {
            this.connection.getWriter().windowUpdate(this.streamId, this.windowIncrement);
        } catch (IOException e) {
            // A failed write closes the whole connection, with PROTOCOL_ERROR passed as both the
            // connection code and the stream code and the IOException as the cause.
            ErrorCode code = ErrorCode.PROTOCOL_ERROR;
            this.connection.close$okhttp(code, code, e);
        }
        return Unit.INSTANCE;
    }
}
