/*
 * Static helpers that register AppCompat attributes with a view-inspector PropertyMapper under
 * fixed property names and return the int id the mapper assigns, plus two one-line platform
 * switches for audio attributes and TLS sockets. Size-like attributes go through mapInt, tint and
 * tint-mode attributes through mapObject, and the text-type attribute through mapIntEnum. All of
 * these platform types require API level 29 or later.
 */
package unnamed;

import android.media.AudioAttributes;
import android.net.ssl.SSLSockets;
import android.view.inspector.PropertyMapper;

import androidx.appcompat.R;

import java.util.function.IntFunction;

import javax.net.ssl.SSLSocket;

public abstract class PropertyMappers {

    public static int mapAutoSizeStepGranularity(PropertyMapper receiver) { // 自动缩放步长粒度（px）
        return receiver.mapInt("autoSizeStepGranularity", R.attr.autoSizeStepGranularity);
    }

    public static int mapBackgroundTint(PropertyMapper receiver) { // 背景着色
        return receiver.mapObject("backgroundTint", R.attr.backgroundTint);
    }

    public static int mapButtonTint(PropertyMapper receiver) { // RadioButton/CheckBox图标着色
        return receiver.mapObject("buttonTint", R.attr.buttonTint);
    }

    public static int mapButtonTintMode(PropertyMapper receiver) { // RadioButton/CheckBox着色模式
        return receiver.mapObject("buttonTintMode", R.attr.buttonTintMode);
    }

    /**
     * Registers the same name and attribute as mapBackgroundTint, so both methods make an
     * identical mapping request.
     */
    public static int mapBackgroundTintLegacy(PropertyMapper receiver) { // 背景着色
        return receiver.mapObject("backgroundTint", R.attr.backgroundTint);
    }

    /**
     * choiceMapper turns each stored int into the name the inspector shows for that value.
     */
    public static int mapAutoSizeTextType(PropertyMapper receiver, IntFunction choiceMapper) {
        return receiver.mapIntEnum("autoSizeTextType", R.attr.autoSizeTextType, choiceMapper);
    }

    public static void muteHapticChannels(AudioAttributes.Builder builder) {
        // Mutes haptic channels on the builder and leaves every other setting already made on it
        // unchanged.
        builder.setHapticChannelsMuted(true);
    }

    public static void enableSessionTickets(SSLSocket socket) {
        // Enables TLS session tickets for this one socket only.
        SSLSockets.setUseSessionTickets(socket, true);
    }

    public static int mapBackgroundTintMode(PropertyMapper receiver) { // 背景着色模式
        return receiver.mapObject("backgroundTintMode", R.attr.backgroundTintMode);
    }

    public static int mapCheckMarkTint(PropertyMapper receiver) { // CheckMark着色
        return receiver.mapObject("checkMarkTint", R.attr.checkMarkTint);
    }

    public static int mapCheckMarkTintMode(PropertyMapper receiver) { // CheckMark着色模式
        return receiver.mapObject("checkMarkTintMode", R.attr.checkMarkTintMode);
    }

    public static int mapTint(PropertyMapper receiver) { // 图标着色
        return receiver.mapObject("tint", R.attr.tint);
    }

    public static int mapTintMode(PropertyMapper receiver) { // 图标着色模式
        return receiver.mapObject("tintMode", R.attr.tintMode);
    }

    public static int mapDrawableTint(PropertyMapper receiver) { // 可绘制元素着色
        return receiver.mapObject("drawableTint", R.attr.drawableTint);
    }

    public static int mapDrawableTintMode(PropertyMapper receiver) { // 可绘制元素着色模式
        return receiver.mapObject("drawableTintMode", R.attr.drawableTintMode);
    }

    public static int mapAutoSizeMaxTextSize(PropertyMapper receiver) { // 自动缩放最大字号
        return receiver.mapInt("autoSizeMaxTextSize", R.attr.autoSizeMaxTextSize);
    }

    public static int mapAutoSizeMinTextSize(PropertyMapper receiver) { // 自动缩放最小字号
        return receiver.mapInt("autoSizeMinTextSize", R.attr.autoSizeMinTextSize);
    }
}
