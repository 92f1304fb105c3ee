/*
 * Shared click handler whose type code picks the job and fixes what its three untyped slots must
 * hold. Depending on the type, it: saves an emergency contact from two text fields; toggles a
 * group of radio buttons whose state is kept in a map; forwards an archived-route item click to
 * its adapter's callback; checks and saves an imprint note; or saves a road book's title, motion
 * type and content. Each branch casts first, second and third to the types it expects, so a
 * listener built with mismatched objects throws ClassCastException on click.
 */
package unnamed;

import android.text.Editable;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;

import cn.solmeza.tanxian.app.R;
import cn.solmeza.tanxian.app.data.model.RoadBookLocalRouteNoteBean;
import cn.solmeza.tanxian.app.data.model.RoadBookMineRouteBean;
import cn.solmeza.tanxian.app.data.model.RoadBookMotionTypeBean;
import cn.solmeza.tanxian.app.databinding.DialogRoadBookEditContentBinding;
import cn.solmeza.tanxian.app.databinding.DialogRoadBookEditImprintBinding;
import cn.solmeza.tanxian.app.ui.activity.ReportingAddVehicleActivity;
import cn.solmeza.tanxian.app.ui.activity.RoadBookUnpublishedRouteEditActivity;
import cn.solmeza.tanxian.app.ui.activity.mine.MineProfileSettingsActivity;
import cn.solmeza.tanxian.app.ui.adapter.MineRouteArchiveClickAction;
import cn.solmeza.tanxian.app.ui.adapter.RoadBookMineRouteAdapter;
import cn.solmeza.tanxian.app.ui.viewmodel.MineProfileSettingsViewModel;
import cn.solmeza.tanxian.app.ui.viewmodel.RoadBookUnpublishedRouteEditUiState;
import cn.solmeza.tanxian.app.ui.viewmodel.RoadBookUnpublishedRouteEditViewModel;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Map;

import kotlin.jvm.functions.Function2;
import kotlin.text.StringsKt;
import cn.solmeza.tanxian.baselib.ui.BaseVmActivity;

public final class DispatchClickListener implements View.OnClickListener {
    public final int type;
    /**
     * What first, second and third hold depends on type; the casts at the top of each branch in
     * onClick give the expected classes.
     */
    public final Object first;
    public final Object second;
    public final Object third;

    /**
     * Builds the radio toggle listener with type fixed at 1. The activity argument is not stored;
     * the map becomes first, the clicked button second and the whole button list third.
     */
    public DispatchClickListener(Map map, RadioButton radioButton, ReportingAddVehicleActivity activity, List list) {
        this.type = 1;
        this.first = map;
        this.second = radioButton;
        this.third = list;
    }

    /**
     * The caller must pass objects that match the casts of the chosen branch. For example, type 0
     * needs the settings activity and then two EditTexts.
     */
    public DispatchClickListener(Object first, int i, Object second, Object third) {
        this.type = i;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final void onClick(View view) {
        int type = this.type;
        Object third = this.third;
        Object second = this.second;
        Object first = this.first;
        // Scratch holder for the branches that read a second text field. It stays null unless that
        // field's text is read, and each branch turns a null into an empty string before use.
        String value = null;
        switch (type) {
            case 0: {
                MineProfileSettingsActivity mineProfileSettingsActivity = (MineProfileSettingsActivity) first;
                EditText editText = (EditText) second;
                EditText editText2 = (EditText) third;
                // The view model comes from the base activity and is cast to the settings view
                // model, so the activity must have been set up with that view model type.
                MineProfileSettingsViewModel mineProfileSettingsViewModel = (MineProfileSettingsViewModel) ((BaseVmActivity) mineProfileSettingsActivity).getViewModel();
                Editable text2 = editText.getText();
                String firstValue;
                // A null Editable or a null toString result becomes an empty string, so
                // saveEmergencyContact never gets a null for either value.
                if (text2 == null || (firstValue = text2.toString()) == null) {
                    firstValue = "";
                }
                Editable text3 = editText2.getText();
                if (text3 != null) {
                    value = text3.toString();
                }
                mineProfileSettingsViewModel.saveEmergencyContact(firstValue, value != null ? value : "");
                return;
            }
            case 1: {
                Map map = (Map) first;
                RadioButton radioButton = (RadioButton) second;
                List list = (List) third;
                // A button that is missing from the map counts as unchecked.
                Boolean bool = (Boolean) map.get(radioButton);
                boolean checked = bool != null ? bool.booleanValue() : false;
                // Clicking a button that is already checked unchecks it and records false. The
                // group can therefore end with no selection at all.
                if (checked) {
                    radioButton.setChecked(false);
                    map.put(radioButton, false);
                    return;
                } else {
                    // The same step as the activity's selectRadio: only the clicked button ends checked.
                    for (Object button : list) {
                        ((RadioButton) button).setChecked(button == radioButton);
                        // The loop compares buttons by identity and keeps the map in step with
                        // setChecked. For example, with buttons A, B and C and a click on
                        // unchecked B, the map ends as A=false, B=true, C=false.
                        map.put(button, button == radioButton);
                    }
                    return;
                }
            }
            case 2: {
                RoadBookMineRouteAdapter adapter = (RoadBookMineRouteAdapter) first;
                RoadBookMineRouteBean roadBookMineRouteBean = (RoadBookMineRouteBean) second;
                MineRouteArchiveClickAction mineRouteArchiveClickAction = (MineRouteArchiveClickAction) third;
                // The callback is read at click time. If it is null, the click does nothing;
                // otherwise the route bean and the archive action given at construction are passed
                // on unchanged.
                Function2 function2 = adapter.getOnItemClick();
                if (function2 != null) {
                    function2.invoke(roadBookMineRouteBean, mineRouteArchiveClickAction);
                    return;
                } else {
                    return;
                }
            }
            case 3: {
                DialogRoadBookEditImprintBinding binding = (DialogRoadBookEditImprintBinding) first;
                RoadBookUnpublishedRouteEditActivity roadBookUnpublishedRouteEditActivity = (RoadBookUnpublishedRouteEditActivity) second;
                RoadBookLocalRouteNoteBean routeNoteBean = (RoadBookLocalRouteNoteBean) third;
                SimpleDateFormat simpleDateFormat = RoadBookUnpublishedRouteEditActivity.UTC_FORMAT;
                Editable text4 = binding.edtImprint.getText();
                if (text4 != null) {
                    value = text4.toString();
                }
                // The text is trimmed, so input of only spaces counts as blank; a null Editable
                // becomes an empty string.
                String imprint = StringsKt.trim(value == null ? "" : value).toString();
                roadBookUnpublishedRouteEditActivity.getClass();
                // An imprint with no images, video, audio or text is rejected
                String images = routeNoteBean.getImg();
                // Rejection needs all four to be blank: the note's image, video and audio fields,
                // each null treated as empty, plus the trimmed text. So a note with an image but
                // no text is still saved, with an empty imprint.
                if (StringsKt.isBlank(images == null ? "" : images)) {
                    String video = routeNoteBean.getVideo();
                    if (StringsKt.isBlank(video == null ? "" : video)) {
                        String audio = routeNoteBean.getAudio();
                        if (StringsKt.isBlank(audio != null ? audio : "") && StringsKt.isBlank(imprint)) {
                            // On rejection only a toast is shown and saveImprintText is not
                            // called.
                            roadBookUnpublishedRouteEditActivity.showToast(roadBookUnpublishedRouteEditActivity.getString(R.string.mine_archive_imprint_empty_tip));
                            return;
                        }
                    }
                }
                ((RoadBookUnpublishedRouteEditViewModel) roadBookUnpublishedRouteEditActivity.getViewModel()).saveImprintText(routeNoteBean, imprint);
                return;
            }
            default: {
                RoadBookUnpublishedRouteEditActivity roadBookUnpublishedRouteEditActivity2 = (RoadBookUnpublishedRouteEditActivity) first;
                RoadBookUnpublishedRouteEditUiState roadBookUnpublishedRouteEditUiState = (RoadBookUnpublishedRouteEditUiState) second;
                DialogRoadBookEditContentBinding binding2 = (DialogRoadBookEditContentBinding) third;
                RoadBookMotionTypeBean roadBookMotionTypeBean = roadBookUnpublishedRouteEditActivity2.getMotionType();
                // If the activity has no motion type chosen, one is built from the UI state. The
                // category id is turned into a string, the category name is taken as is, and the
                // last two fields are empty.
                if (roadBookMotionTypeBean == null) {
                    roadBookMotionTypeBean = new RoadBookMotionTypeBean(String.valueOf(roadBookUnpublishedRouteEditUiState.getCate()), roadBookUnpublishedRouteEditUiState.getCateName(), "", "");
                }
                RoadBookUnpublishedRouteEditViewModel roadBookUnpublishedRouteEditViewModel2 = (RoadBookUnpublishedRouteEditViewModel) roadBookUnpublishedRouteEditActivity2.getViewModel();
                Editable text7 = binding2.titleInput.getText();
                String title;
                if (text7 != null) {
                    title = text7.toString();
                } else {
                    title = null;
                }
                // A null title becomes an empty string, and the content below gets the same
                // treatment before saveMetadata.
                if (title == null) {
                    title = "";
                }
                Editable text8 = binding2.contentInput.getText();
                if (text8 != null) {
                    value = text8.toString();
                }
                roadBookUnpublishedRouteEditViewModel2.saveMetadata(title, roadBookMotionTypeBean, value != null ? value : "");
                return;
            }
        }
    }
}
