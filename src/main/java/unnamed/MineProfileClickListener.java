/*
 * Handles the taps on the profile settings screen, where one listener class serves many views and
 * the action number given at construction picks the branch. Most branches call straight into the
 * activity, while three build their own sheets: an identity details sheet, a recommender entry
 * sheet and a phone sheet. The activity's commonDialog field is shared state: action 5 stores the
 * phone sheet there, and actions 3 and 4, attached to that sheet's close icon and its text button,
 * dismiss whatever it holds. Actions 0 and 6, 7 and 8, and 10 and 11 run the same activity method
 * in pairs.
 */
package unnamed;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.InputFilter;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialog;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import cn.solmeza.tanxian.app.ui.activity.mine.MineAuthActivity;
import cn.solmeza.tanxian.app.ui.activity.mine.MineProfileSettingsActivity;
import cn.solmeza.tanxian.app.ui.activity.mine.PhoneBindActivity;
import cn.solmeza.tanxian.baselib.ui.dialog.CommonBottomSheetDialog;
import cn.solmeza.tanxian.baselib.ui.dialog.CommonDialogs;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import kotlin.text.StringsKt;

public final class MineProfileClickListener implements View.OnClickListener {
    /**
     * Branch selector; values 0 to 11 have their own case and any other value opens the remark
     * input dialog.
     */
    public final int action;
    public final MineProfileSettingsActivity activity;

    public MineProfileClickListener(MineProfileSettingsActivity mineProfileSettingsActivity, int i) {
        this.action = i;
        this.activity = mineProfileSettingsActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                this.activity.launchAvatarPicker();
                return;
            case 1:
                MineProfileSettingsActivity mineProfileSettingsActivity = this.activity;
                // When identity checks are done, a bottom sheet summarizing them is built in code;
                // otherwise the tap goes to MineAuthActivity instead.
                if (mineProfileSettingsActivity.getUiState().getAuthCompleted()) {
                    BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(mineProfileSettingsActivity);
                    LinearLayout createSheetContainer = mineProfileSettingsActivity.createSheetContainer();
                    createSheetContainer.addView(mineProfileSettingsActivity.createSheetHeader("\u8ba4\u8bc1\u4fe1\u606f", bottomSheetDialog));
                    LinearLayout linearLayout = new LinearLayout(mineProfileSettingsActivity);
                    // Gravity 17 centres the two action items, orientation 0 lays them side by
                    // side, and the blank view between them is 70 dp wide and 1 px tall, serving
                    // only as a spacer.
                    linearLayout.setGravity(17);
                    linearLayout.setOrientation(0);
                    linearLayout.addView(mineProfileSettingsActivity.createActionItem(2131755189, "\u5b9e\u540d\u8ba4\u8bc1"));
                    View view2 = new View(mineProfileSettingsActivity);
                    linearLayout.addView(view2, new LinearLayout.LayoutParams(mineProfileSettingsActivity.dp(70), 1));
                    linearLayout.addView(mineProfileSettingsActivity.createActionItem(2131755190, "\u5b9e\u4eba\u8ba4\u8bc1"));
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-1, -2);
                    layoutParams.topMargin = mineProfileSettingsActivity.dp(46);
                    layoutParams.bottomMargin = mineProfileSettingsActivity.dp(42);
                    createSheetContainer.addView(linearLayout, layoutParams);
                    LinearLayout linearLayout2 = new LinearLayout(mineProfileSettingsActivity);
                    linearLayout2.setGravity(16);
                    linearLayout2.setOrientation(0);
                    MineProfileSettingsActivity mineProfileSettingsActivity2 = this.activity;
                    // The label row takes all spare width through weight 1 on a zero-width layout,
                    // pushing the badge after it to the end of the row; the badge has white text
                    // on a rounded blue background 28 dp high.
                    linearLayout2.addView(mineProfileSettingsActivity2.createTextView(17, Color.parseColor("#333333"), 0, "\u4e2a\u4eba\u8ba4\u8bc1"), new LinearLayout.LayoutParams(0, -2, 1.0f));
                    TextView createTextView = this.activity.createTextView(14, -1, 0, "\u5df2\u5b9e\u4eba\u8ba4\u8bc1");
                    createTextView.setGravity(17);
                    createTextView.setPadding(this.activity.dp(10), 0, this.activity.dp(10), 0);
                    createTextView.setBackground(MineProfileSettingsActivity.createRoundedBackground(Color.parseColor("#2357E9"), this.activity.dp(4)));
                    linearLayout2.addView(createTextView, new LinearLayout.LayoutParams(-2, this.activity.dp(28)));
                    createSheetContainer.addView(linearLayout2, new LinearLayout.LayoutParams(-1, this.activity.dp(46)));
                    String realName = mineProfileSettingsActivity.getUiState().getRealName();
                    String str = "--";
                    // Only the first character of the name is shown, the rest is masked
                    String mosaicName = StringsKt.isBlank(realName) ? "--" : realName.length() == 1 ? realName : StringsKt.take(realName, 1).concat("*");
                    createSheetContainer.addView(mineProfileSettingsActivity.createLabeledRow("\u59d3\u540d", mosaicName));
                    createSheetContainer.addView(mineProfileSettingsActivity.createLabeledRow("\u8bc1\u4ef6\u7c7b\u578b", "\u8eab\u4efd\u8bc1"));
                    // A blank ID number and a blank verification time fall back to the same "--"
                    // placeholder as the name.
                    String str2 = mineProfileSettingsActivity.getUiState().getCardIdNew();
                    if (!StringsKt.isBlank(str2)) {
                        str = str2;
                    }
                    createSheetContainer.addView(mineProfileSettingsActivity.createLabeledRow("\u8bc1\u4ef6\u53f7\u7801", str));
                    String str3 = mineProfileSettingsActivity.getUiState().getAuthRealTime();
                    createSheetContainer.addView(mineProfileSettingsActivity.createLabeledRow("\u8ba4\u8bc1\u65f6\u95f4", !StringsKt.isBlank(str3) ? str3 : "--"));
                    MineProfileSettingsActivity.showBottomSheet(bottomSheetDialog, createSheetContainer);
                    return;
                }
                mineProfileSettingsActivity.startActivity(new Intent(mineProfileSettingsActivity, (Class<?>) MineAuthActivity.class));
                return;
            case 2:
                MineProfileSettingsActivity profileActivity = this.activity;
                // When spreadUid is non-zero only a toast appears and no entry sheet is built.
                if (profileActivity.getUiState().getSpreadUid() != 0) {
                    profileActivity.showToast(profileActivity.getString(2131952451));
                    return;
                }
                BottomSheetDialog recommendSheet = new BottomSheetDialog(profileActivity);
                LinearLayout recommendContainer = profileActivity.createSheetContainer();
                recommendContainer.addView(profileActivity.createSheetHeader(profileActivity.getString(2131952450), recommendSheet));
                EditText recommendInput = profileActivity.createInputField(profileActivity.getString(2131952457), false);
                // Input type 2 is a number-only keyboard, and the length filter stops text beyond
                // 10 characters, matching the "/10" in the counter.
                recommendInput.setInputType(2);
                recommendInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(10)});
                recommendInput.setText(profileActivity.getUiState().getRecommendText());
                // The saved recommend text is loaded first, then the cursor is placed at its end;
                // a null text counts as length 0.
                CharSequence currentText = recommendInput.getText();
                recommendInput.setSelection(currentText != null ? currentText.length() : 0);
                CharSequence currentText2 = recommendInput.getText();
                // The counter starts as current length over 10, so a saved text of 6 characters
                // shows "6/10"; RecommendCounterWatcher is given the same counter view to update
                // as the text changes.
                String counterText = (currentText2 != null ? currentText2.length() : 0) + "/10";
                TextView counterView = profileActivity.createTextView(15, Color.parseColor("#999999"), 0, counterText);
                LinearLayout inputRow = new LinearLayout(profileActivity);
                inputRow.setOrientation(0);
                inputRow.setGravity(16);
                LinearLayout.LayoutParams rowParams = new LinearLayout.LayoutParams(-1, profileActivity.dp(48));
                rowParams.topMargin = profileActivity.dp(42);
                inputRow.setLayoutParams(rowParams);
                inputRow.addView(profileActivity.createTextView(16, Color.parseColor("#333333"), 0, profileActivity.getString(2131952453)), new LinearLayout.LayoutParams(profileActivity.dp(84), -2));
                FrameLayout inputFrame = new FrameLayout(profileActivity);
                int strokeColor = Color.parseColor("#E5E5E5");
                GradientDrawable frameBackground = MineProfileSettingsActivity.createRoundedBackground(-1, 0);
                frameBackground.setStroke(profileActivity.dp(1), strokeColor);
                inputFrame.setBackground(frameBackground);
                inputFrame.setPadding(profileActivity.dp(12), 0, profileActivity.dp(12), 0);
                FrameLayout.LayoutParams inputParams = new FrameLayout.LayoutParams(-1, -1);
                // The 52 dp right margin keeps the input clear of the counter, which sits at the
                // end of the frame, centred vertically (gravity 8388629).
                inputParams.rightMargin = profileActivity.dp(52);
                inputFrame.addView(recommendInput, inputParams);
                inputFrame.addView(counterView, new FrameLayout.LayoutParams(-2, -2, 8388629));
                inputRow.addView(inputFrame, new LinearLayout.LayoutParams(0, -1, 1.0f));
                recommendContainer.addView(inputRow);
                TextView tipView = profileActivity.createTextView(15, Color.parseColor("#999999"), 0, profileActivity.getString(2131952452));
                LinearLayout.LayoutParams tipParams = new LinearLayout.LayoutParams(-1, -2);
                tipParams.topMargin = profileActivity.dp(18);
                recommendContainer.addView(tipView, tipParams);
                recommendInput.addTextChangedListener(new MineProfileSettingsActivity.RecommendCounterWatcher(counterView));
                View submitButton = profileActivity.createSubmitButton("\u63d0\u4ea4");
                LinearLayout.LayoutParams submitParams = new LinearLayout.LayoutParams(-1, profileActivity.dp(48));
                submitParams.topMargin = profileActivity.dp(52);
                recommendContainer.addView(submitButton, submitParams);
                // Submission is handed to ClickActionHandler with action 22 together with the
                // activity and the input field itself.
                submitButton.setOnClickListener(new ClickActionHandler(22, profileActivity, recommendInput));
                // The sheet is stored in recommendDialog before it is shown, and
                // BottomSheetDismissListener with action 2 gets both activity and sheet for the
                // dismiss.
                profileActivity.recommendDialog = recommendSheet;
                recommendSheet.setOnDismissListener(new BottomSheetDismissListener(profileActivity, recommendSheet, 2));
                MineProfileSettingsActivity.showBottomSheet(recommendSheet, recommendContainer);
                // Focus and the soft keyboard are requested 200 ms later via the input's message
                // queue, after showBottomSheet has been called; flag 1 is SHOW_IMPLICIT, and
                // nothing happens if no InputMethodManager is returned.
                recommendInput.postDelayed(() -> {
                    recommendInput.requestFocus();
                    InputMethodManager input = (InputMethodManager) profileActivity.getSystemService("input_method");
                    if (input != null) {
                        input.showSoftInput(recommendInput, 1);
                    }
                }, 200L);
                return;
            case 3:
                AppCompatDialog trackedDialog = this.activity.commonDialog;
                if (trackedDialog != null) {
                    trackedDialog.dismiss();
                }
                return;
            case 4:
                AppCompatDialog trackedDialog2 = this.activity.commonDialog;
                if (trackedDialog2 != null) {
                    trackedDialog2.dismiss();
                }
                this.activity.startActivity(new Intent(this.activity, (Class<?>) PhoneBindActivity.class));
                return;
            case 5:
                MineProfileSettingsActivity mineProfileSettingsActivity3 = this.activity;
                Dialog shownDialog = mineProfileSettingsActivity3.commonDialog;
                // A new phone sheet is built only when no tracked dialog is showing, so repeated
                // taps do not stack sheets.
                if (shownDialog == null || !shownDialog.isShowing()) {
                    View inflated = mineProfileSettingsActivity3.getLayoutInflater().inflate(2131558565, null, false);
                    ConstraintLayout constraintLayout = (ConstraintLayout) inflated;
                    // i6 always holds the ID being checked, so if a required child is missing the
                    // thrown NullPointerException names that resource; the two middle TextViews
                    // are only checked for presence and not used.
                    int i6 = 2131362543;
                    ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflated, 2131362543);
                    if (imageView != null) {
                        i6 = 2131364073;
                        TextView textView = (TextView) ViewBindings.findChildViewById(inflated, 2131364073);
                        if (textView != null) {
                            i6 = 2131364074;
                            if ((TextView) ViewBindings.findChildViewById(inflated, 2131364074) != null) {
                                i6 = 2131364075;
                                if ((TextView) ViewBindings.findChildViewById(inflated, 2131364075) != null) {
                                    i6 = 2131364076;
                                    TextView textView4 = (TextView) ViewBindings.findChildViewById(inflated, 2131364076);
                                    if (textView4 != null) {
                                        String str4 = mineProfileSettingsActivity3.getUiState().getPhone();
                                        // With no phone on record a string resource is shown in
                                        // its place.
                                        String title = StringsKt.isBlank(str4) ? mineProfileSettingsActivity3.getString(2131952447) : str4;
                                        textView4.setText(title);
                                        // The icon gets action 3, which only dismisses the tracked
                                        // dialog, and the text gets action 4, which dismisses it
                                        // and opens PhoneBindActivity.
                                        imageView.setOnClickListener(new MineProfileClickListener(mineProfileSettingsActivity3, 3));
                                        textView.setOnClickListener(new MineProfileClickListener(mineProfileSettingsActivity3, 4));
                                        ConstraintLayout root = constraintLayout;
                                        CommonBottomSheetDialog showBottomSheet = CommonDialogs.INSTANCE.showBottomSheet(mineProfileSettingsActivity3, root, true, true);
                                        // The result is stored even when null, so commonDialog
                                        // then holds no sheet; DismissClearListener with action 5
                                        // is attached only to a non-null sheet.
                                        if (showBottomSheet != null) {
                                            showBottomSheet.setOnDismissListener(new DismissClearListener(mineProfileSettingsActivity3, 5));
                                        } else {
                                            showBottomSheet = null;
                                        }
                                        mineProfileSettingsActivity3.commonDialog = showBottomSheet;
                                        return;
                                    }
                                }
                            }
                        }
                    }
                    throw new NullPointerException("Missing required view with ID: ".concat(inflated.getResources().getResourceName(i6)));
                }
                return;
            case 6:
                this.activity.launchAvatarPicker();
                return;
            case 7:
                this.activity.openMiniProgram();
                return;
            case 8:
                this.activity.openMiniProgram();
                return;
            case 9:
                MineProfileSettingsActivity mineProfileSettingsActivity4 = this.activity;
                // The nickname dialog uses the same string for its first two arguments, the
                // current nickname as initial text, 10 and false, and ProfileSettingsStringAction
                // 0 receives the entered string.
                mineProfileSettingsActivity4.showInputDialog(mineProfileSettingsActivity4.getString(2131952440), mineProfileSettingsActivity4.getString(2131952440), mineProfileSettingsActivity4.getUiState().getNickname(), mineProfileSettingsActivity4.getString(2131952457), 10, false, "\u786e\u5b9a", new ProfileSettingsStringAction(mineProfileSettingsActivity4, 0));
                return;
            case 10:
                this.activity.showContactDialog();
                return;
            case 11:
                this.activity.showContactDialog();
                return;
            default:
                MineProfileSettingsActivity mineProfileSettingsActivity5 = this.activity;
                // The remark dialog passes an empty second argument, the current mark, 150 and
                // true, and routes the entered string to ProfileSettingsStringAction 1.
                mineProfileSettingsActivity5.showInputDialog(mineProfileSettingsActivity5.getString(2131952436), "", mineProfileSettingsActivity5.getUiState().getMark(), mineProfileSettingsActivity5.getString(2131952457), 150, true, "\u63d0\u4ea4", new ProfileSettingsStringAction(mineProfileSettingsActivity5, 1));
                return;
        }
    }
}
