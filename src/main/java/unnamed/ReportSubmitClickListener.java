/*
 * Click handler for ReportingReviewDialogFragment. Modes 0 and 1 just dismiss the dialog. Any
 * other mode is the submit button: it checks that no upload is running, that the "code" argument
 * is present and that the trimmed comment is not blank. It then works out the result key and sends
 * a bundle of the comment and the non-blank photo paths to the parent fragment manager before
 * dismissing. Each failed check shows a toast and returns without sending anything.
 */
package unnamed;

import android.os.Bundle;
import android.text.Editable;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import cn.solmeza.tanxian.app.ui.dialog.ReportingReviewDialogFragment;

import java.util.ArrayList;

import kotlin.text.StringsKt;

public final class ReportSubmitClickListener implements View.OnClickListener
{
    public final int mode;
    public final ReportingReviewDialogFragment fragment;

    public ReportSubmitClickListener(final ReportingReviewDialogFragment fragment, final int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(final View clickHandler) {
        switch (this.mode) {
            default: {
                // Either condition blocks the submit. A pending upload URI alone counts, even
                // while the uploading flag is false.
                if (this.fragment.uploading || this.fragment.pendingUploadUri != null) {
                    this.fragment.showToast("图片上传中，请稍候");
                    break;
                }
                String code = this.fragment.requireArguments().getString("code");
                if (code == null) {
                    code = "";
                }
                // A missing code becomes "" first, so null and blank codes are both rejected the
                // same way.
                if (StringsKt.isBlank(code)) {
                    this.fragment.showToast("缺少报备编号");
                    break;
                }
                final Editable text = this.fragment.getBinding().commentInput.getText();
                String s2;
                final String s;
                // A null Editable becomes "", and text is trimmed. So "  ok " is sent as "ok", and
                // input made only of spaces is rejected.
                if (text != null && (s = text.toString()) != null) {
                    s2 = StringsKt.trim(s).toString();
                }
                else {
                    s2 = null;
                }
                if (s2 == null) {
                    s2 = "";
                }
                if (StringsKt.isBlank(s2)) {
                    this.fragment.showToast("请输入核验意见");
                    break;
                }
                // An explicit result_key argument wins. Only when it is missing or blank is the
                // key built from entity_type (default 1), pid (default 0) and the code.
                final String string2 = this.fragment.requireArguments().getString("result_key");
                String buildResultKey;
                if (string2 == null) {
                    buildResultKey = "";
                }
                else {
                    buildResultKey = string2;
                }
                if (StringsKt.isBlank(buildResultKey)) {
                    buildResultKey = ReportingReviewDialogFragment.Companion.buildResultKey(this.fragment.requireArguments().getInt("entity_type", 1), this.fragment.requireArguments().getInt("pid", 0), code);
                }
                final FragmentManager parentFragmentManager = this.fragment.getParentFragmentManager();
                final Bundle bundle = new Bundle();
                bundle.putString("comment", s2);
                final ArrayList<String> photos = this.fragment.photos;
                final ArrayList<String> images = new ArrayList<>();
                // Photo paths keep their order and blank entries are dropped. For example, ["a",
                // "", "b"] is sent as ["a", "b"]. An empty photo list sends an empty list, never
                // null.
                for (int i = 0; i < photos.size(); i++) {
                    final String photo = photos.get(i);
                    if (!StringsKt.isBlank(photo)) {
                        images.add(photo);
                    }
                }
                // The bundle gets a copy, so later edits to the fragment's photos list do not
                // reach the sent result.
                bundle.putStringArrayList("images", new ArrayList<>(images));
                // The result is set before dismiss, under the same key the listener on the parent
                // fragment manager has to use to receive it.
                parentFragmentManager.setFragmentResult(buildResultKey, bundle);
                this.fragment.dismiss();
                break;
            }
            // Modes 0 and 1 behave the same: close without sending a result.
            case 1: {
                this.fragment.dismiss();
                break;
            }
            case 0: {
                this.fragment.dismiss();
                break;
            }
        }
    }
}
