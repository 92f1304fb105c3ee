/*
 * Acts as a Function0 with two unrelated jobs, chosen by which constructor was used. The first
 * builds an array of object descriptors for an enum's entries. The second sends an HTTP/2 stream
 * error code through a connection. Each constructor fixes actionId and fills number, first and
 * second in its own way, and invoke casts first and second back to the types that constructor
 * took.
 */
package unnamed;

import java.io.IOException;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.descriptors.SerialDescriptorsKt;
import kotlinx.serialization.descriptors.StructureKind;
import kotlinx.serialization.internal.EnumDescriptor;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

import okhttp3.internal.http2.ErrorCode;
import okhttp3.internal.http2.Http2Connection;
import okhttp3.internal.http2.Settings;

public final class EnumDescriptorOrConnectionTask implements Function0 {
    /**
     * Set to 0 by the enum constructor and to 1 by the connection constructor. invoke treats any
     * value other than 0 as the connection case.
     */
    public final int actionId;
    /**
     * In the enum case this is how many entries to describe. In the connection case it is the
     * stream id passed on.
     */
    public final int number;
    public final Object first;
    public final Object second;

    public EnumDescriptorOrConnectionTask(int i, String str, EnumDescriptor enumDescriptor) {
        this.actionId = 0;
        this.number = i;
        this.first = str;
        this.second = enumDescriptor;
    }

    public EnumDescriptorOrConnectionTask(Http2Connection http2Connection, int i, ErrorCode errorCode) {
        this.actionId = 1;
        this.first = http2Connection;
        this.number = i;
        this.second = errorCode;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int action = this.actionId;
        Object second = this.second;
        int number = this.number;
        Object first = this.first;
        switch (action) {
            case 0:
                String str = (String) first;
                PluginGeneratedSerialDescriptor enumDescriptor = (EnumDescriptor) second;
                // One object descriptor per enum entry, named "<serialName>.<entry>"
                SerialDescriptor[] descriptors = new SerialDescriptor[number];
                // The descriptor's e array must hold at least number entries, or this throws
                // ArrayIndexOutOfBoundsException. A number of 0 yields an empty array. Example:
                // str "Color", e = {"RED", "GREEN"}, number 2 gives descriptors named "Color.RED"
                // and "Color.GREEN", each with no child elements.
                for (int i = 0; i < number; i++) {
                    descriptors[i] = SerialDescriptorsKt.d(str + "." + enumDescriptor.e[i], StructureKind.OBJECT.INSTANCE, new SerialDescriptor[0]);
                }
                return descriptors;
            default:
                Http2Connection http2Connection = (Http2Connection) first;
                ErrorCode errorCode = (ErrorCode) second;
                Settings defaultSettings = Http2Connection.z;
                try {
                    // Passes the stream id and error code to r on the connection's w field.
                    http2Connection.w.r(number, errorCode);
                } catch (IOException e) {
                    // On an IOException the connection's f is called with PROTOCOL_ERROR for both
                    // error-code arguments plus the caught exception. The exception is not
                    // rethrown, so invoke still returns Unit.
                    ErrorCode errorCode2 = ErrorCode.PROTOCOL_ERROR;
                    http2Connection.f(errorCode2, errorCode2, e);
                }
                return Unit.INSTANCE;
        }
    }
}
