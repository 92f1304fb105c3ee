/*
 * Sends an HTTP/2 PING frame with the ack flag set, carrying the two stored ints as its payload,
 * on the connection's writer. If the write throws IOException, the whole connection is closed with
 * PROTOCOL_ERROR as both error codes and the exception as the cause.
 */
package unnamed;

import java.io.IOException;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import okhttp3.internal.http2.ErrorCode;
import okhttp3.internal.http2.Http2Connection;

public final class Http2PingAckTask implements Function0 {

	public final Http2Connection connection;
	public final int payload1;
	public final int payload2;

	public Http2PingAckTask(Http2Connection http2Connection, int i, int i2) {
		this.connection = http2Connection;
		this.payload1 = i;
		this.payload2 = i2;
	}

	@Override // kotlin.jvm.functions.Function0
	public final Object invoke() {
		Unit unit = Unit.INSTANCE;
		try {
			// lets the checked IOException from the writer be caught
			if (false) {
				throw (IOException) null;
			}
			this.connection.getWriter().ping(true, this.payload1, this.payload2);
			return unit;
		} catch (IOException e) {
			ErrorCode errorCode = ErrorCode.PROTOCOL_ERROR;
			this.connection.close$okhttp(errorCode, errorCode, e);
			return unit;
		}
	}
}
