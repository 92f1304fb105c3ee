/*
 * Shares a bitmap as an image message through the WeChat open SDK, attaching a compressed JPEG
 * thumbnail, then closes the share dialog. If the dialog is already destroyed or the bitmap is
 * null, nothing is sent. Only a null bitmap shows a toast, and in that case the dialog stays open.
 */
package unnamed;

import android.graphics.Bitmap;

import cn.solmeza.tanxian.app.ui.dialog.rescue.RescueDialogFragmentsKt;
import cn.solmeza.tanxian.app.ui.dialog.rescue.RescueShareDialogFragment;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import java.io.ByteArrayOutputStream;

public final class WechatShareImageTask implements Runnable {
    public final RescueShareDialogFragment fragment;
    public final Bitmap bitmap;
    public final IWXAPI api;
    /**
     * Copied directly into the request's scene field.
     */
    public final int scene;

    public WechatShareImageTask(RescueShareDialogFragment fragment, Bitmap bitmap, IWXAPI api, int scene) {
        this.fragment = fragment;
        this.bitmap = bitmap;
        this.api = api;
        this.scene = scene;
    }

    @Override // java.lang.Runnable
    public final void run() {
        RescueShareDialogFragment fragment = this.fragment;
        Bitmap bitmap = this.bitmap;
        IWXAPI api = this.api;
        int scene = this.scene;
        if (!fragment.getDestroyed() && bitmap != null) {
            WXMediaMessage message = new WXMediaMessage(new WXImageObject(bitmap));
            Math.min(bitmap.getWidth(), bitmap.getHeight());
            // The height is scaled by the same factor as the width, e.g. 1000x800 gives 120 x
            // 800*120/1000 = 96. The width guard avoids a division by zero.
            int scaledHeight = bitmap.getHeight() * 120;
            int width = bitmap.getWidth();
            // Thumbnail is 120px wide and keeps the aspect ratio
            Bitmap thumbnail = Bitmap.createScaledBitmap(bitmap, 120, scaledHeight / (width < 1 ? 1 : width), true);
            ByteArrayOutputStream stream = new ByteArrayOutputStream();
            int quality = 85;
            // Lower the JPEG quality until the thumbnail is at most 32 KB
            do {
                // Each pass clears the buffer, so only the latest attempt's bytes are measured.
                stream.reset();
                thumbnail.compress(Bitmap.CompressFormat.JPEG, quality, stream);
                // The qualities tried are 85, 75, 65, 55, 45, 35 and 25. The loop stops after 25
                // even if the output is still over 32768 bytes, so the thumbnail can exceed that
                // size.
                quality -= 10;
            } while (stream.size() > 32768 && quality > 20);
            // createScaledBitmap can return the source itself when the size already matches, and
            // recycling it would then break the full image the message still holds.
            if (thumbnail != bitmap) {
                thumbnail.recycle();
            }
            message.thumbData = stream.toByteArray();
            SendMessageToWX.Req req = new SendMessageToWX.Req();
            // The millisecond timestamp keeps transaction ids distinct unless two sends fall in
            // the same millisecond.
            req.transaction = "rescue_cert_" + System.currentTimeMillis();
            req.message = message;
            req.scene = scene;
            api.sendReq(req);
            // The dialog is dismissed as soon as the request is handed off; the result of the send
            // isn't awaited.
            fragment.dismissAllowingStateLoss();
            return;
        }
        // A destroyed dialog with a non-null bitmap ends silently, with no toast.
        if (bitmap == null) {
            RescueDialogFragmentsKt.showToast(fragment, "\u8bc1\u4e66\u56fe\u7247\u52a0\u8f7d\u5931\u8d25");
        }
    }
}
