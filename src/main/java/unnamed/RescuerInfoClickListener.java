/*
 * Click listener for the rescuer info screen, routing by caseId to one of eight actions on the
 * activity. Cases 0, 1, 5 and 6 and the default act only when isSelfRescuer is true, and otherwise
 * do nothing. Cases 2 to 4 open a confirm dialog showing the text of one binding view under a
 * fixed title. Cases 0 and 1 need the rescuer info to be loaded, and show a wait toast while it is
 * null.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.solmeza.tanxian.baselib.ui.BaseVmActivity;
import cn.solmeza.tanxian.app.data.model.RescuerTeamRescuerInfoBean;
import cn.solmeza.tanxian.app.databinding.ActivityMyJiuYuanRescuerInfoBinding;
import cn.solmeza.tanxian.app.ui.activity.ReportingImagePreviewActivity;
import cn.solmeza.tanxian.app.ui.activity.rescue.MyJiuYuanRescuerInfoActivity;
import cn.solmeza.tanxian.app.ui.activity.rescue.RescuerAgreementListActivity;
import cn.solmeza.tanxian.app.ui.viewmodel.MyJiuYuanRescuerInfoViewModel;
import cn.solmeza.tanxian.baselib.ui.dialog.CommonDialogs;
import cn.solmeza.tanxian.baselib.ui.dialog.ListSelectDialogItem;
import cn.solmeza.tanxian.baselib.ui.dialog.ListSelectDialogSpec;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;

public final class RescuerInfoClickListener implements View.OnClickListener {
    public final int caseId;
    public final MyJiuYuanRescuerInfoActivity activity;

    public RescuerInfoClickListener(MyJiuYuanRescuerInfoActivity myJiuYuanRescuerInfoActivity, int caseId) {
        this.caseId = caseId;
        this.activity = myJiuYuanRescuerInfoActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int caseId = this.caseId;
        MyJiuYuanRescuerInfoActivity activity = this.activity;
        switch (caseId) {
            case 0:
                if (activity.isSelfRescuer()) {
                    RescuerTeamRescuerInfoBean rescuerTeamRescuerInfoBean = activity.getRescuerInfo();
                    if (rescuerTeamRescuerInfoBean == null) {
                        activity.showToast("数据加载中，请稍后");
                        return;
                    }
                    RescuerTeamRescuerInfoBean.AuthBean auth = rescuerTeamRescuerInfoBean.getAuth();
                    // Only an auth status of 1 ends in the already-verified toast; a null auth or
                    // any other status opens the rescue auth screen.
                    if (auth != null && auth.getStatus() == 1) {
                        activity.showToast("您已完成实名认证");
                        return;
                    } else {
                        activity.getNavigator().openRescueAuth(activity);
                        return;
                    }
                }
                return;
            case 1:
                // Unlike case 0, only the null check on the info is made before opening the
                // agreement list, and the uid comes from getRescuerUid rather than from the info
                // bean.
                if (activity.isSelfRescuer()) {
                    if (activity.getRescuerInfo() == null) {
                        activity.showToast("数据加载中，请稍后");
                        return;
                    }
                    int rescuerUid = activity.getRescuerUid();
                    Intent intent = new Intent(activity, RescuerAgreementListActivity.class);
                    intent.putExtra("extra_rescuer_agreement_uid", rescuerUid);
                    activity.startActivity(intent);
                    return;
                }
                return;
            case 2:
                // Cases 2 to 4 read the view text at click time, so the dialog shows whatever the
                // screen displays at that moment.
                activity.showConfirmDialog(((ActivityMyJiuYuanRescuerInfoBinding) activity.getBinding()).addressText.getText(), "常驻区域");
                return;
            case 3:
                activity.showConfirmDialog(((ActivityMyJiuYuanRescuerInfoBinding) activity.getBinding()).statusText.getText(), "响应范围");
                return;
            case 4:
                activity.showConfirmDialog(((ActivityMyJiuYuanRescuerInfoBinding) activity.getBinding()).extraText.getText(), "可服务时间");
                return;
            case 5:
                if (activity.isSelfRescuer()) {
                    // An empty list gives a toast. Exactly one image opens the preview directly,
                    // and two or more open a picker dialog.
                    if (activity.getTechnicalList().isEmpty()) {
                        activity.showToast("暂无个人资质");
                        return;
                    }
                    if (activity.getTechnicalList().size() == 1) {
                        Intent intent2 = ReportingImagePreviewActivity.Companion.createIntent(activity, (String) CollectionsKt.first(activity.getTechnicalList()));
                        activity.startActivity(intent2);
                        return;
                    }
                    Iterable iterable = activity.getTechnicalList();
                    // The initial capacity is the list size when the Iterable is a Collection,
                    // else 10.
                    ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
                    int index = 0;
                    for (Object obj : iterable) {
                        int nextIndex = index + 1;
                        // Guards against the int index wrapping negative, which could only happen
                        // after more than Integer.MAX_VALUE items.
                        if (index < 0) {
                            CollectionsKt.throwIndexOverflow();
                            throw null;
                        }
                        // Labels are 1-based: three URLs give items labelled 资质1, 资质2 and 资质3,
                        // each with its URL as the first constructor argument.
                        arrayList.add(new ListSelectDialogItem((String) obj, "资质" + nextIndex, null, false));
                        index = nextIndex;
                    }
                    // The picked item's id is the image URL, opened in the same preview as a single image.
                    CommonDialogs.INSTANCE.showListSelectDialog(activity, new ListSelectDialogSpec("个人资质", arrayList, null, true, true), false, (position, item) -> {
                        activity.startActivity(ReportingImagePreviewActivity.Companion.createIntent(activity, item.getId()));
                        return Unit.INSTANCE;
                    });
                    return;
                }
                return;
            case 6:
                if (activity.isSelfRescuer()) {
                    // A reserved rescuer goes to the approval-passed screen; otherwise the view
                    // model's openPrepareRescuerEntry runs.
                    if (activity.getHasReservedRescuer()) {
                        activity.getNavigator().openRescueApprovalPassed(activity);
                        return;
                    } else {
                        ((MyJiuYuanRescuerInfoViewModel) ((BaseVmActivity) activity).getViewModel()).openPrepareRescuerEntry();
                        return;
                    }
                }
                return;
            default:
                // Once a formal rescuer exists, or when isSelfRescuer is false, the click is
                // ignored with no feedback.
                if (activity.isSelfRescuer() && !activity.getHasFormalRescuer()) {
                    activity.getNavigator().openRescueRequest(activity);
                    return;
                }
                return;
        }
    }
}
