/*
 * Gathers static helpers that always throw, each building its message by string concatenation from
 * its arguments. Alongside them sit instance methods for several library callback interfaces. The
 * instance side has no fields, so one instance can serve as corner-size operator, length counter,
 * loudness listener, ID3 frame predicate, future resolver and executor consumer. The helpers are
 * declared void but never return, so a caller can use one as a plain statement where it would
 * otherwise write a throw.
 */
package unnamed;

import android.os.Bundle;
import android.text.Editable;

import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.media3.common.util.Consumer;
import androidx.media3.exoplayer.mediacodec.LoudnessCodecController;
import androidx.media3.extractor.metadata.id3.Id3Decoder;

import com.autonavi.ae.svg.SVGParseException;
import com.google.android.material.carousel.MaskableFrameLayout;
import com.google.android.material.shape.CornerSize;
import com.google.android.material.shape.ShapeAppearanceModel;
import com.google.android.material.textfield.TextInputLayout;

import java.io.FileNotFoundException;
import java.io.InvalidObjectException;
import java.util.concurrent.ExecutorService;

import kotlin.NoWhenBranchMatchedException;

public final class ExceptionThrower2 implements CallbackToFutureAdapter.Resolver, Consumer, LoudnessCodecController.LoudnessParameterUpdateListener, ShapeAppearanceModel.CornerSizeUnaryOperator, Id3Decoder.FramePredicate, TextInputLayout.LengthCounter {
    @Override // com.google.android.material.shape.ShapeAppearanceModel.CornerSizeUnaryOperator
    public final CornerSize apply(CornerSize cornerSize) {
        return MaskableFrameLayout.a(cornerSize);
    }

    @Override // com.google.android.material.textfield.TextInputLayout.LengthCounter
    public final int countLength(Editable editable) {
        return TextInputLayout.c(editable);
    }

    @Override // androidx.media3.exoplayer.mediacodec.LoudnessCodecController.LoudnessParameterUpdateListener
    public final Bundle onLoudnessParameterUpdate(Bundle bundle) {
        // Returns the bundle it is given, without copying or editing it.
        return bundle;
    }

    public static void throwIllegalArgument() {
        throw new IllegalArgumentException();
    }

    public static void throwIllegalArgumentWithObject(Object obj, String str) {
        // String.valueOf turns a null obj into "null", but a null str makes concat throw
        // NullPointerException instead of the intended exception.
        throw new IllegalArgumentException(str.concat(String.valueOf(obj)));
    }

    public static void throwIllegalArgumentWithThree(Object obj, String str, Object obj2, Object obj3) {
        // The message is str followed by obj, obj2 and obj3 with no separators, so any spacing has
        // to come from the arguments themselves.
        throw new IllegalArgumentException(str + obj + obj2 + obj3);
    }

    public static void throwIllegalArgumentWithValues(Object obj, String str, Object obj2, Object obj3) {
        throw new IllegalArgumentException(str + obj + obj2 + obj3);
    }

    public static void throwIllegalStateMessage(Object obj, String str) {
        throw new IllegalStateException(str.concat(String.valueOf(obj)));
    }

    public static void throwIllegalStateWithCause(Object obj, Object obj2, Object obj3, Throwable th) {
        // The leading empty string makes the + chain a string concatenation, since plain Object
        // operands cannot be added otherwise. th is kept as the cause.
        throw new IllegalStateException("" + obj + obj2 + obj3, th);
    }

    public static void throwIllegalStateWithCount(int i, String str) {
        throw new IllegalStateException(str + i);
    }

    public static void throwIllegalStateWithFour(Object obj, String str, Object obj2, Object obj3, Object obj4) {
        throw new IllegalStateException(str + obj + obj2 + obj3 + obj4);
    }

    public static void throwIllegalStateWithIndex(int i, String str) {
        throw new IllegalStateException(str.concat(String.valueOf(i)));
    }

    public static void throwIllegalStateWithInt(int i, String str) {
        throw new IllegalStateException(str + i);
    }

    public static void throwIllegalStateWithObject(Object obj, String str) {
        throw new IllegalStateException(str.concat(String.valueOf(obj)));
    }

    public static void throwIllegalStateWithThree(Object obj, String str, Object obj2, Object obj3) {
        throw new IllegalStateException(str + obj + obj2 + obj3);
    }

    public static void throwIllegalStateWithTwo(Object obj, String str, Object obj2) {
        throw new IllegalStateException(str + obj + obj2);
    }

    public static void throwIllegalStateWithValue(Object obj, String str) {
        throw new IllegalStateException(str.concat(String.valueOf(obj)));
    }

    public static void throwIndexOutOfBounds(Object obj, String str, int i, int i2) {
        // The message puts i before obj and i2 after it. For example, str "Index ", i 5, obj ",
        // size " and i2 3 give "Index 5, size 3".
        throw new IndexOutOfBoundsException(str + i + obj + i2);
    }

    public static void throwIndexOutOfBoundsMessage(String str) {
        throw new IndexOutOfBoundsException(str);
    }

    public static void throwInvalidObjectWithIndex(int i, String str) throws InvalidObjectException {
        // The left side is already a String, so '.' is appended as a character and not added as a
        // number. For example, str "Bad entry " and i 4 give "Bad entry 4.".
        throw new InvalidObjectException(str + i + '.');
    }

    public static void throwNoWhenBranchMatched() {
        throw new NoWhenBranchMatchedException();
    }

    public static void throwRuntimeWithCause(String str, Object obj, Throwable th) {
        throw new RuntimeException(str + obj, th);
    }

    public static void throwRuntimeWithValue(Object obj, String str) {
        throw new RuntimeException(str.concat(String.valueOf(obj)));
    }

    public static void throwSvgParseException(String str) throws SVGParseException {
        throw new SVGParseException(str);
    }

    public static void throwUnsupportedOperation(String str) {
        throw new UnsupportedOperationException(str);
    }

    @Override // androidx.media3.extractor.metadata.id3.Id3Decoder.FramePredicate
    public final boolean evaluate(int i, int i2, int i3, int i4, int i5) {
        // Matches two fixed four-value identifier sequences. For either one, when the first
        // argument is 2 only the first three values must match, because the or then skips the
        // check on the last value.
        return (i2 == 67 && i3 == 79 && i4 == 77 && (i5 == 77 || i == 2)) || (i2 == 77 && i3 == 76 && i4 == 76 && (i5 == 84 || i == 2));
    }

    // Rethrows any throwable without the compiler requiring it to be declared.
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable th) throws T {
        throw (T) th;
    }

    public static void throwIllegalArgumentDimensions(int i, int i2, String str) {
        // The same character rule applies here. For example, str "Size ", i 640 and i2 480 give
        // "Size 640x480".
        throw new IllegalArgumentException(str + i + 'x' + i2);
    }

    public static void throwFileNotFound(Object obj, String str) {
        // The try lets the checked FileNotFoundException pass through rethrowUnchecked, and the
        // catch can only receive that exception. The throw in front of the call never completes,
        // because the call itself throws.
        try {
            throw new FileNotFoundException(str + obj);
        } catch (Throwable th) {
            throw rethrowUnchecked(th);
        }
    }

    @Override // androidx.concurrent.futures.CallbackToFutureAdapter.Resolver
    public final Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        // Passes a new IllegalStateException to the completer and returns a fixed string, doing
        // nothing else with the completer.
        completer.c(new IllegalStateException("Expedited WorkRequests require a ListenableWorker to provide an implementation for`getForegroundInfoAsync()`"));
        return "default failing getForegroundInfoAsync";
    }

    /**
     * Casts the argument to ExecutorService, so any other argument throws ClassCastException.
     * shutdown lets already queued tasks finish but accepts no new ones.
     */
    @Override // androidx.media3.common.util.Consumer
    public final void accept(Object obj) {
        ((ExecutorService) obj).shutdown();
    }
}
