/*
 * One click handler serves several buttons of the contact-customer-service screen, and the action
 * code fixed at construction picks its behaviour. Action 0 opens a customer service chat through
 * the WeChat SDK after checking the config and the installed app. Action 1 shows a bottom sheet
 * whose two items are wired to new instances of this class with actions 2 and 3. Action 2 closes
 * that sheet and queues a download of the service photo, registering the activity's completion
 * receiver once; any other action just closes the sheet. The sheet reference, the download id and
 * the receiver flag all live on the activity, so actions 2 and 3 dismiss whatever sheet action 1
 * last stored, or nothing if none was stored.
 */
package unnamed;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatDialog;

import cn.solmeza.tanxian.app.data.model.CustomerServiceConfigBean;
import cn.solmeza.tanxian.app.databinding.DialogQrcodeClickBinding;
import cn.solmeza.tanxian.app.ui.activity.mine.MineContactCustomerActivity;
import cn.solmeza.tanxian.baselib.ui.dialog.CommonBottomSheetDialog;
import cn.solmeza.tanxian.baselib.ui.dialog.CommonDialogs;

import com.tencent.mm.opensdk.modelbiz.WXOpenCustomerServiceChat;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import kotlin.text.StringsKt;

public final class CustomerServiceClickListener implements View.OnClickListener {
    /**
     * Picks the branch in onClick: 0 opens the chat, 1 shows the sheet, 2 downloads the photo, and
     * every other value only dismisses the sheet.
     */
    public final int action;
    public final MineContactCustomerActivity activity;

    public CustomerServiceClickListener(MineContactCustomerActivity mineContactCustomerActivity, int i) {
        this.action = i;
        this.activity = mineContactCustomerActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.action;
        MineContactCustomerActivity mineContactCustomerActivity = this.activity;
        switch (i) {
            case 0:
                CustomerServiceConfigBean customerServiceConfigBean = mineContactCustomerActivity.customerServiceConfig;
                // Both the corp id and the chat URL must be non-blank; if either is missing, only
                // a toast is shown and no SDK object is created.
                if (StringsKt.isBlank(customerServiceConfigBean.getCorpId()) || StringsKt.isBlank(customerServiceConfigBean.getKfUrl())) {
                    mineContactCustomerActivity.showToast(mineContactCustomerActivity.getString(2131952242));
                    return;
                }
                // A new API object is created on every click rather than kept between clicks.
                IWXAPI createWXAPI = WXAPIFactory.createWXAPI(mineContactCustomerActivity, "YOUR_WECHAT_APP_ID");
                if (!createWXAPI.isWXAppInstalled()) {
                    mineContactCustomerActivity.showToast(mineContactCustomerActivity.getString(2131952255));
                    return;
                } else if (createWXAPI.getWXAppSupportAPI() < 671090490) {
                    mineContactCustomerActivity.showToast(mineContactCustomerActivity.getString(2131952256));
                    return;
                } else {
                    WXOpenCustomerServiceChat.Req req = new WXOpenCustomerServiceChat.Req();
                    // Both request fields come straight from the config that passed the blank
                    // check above.
                    req.corpId = customerServiceConfigBean.getCorpId();
                    req.url = customerServiceConfigBean.getKfUrl();
                    createWXAPI.sendReq(req);
                    return;
                }
            case 1:
                DialogQrcodeClickBinding inflate = DialogQrcodeClickBinding.inflate(mineContactCustomerActivity.getLayoutInflater());
                // The sheet's first item (保存图片) saves the photo (action 2). The second item (取消)
                // uses action 3 and only closes the sheet.
                inflate.firstItem.setOnClickListener(new CustomerServiceClickListener(mineContactCustomerActivity, 2));
                inflate.secondItem.setOnClickListener(new CustomerServiceClickListener(mineContactCustomerActivity, 3));
                LinearLayout linearLayout = inflate.rootLayout;
                // showBottomSheet may return null, in which case no dismiss listener is attached.
                CommonBottomSheetDialog showBottomSheet = CommonDialogs.INSTANCE.showBottomSheet(mineContactCustomerActivity, linearLayout, true, true);
                if (showBottomSheet != null) {
                    // Registers a DismissClearListener for this activity with code 4, so the
                    // sheet's dismissal is reported back to the activity.
                    showBottomSheet.setOnDismissListener(new DismissClearListener(mineContactCustomerActivity, 4));
                }
                // Stored so that actions 2 and 3 can dismiss the sheet later; a null result
                // overwrites any earlier reference.
                mineContactCustomerActivity.bottomSheetDialog = showBottomSheet;
                return;
            case 2:
                // The sheet is dismissed before the URL check, so it closes even when the photo
                // URL turns out to be blank.
                AppCompatDialog dialog = mineContactCustomerActivity.bottomSheetDialog;
                if (dialog != null) {
                    dialog.dismiss();
                }
                // Trimming before the blank check makes a whitespace-only URL count as missing and
                // keeps surrounding spaces out of Uri.parse.
                String url = StringsKt.trim(mineContactCustomerActivity.customerServiceConfig.getKfPhotoUrl()).toString();
                if (StringsKt.isBlank(url)) {
                    mineContactCustomerActivity.showToast(mineContactCustomerActivity.getString(2131952250));
                    return;
                }
                DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
                request.setTitle(mineContactCustomerActivity.getString(2131952248));
                request.setDescription(mineContactCustomerActivity.getString(2131952247));
                request.setNotificationVisibility(1);
                // The file goes into the public Pictures directory. Its name is a string resource
                // formatted with the current time in milliseconds, so repeated saves get distinct
                // names unless two happen in the same millisecond.
                request.setDestinationInExternalPublicDir(Environment.DIRECTORY_PICTURES, mineContactCustomerActivity.getString(2131952251, Long.valueOf(System.currentTimeMillis())));
                Object systemService = mineContactCustomerActivity.getSystemService("download");
                // Each save overwrites downloadId, so the activity keeps only the id of the latest
                // download.
                mineContactCustomerActivity.downloadId = ((DownloadManager) systemService).enqueue(request);
                // The flag stops the same receiver from being registered twice; this class sets it
                // but never clears it.
                if (!mineContactCustomerActivity.receiverRegistered) {
                    IntentFilter intentFilter = new IntentFilter("android.intent.action.DOWNLOAD_COMPLETE");
                    int sdkInt = Build.VERSION.SDK_INT;
                    BroadcastReceiver downloadCompleteReceiver = mineContactCustomerActivity.downloadCompleteReceiver;
                    // From API level 33 on, registration goes through
                    // AndroidCompatHelper.registerContactReceiver; lower levels use the plain
                    // registerReceiver call.
                    if (sdkInt >= 33) {
                        AndroidCompatHelper.registerContactReceiver(mineContactCustomerActivity, downloadCompleteReceiver, intentFilter);
                    } else {
                        mineContactCustomerActivity.registerReceiver(downloadCompleteReceiver, intentFilter);
                    }
                    mineContactCustomerActivity.receiverRegistered = true;
                    return;
                }
                return;
            // Handles action 3 and any unrecognised code alike by closing the stored sheet, if
            // there is one.
            default:
                AppCompatDialog shownDialog = mineContactCustomerActivity.bottomSheetDialog;
                if (shownDialog != null) {
                    shownDialog.dismiss();
                    return;
                }
                return;
        }
    }
}
