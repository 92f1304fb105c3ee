/*
 * Dispatches View clicks to thirty actions chosen by kind, spread across the app's adapters,
 * activities, fragments and dialogs. Each instance holds a target, usually the adapter, screen or
 * dialog that owns the action, and a payload, usually the bound item, a view or a callback;
 * onClick casts both to the types the kind expects. Most branches forward the payload to a
 * listener held by the target. The others read text from a view, check it, and then start a
 * screen, copy to the clipboard or call a view model. A kind paired with arguments of the wrong
 * types fails with ClassCastException only when the view is clicked.
 */
package unnamed;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.Editable;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import cn.solmeza.tanxian.app.R;
import cn.solmeza.tanxian.app.data.model.CheckCarListItemBean;
import cn.solmeza.tanxian.app.data.model.CheckOrgListItemBean;
import cn.solmeza.tanxian.app.data.model.CommunityBannerItemBean;
import cn.solmeza.tanxian.app.data.model.CommunityDetailMediaBean;
import cn.solmeza.tanxian.app.data.model.CommunityDetailVoteBean;
import cn.solmeza.tanxian.app.data.model.CommunityReplyBean;
import cn.solmeza.tanxian.app.data.model.CommunityReplyLastBean;
import cn.solmeza.tanxian.app.data.model.CommunitySearchResultBean;
import cn.solmeza.tanxian.app.data.model.DraftListItemBean;
import cn.solmeza.tanxian.app.data.model.HomeMapSosDetailBean;
import cn.solmeza.tanxian.app.data.model.HomeOfficialRoutePlanItemBean;
import cn.solmeza.tanxian.app.data.model.HomeRescuerTeamMapBean;
import cn.solmeza.tanxian.app.data.model.HomeSearchPoiSelection;
import cn.solmeza.tanxian.app.data.model.MineBannerItemBean;
import cn.solmeza.tanxian.app.data.model.MineRescueItemBean;
import cn.solmeza.tanxian.app.data.model.ReportingCarItemBean;
import cn.solmeza.tanxian.app.data.model.RescuerTeamIndexBean;
import cn.solmeza.tanxian.app.databinding.DialogHomeMapMarkerDetailBinding;
import cn.solmeza.tanxian.app.databinding.DialogHomeMessageBoardBinding;
import cn.solmeza.tanxian.app.feature.discover.CommunityReplyComposeTarget;
import cn.solmeza.tanxian.app.router.AppNavigator;
import cn.solmeza.tanxian.app.ui.activity.CommunityDetailActivity;
import cn.solmeza.tanxian.app.ui.activity.HomeMultiRouteActivity;
import cn.solmeza.tanxian.app.ui.activity.InformationViewActivity;
import cn.solmeza.tanxian.app.ui.activity.ReportingAddPersonnelActivity;
import cn.solmeza.tanxian.app.ui.activity.ReportingImagePreviewActivity;
import cn.solmeza.tanxian.app.ui.activity.mine.MineProfileSettingsActivity;
import cn.solmeza.tanxian.app.ui.adapter.CarVerificationAdapter;
import cn.solmeza.tanxian.app.ui.adapter.CommunityDetailMediaAdapter;
import cn.solmeza.tanxian.app.ui.adapter.CommunityPublishImageAdapter;
import cn.solmeza.tanxian.app.ui.adapter.CommunityPublishImageItem;
import cn.solmeza.tanxian.app.ui.adapter.CommunityReplyAdapter;
import cn.solmeza.tanxian.app.ui.adapter.CommunitySearchResultAdapter;
import cn.solmeza.tanxian.app.ui.adapter.DiscoverBannerAdapter;
import cn.solmeza.tanxian.app.ui.adapter.HomeOfficialRouteRecommendAdapter;
import cn.solmeza.tanxian.app.ui.adapter.MineBannerAdapter;
import cn.solmeza.tanxian.app.ui.adapter.MineOfflineCityAdapter;
import cn.solmeza.tanxian.app.ui.adapter.MineOfflineDownloadAdapter;
import cn.solmeza.tanxian.app.ui.adapter.MyJiuYuanTeamMemberAdapter;
import cn.solmeza.tanxian.app.ui.adapter.PersonVerificationAdapter;
import cn.solmeza.tanxian.app.ui.adapter.ReportingDraftAdapter;
import cn.solmeza.tanxian.app.ui.adapter.ReportingVehicleListAdapter;
import cn.solmeza.tanxian.app.ui.adapter.RescueTaskAdapter;
import cn.solmeza.tanxian.app.ui.dialog.AppUpdateDialog;
import cn.solmeza.tanxian.app.ui.fragment.DiscoverFragment;
import cn.solmeza.tanxian.app.ui.fragment.HomeFragment;
import cn.solmeza.tanxian.app.ui.viewmodel.CommunityDetailViewModel;
import cn.solmeza.tanxian.app.ui.viewmodel.HomeViewModel;
import cn.solmeza.tanxian.app.ui.viewmodel.MineProfileSettingsViewModel;
import cn.solmeza.tanxian.app.view.CustomCompassView;
import cn.solmeza.tanxian.baselib.ui.BaseVmActivity;
import cn.solmeza.tanxian.baselib.ui.adapter.ViewBindingQuickAdapter;
import cn.solmeza.tanxian.maplib.offline.MapOfflineRegion;

import com.chad.library.adapter4.BaseQuickAdapter;

import java.util.LinkedHashMap;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;

public final class ClickActionHandler implements View.OnClickListener {
    /**
     * Values 0 to 28 have their own cases, and every other value falls through to the
     * RescueTaskAdapter branch.
     */
    public final int kind;
    /**
     * Its type depends on kind and may be null where a branch allows it, as for the image URL of
     * kind 18.
     */
    public final Object payload;
    /**
     * For kind 23 this is the callback itself, not an object that owns a callback.
     */
    public final Object target;

    public ClickActionHandler(int kind, Object target, Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.kind;
        Object payload = this.payload;
        Object target = this.target;
        // Stands in wherever a read text, label or nickname is null, so nothing downstream
        // receives null. It is reassigned only within a single click.
        String str = "";
        switch (i) {
            case 0:
                AppUpdateDialog appUpdateDialog = (AppUpdateDialog) target;
                Function0 function0 = (Function0) payload;
                // The dialog is dismissed on every click, but the callback runs only while busy is
                // unset; setting busy first keeps the cancel listener, which checks the same
                // field, from firing a second callback.
                appUpdateDialog.dismiss();
                if (appUpdateDialog.busy) {
                    return;
                }
                appUpdateDialog.busy = true;
                if (function0 != null) {
                    function0.invoke();
                    return;
                }
                return;
            case 1:
                RecyclerView.ViewHolder viewHolder = (RecyclerView.ViewHolder) target;
                BaseQuickAdapter baseQuickAdapter = (BaseQuickAdapter) payload;
                // Returns -1 (RecyclerView.NO_POSITION) while the holder is not bound to a
                // position, for example during a removal animation; such clicks are dropped so the
                // listener never gets an invalid index.
                int bindingAdapterPosition = viewHolder.getBindingAdapterPosition();
                if (bindingAdapterPosition != -1) {
                    BaseQuickAdapter.OnItemClickListener onItemClickListener = baseQuickAdapter.getOnItemClickListener();
                    if (onItemClickListener != null) {
                        onItemClickListener.onClick(baseQuickAdapter, view, bindingAdapterPosition);
                    }
                }
                return;
            case 2:
                ViewBindingQuickAdapter carAdapter = (CarVerificationAdapter) target;
                CheckCarListItemBean item = (CheckCarListItemBean) payload;
                // The adapter's listener may be unset, and then the click is ignored; kinds 8, 17,
                // 24, 25, 27, 28 and the default follow the same pattern.
                Function1 carListener = carAdapter.getListener();
                if (carListener != null) {
                    carListener.invoke(item);
                    return;
                }
                return;
            case 3:
                CommunityDetailVoteBean communityDetailVoteBean = (CommunityDetailVoteBean) target;
                CommunityDetailActivity communityDetailActivity = (CommunityDetailActivity) payload;
                // A null label becomes the empty string, and a blank label returns early, so only
                // a non-blank label reaches submitVote together with the activity's post id.
                String label = communityDetailVoteBean.getLabel();
                if (label == null) {
                    label = str;
                }
                if (StringsKt.isBlank(label)) {
                    return;
                }
                ((CommunityDetailViewModel) ((BaseVmActivity) communityDetailActivity).getViewModel()).submitVote(communityDetailActivity.getPostId(), label);
                return;
            case 4:
                CommunityDetailMediaAdapter communityDetailMediaAdapter = (CommunityDetailMediaAdapter) target;
                CommunityDetailMediaBean item2 = (CommunityDetailMediaBean) payload;
                // Kinds 4 and 10 invoke the adapter's callback without a null check, so it must be
                // set before any click arrives.
                communityDetailMediaAdapter.onItemClick.invoke(item2);
                return;
            case 5:
                CommunityPublishImageAdapter communityPublishImageAdapter = (CommunityPublishImageAdapter) target;
                CommunityPublishImageItem communityPublishImageItem = (CommunityPublishImageItem) payload;
                // Here the adapter's listener is an ActionDispatcher rather than a Function1, and
                // it is skipped when null.
                ActionDispatcher permissionResultCallback = communityPublishImageAdapter.imageClickListener;
                if (permissionResultCallback != null) {
                    permissionResultCallback.invoke(communityPublishImageItem);
                    return;
                }
                return;
            case 6:
                CommunityReplyAdapter communityReplyAdapter = (CommunityReplyAdapter) target;
                CommunityReplyBean item3 = (CommunityReplyBean) payload;
                Function1 replyListener = communityReplyAdapter.onChildLongClick;
                String replyUserName;
                // The reply's own id fills both the first and the third argument, and a null
                // nickname becomes the empty string.
                replyListener.invoke(new CommunityReplyComposeTarget(item3.getId(), 6, item3.getId(),
                        (replyUserName = item3.getNickname()) != null ? replyUserName : str));
                return;
            case 7:
                CommunityReplyAdapter communityReplyAdapter2 = (CommunityReplyAdapter) target;
                // Takes the name from getFrom_nickname and the third argument from getCate6,
                // unlike the child-reply branch above.
                CommunityReplyLastBean reply = (CommunityReplyLastBean) payload;
                String lastReplyUserName;
                // Same as the child-reply branch: this reply's id, 6, then its comment id.
                communityReplyAdapter2.onChildLongClick.invoke(new CommunityReplyComposeTarget(reply.getId(), 6, reply.getCate6(),
                        (lastReplyUserName = reply.getFrom_nickname()) != null ? lastReplyUserName : str));
                return;
            case 8:
                CommunitySearchResultAdapter communitySearchResultAdapter = (CommunitySearchResultAdapter) target;
                CommunitySearchResultBean item4 = (CommunitySearchResultBean) payload;
                Function1 searchListener = communitySearchResultAdapter.onItemClick;
                if (searchListener != null) {
                    searchListener.invoke(item4);
                    return;
                }
                return;
            case 9:
                CustomCompassView compassView = (CustomCompassView) target;
                Context context = (Context) payload;
                // Reads the coordinate text shown by the compass. Null text becomes empty, and
                // blank text returns before the clipboard is touched, so neither the copy nor the
                // toast happens.
                CharSequence text = compassView.selfLatLngText.getText();
                String charSequence = text != null ? text.toString() : null;
                if (charSequence != null) {
                    str = charSequence;
                }
                if (StringsKt.isBlank(str)) {
                    return;
                }
                // The "clipboard" name is the value of Context.CLIPBOARD_SERVICE; "location" is
                // only the label attached to the ClipData.
                Object systemService = context.getSystemService("clipboard");
                ((ClipboardManager) systemService).setPrimaryClip(ClipData.newPlainText("location", str));
                // Duration 0 is Toast.LENGTH_SHORT.
                Toast.makeText(context, R.string.custom_compass_location_copied, 0).show();
                return;
            case 10:
                DiscoverBannerAdapter discoverBannerAdapter = (DiscoverBannerAdapter) target;
                CommunityBannerItemBean item5 = (CommunityBannerItemBean) payload;
                discoverBannerAdapter.onBannerClick.invoke(item5);
                return;
            case 11:
                ((DiscoverFragment) target).handleBannerClick((CommunityBannerItemBean) payload);
                return;
            case 12:
                HomeFragment homeFragment = (HomeFragment) target;
                // Dials whatever number the marker detail dialog shows, or the empty string if its
                // text is null. Unlike kind 13, no dismissSosDialog call follows.
                CharSequence text2 = ((DialogHomeMapMarkerDetailBinding) payload).tvSosPhone.getText();
                String charSequence2 = text2 != null ? text2.toString() : null;
                if (charSequence2 != null) {
                    str = charSequence2;
                }
                homeFragment.dialPhone(str);
                return;
            case 13:
                HomeFragment homeFragment2 = (HomeFragment) target;
                // The phone is dialled before the SOS dialog is dismissed.
                homeFragment2.dialPhone(((HomeMapSosDetailBean) payload).getPhone());
                homeFragment2.dismissSosDialog();
                return;
            case 14:
                HomeSearchPoiSelection homeSearchPoiSelection = (HomeSearchPoiSelection) target;
                HomeFragment routeFragment = (HomeFragment) payload;
                // A null selection is ignored. Otherwise the dialog is dismissed and
                // HomeMultiRouteActivity is started with the fragment's context and the selection.
                if (homeSearchPoiSelection != null) {
                    routeFragment.dismissSosDialog();
                    Context requireContext = routeFragment.requireContext();
                    routeFragment.startActivity(HomeMultiRouteActivity.Companion.createIntent(requireContext, homeSearchPoiSelection));
                    return;
                }
                return;
            case 15:
                HomeFragment homeFragment3 = (HomeFragment) target;
                Editable text3 = ((DialogHomeMessageBoardBinding) payload).messageInput.getText();
                String rawMessage = text3 != null ? text3.toString() : null;
                // The input is trimmed before both checks, so whitespace-only input counts as
                // blank and shows the empty-message toast. Length is measured after trimming: 200
                // characters pass, 201 show the hint toast.
                String message = StringsKt.trim(rawMessage != null ? rawMessage : str).toString();
                if (StringsKt.isBlank(message)) {
                    homeFragment3.showToast(homeFragment3.getString(R.string.home_message_board_empty));
                } else if (message.length() > 200) {
                    homeFragment3.showToast(homeFragment3.getString(R.string.home_message_board_hint));
                } else {
                    // Only a message that passed both checks gets here; the loading state is set
                    // before the view model call.
                    homeFragment3.setMessageBoardLoading(true);
                    ((HomeViewModel) homeFragment3.getViewModel()).submitHomeMessageBoard(message);
                }
                return;
            case 16:
                HomeRescuerTeamMapBean homeRescuerTeamMapBean = (HomeRescuerTeamMapBean) target;
                HomeFragment homeFragment4 = (HomeFragment) payload;
                int id = homeRescuerTeamMapBean.getId();
                // An id of zero or below shows a toast and leaves the dialog open; only a positive
                // id dismisses it and navigates to the rescue team.
                if (id <= 0) {
                    homeFragment4.showToast(homeFragment4.getString(R.string.home_rescuer_team_id_missing));
                    return;
                }
                homeFragment4.dismissSosDialog();
                AppNavigator appNavigator = homeFragment4.getAppNavigator();
                Context requireContext2 = homeFragment4.requireContext();
                appNavigator.openRescueTeam(requireContext2, id);
                return;
            case 17:
                HomeOfficialRouteRecommendAdapter homeOfficialRouteRecommendAdapter = (HomeOfficialRouteRecommendAdapter) target;
                HomeOfficialRoutePlanItemBean route = (HomeOfficialRoutePlanItemBean) payload;
                Function1 routeListener = homeOfficialRouteRecommendAdapter.getOnItemClick();
                if (routeListener != null) {
                    routeListener.invoke(route);
                    return;
                }
                return;
            case 18:
                InformationViewActivity informationViewActivity = (InformationViewActivity) target;
                String imageUrl = (String) payload;
                // A null URL is passed to the preview intent as the empty string.
                informationViewActivity.startActivity(ReportingImagePreviewActivity.Companion.createIntent(informationViewActivity, imageUrl != null ? imageUrl : str));
                return;
            case 19:
                MineBannerAdapter mineBannerAdapter = (MineBannerAdapter) target;
                MineBannerItemBean item6 = (MineBannerItemBean) payload;
                // Kinds 19, 20 and 21 also call their adapter's callback unguarded, so it must be
                // set before clicks arrive.
                mineBannerAdapter.getOnItemClick().invoke(item6);
                return;
            case 20:
                MineOfflineCityAdapter mineOfflineCityAdapter = (MineOfflineCityAdapter) target;
                MapOfflineRegion region = (MapOfflineRegion) payload;
                mineOfflineCityAdapter.getOnDownloadClick().invoke(region);
                return;
            case 21:
                MineOfflineDownloadAdapter mineOfflineDownloadAdapter = (MineOfflineDownloadAdapter) target;
                MapOfflineRegion region2 = (MapOfflineRegion) payload;
                mineOfflineDownloadAdapter.getOnDownloadClick().invoke(region2);
                return;
            case 22:
                BaseVmActivity baseVmActivity = (MineProfileSettingsActivity) target;
                EditText editText = (EditText) payload;
                MineProfileSettingsViewModel mineProfileSettingsViewModel = (MineProfileSettingsViewModel) baseVmActivity.getViewModel();
                Editable text4 = editText.getText();
                String recommendUid = text4 != null ? text4.toString() : null;
                // The text is stored as typed, without trimming, and null text becomes empty.
                mineProfileSettingsViewModel.setRecommendUid(recommendUid != null ? recommendUid : str);
                return;
            case 23:
                Function1 inputListener = (Function1) target;
                EditText editText2 = (EditText) payload;
                Editable text5 = editText2.getText();
                String input = text5 != null ? text5.toString() : null;
                // Passes the raw, untrimmed text of the payload EditText to the callback held as
                // target.
                inputListener.invoke(input != null ? input : str);
                return;
            case 24:
                MyJiuYuanTeamMemberAdapter myJiuYuanTeamMemberAdapter = (MyJiuYuanTeamMemberAdapter) target;
                RescuerTeamIndexBean.MemberBean item7 = (RescuerTeamIndexBean.MemberBean) payload;
                Function1 memberListener = myJiuYuanTeamMemberAdapter.getListener();
                if (memberListener != null) {
                    memberListener.invoke(item7);
                    return;
                }
                return;
            case 25:
                ViewBindingQuickAdapter personAdapter = (PersonVerificationAdapter) target;
                CheckOrgListItemBean item8 = (CheckOrgListItemBean) payload;
                Function1 personListener = personAdapter.getListener();
                if (personListener != null) {
                    personListener.invoke(item8);
                    return;
                }
                return;
            case 26:
                ReportingAddPersonnelActivity personnelActivity = (ReportingAddPersonnelActivity) target;
                RadioButton radioButton = (RadioButton) payload;
                // Maps each button to whether this activity treats it as checked; a button with no
                // entry counts as unchecked.
                LinkedHashMap linkedHashMap = personnelActivity.getRadioStates();
                Boolean bool = (Boolean) linkedHashMap.get(radioButton);
                // A second tap on a checked button clears the selection
                if (bool != null ? bool.booleanValue() : false) {
                    radioButton.setChecked(false);
                    linkedHashMap.put(radioButton, Boolean.FALSE);
                    return;
                } else {
                    // A button that is unchecked or has no entry is handed to selectRadio.
                    personnelActivity.selectRadio(radioButton);
                    return;
                }
            case 27:
                ReportingDraftAdapter reportingDraftAdapter = (ReportingDraftAdapter) target;
                DraftListItemBean draftListItemBean = (DraftListItemBean) payload;
                // Draft and vehicle adapters expose listeners of dedicated types rather than
                // Function1; each is skipped when null.
                AdventureRecordMenuHandler adventureRecordMenuHandler = reportingDraftAdapter.getItemListener();
                if (adventureRecordMenuHandler != null) {
                    adventureRecordMenuHandler.invoke(draftListItemBean);
                    return;
                }
                return;
            case 28:
                ReportingVehicleListAdapter reportingVehicleListAdapter = (ReportingVehicleListAdapter) target;
                ReportingCarItemBean reportingCarItemBean = (ReportingCarItemBean) payload;
                ReportingVehicleItemAction reportingVehicleItemAction = reportingVehicleListAdapter.getItemListener();
                if (reportingVehicleItemAction != null) {
                    reportingVehicleItemAction.invoke(reportingCarItemBean);
                    return;
                }
                return;
            default:
                // Reached by any kind not matched above, not only by 29.
                RescueTaskAdapter rescueTaskAdapter = (RescueTaskAdapter) target;
                MineRescueItemBean mineRescueItemBean = (MineRescueItemBean) payload;
                Function1 rescueListener = rescueTaskAdapter.getItemClickListener();
                if (rescueListener != null) {
                    rescueListener.invoke(mineRescueItemBean);
                    return;
                }
                return;
        }
    }
}
