/*
 * Turns the results of the media picker's activity launches into MediaPickerResult values sent
 * through the launcher's callback. One class serves every launch, and the action code says how to
 * read the untyped result. Code 0 is a permission grant, 1 a capture success flag, 2 a single
 * picked uri, 3 a picker ActivityResult, and anything else a crop ActivityResult. Successful picks
 * and captures continue in launcher.handleUri, while crop results finish the flow as Success,
 * Canceled or Failure.
 */
package unnamed;

import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import cn.solmeza.tanxian.baselib.ui.media.ImageCropResult;
import cn.solmeza.tanxian.baselib.ui.media.MediaImageOutputType;
import cn.solmeza.tanxian.baselib.ui.media.MediaImageSource;
import cn.solmeza.tanxian.baselib.ui.media.MediaPickerLauncher;
import cn.solmeza.tanxian.baselib.ui.media.MediaPickerResult;

import java.util.Objects;

import kotlin.Result;
import kotlin.jvm.functions.Function1;

public final class MediaPickerResultCallback implements ActivityResultCallback {
   public final int action;
   public final MediaPickerLauncher launcher;

   public MediaPickerResultCallback(MediaPickerLauncher launcher, int action) {
      this.action = action;
      this.launcher = launcher;
   }

   @Override
   public final void onActivityResult(Object result) {
      int action = this.action;
      // This single shared instance is sent whenever a branch ends with no usable result.
      MediaPickerResult.Canceled canceled = MediaPickerResult.Canceled.INSTANCE;
      String outputTypeName = null;
      // Only case 3 sets this, and if it is still null there the pick is reported as canceled.
      Uri pickedUri = null;
      MediaPickerLauncher launcher = this.launcher;
      switch (action) {
         case 0:
            // permission request result
            if ((Boolean) result) {
               launcher.onPermissionGranted();
            } else {
               // A denied permission is reported as a failure carrying a string resource message,
               // not as a cancel.
               Function1 callback = launcher.callback;
               String message = launcher.context.getString(2131951680);
               callback.invoke(new MediaPickerResult.Failure(Objects.requireNonNull(message)));
            }
            return;
         case 1: {
            // capture result, written to the pending uri
            boolean success = (Boolean) result;
            Uri captureUri = launcher.pendingUri;
            // The pending uri is cleared before the check, so this one result uses up the stored
            // target whether it succeeded or not.
            launcher.pendingUri = null;
            if (success && captureUri != null) {
               launcher.handleUri(captureUri);
            } else {
               Function1 callback = launcher.callback;
               String message = launcher.context.getString(2131951679);
               callback.invoke(new MediaPickerResult.Failure(Objects.requireNonNull(message)));
            }
            return;
         }
         case 2: {
            Uri uri = (Uri) result;
            if (uri == null) {
               launcher.callback.invoke(canceled);
            } else {
               launcher.handleUri(uri);
            }
            return;
         }
         case 3: {
            ActivityResult activityResult = (ActivityResult) result;
            Intent data = activityResult.getData();
            // -1 is Activity.RESULT_OK. Any other code skips to the cancel path below, so a picker
            // error is reported as canceled rather than as a failure.
            if (activityResult.getResultCode() == -1) {
               Uri dataUri;
               // A uri in the intent's data wins, and the clip data is checked only when that is
               // absent.
               if (data != null && (dataUri = data.getData()) != null) {
                  pickedUri = dataUri;
               } else if (data != null) {
                  // fall back to the first clip item
                  ClipData clipData = data.getClipData();
                  if (clipData != null) {
                     // An empty clip is treated like no clip, so getItemAt(0) is reached only when
                     // there is at least one item.
                     if (clipData.getItemCount() <= 0) {
                        clipData = null;
                     }
                     if (clipData != null) {
                        ClipData.Item item = clipData.getItemAt(0);
                        if (item != null) {
                           // Only the first item is taken, even when the clip holds several.
                           pickedUri = item.getUri();
                        }
                     }
                  }
               }
            }
            if (pickedUri == null) {
               launcher.callback.invoke(canceled);
            } else {
               launcher.handleUri(pickedUri);
            }
            return;
         }
         default: {
            // crop result
            Function1 callback = launcher.callback;
            ActivityResult activityResult = (ActivityResult) result;
            int resultCode = activityResult.getResultCode();
            Intent data = activityResult.getData();
            ImageCropResult.Canceled cropCanceled = ImageCropResult.Canceled.INSTANCE;
            Object cropResult;
            // The mapping is: -1 (RESULT_OK) is success, 0 (RESULT_CANCELED) is cancel, 21 is a
            // failure whose message may come from the ERROR_MESSAGE extra, and every other code is
            // a failure with the fixed default message.
            if (resultCode != -1) {
               if (resultCode != 0) {
                  String errorMessage = "\u56fe\u7247\u88c1\u526a\u5931\u8d25";
                  if (resultCode != 21) {
                     cropResult = new ImageCropResult.Failure("\u56fe\u7247\u88c1\u526a\u5931\u8d25");
                  } else {
                     if (data != null) {
                        String extraMessage = data.getStringExtra("baselib.extra.ERROR_MESSAGE");
                        // Without the extra, code 21 keeps the same default message as the other
                        // failing codes.
                        if (extraMessage != null) {
                           errorMessage = extraMessage;
                        }
                     }
                     cropResult = new ImageCropResult.Failure(errorMessage);
                  }
               } else {
                  cropResult = cropCanceled;
               }
            } else {
               String resultUriString;
               Uri croppedUri;
               // The RESULT_URI extra is preferred, and if it is missing the intent's own data uri
               // is used.
               if (data == null || (resultUriString = data.getStringExtra("baselib.extra.RESULT_URI")) == null
                       || (croppedUri = Uri.parse(resultUriString)) == null) {
                  if (data != null) {
                     croppedUri = data.getData();
                  } else {
                     croppedUri = null;
                  }
               }
               if (croppedUri == null) {
                  // Neither source gave a uri, so even a success code ends as a failure here.
                  cropResult = new ImageCropResult.Failure("\u88c1\u526a\u7ed3\u679c\u65e0\u6548");
               } else {
                  if (data != null) {
                     outputTypeName = data.getStringExtra("baselib.extra.OUTPUT_TYPE");
                  }
                  Object parsedType;
                  try {
                     // A missing or unrecognised type name makes valueOf throw. The throw is
                     // caught and becomes CROPPED below, so a crop success always carries a type.
                     parsedType = MediaImageOutputType.valueOf(outputTypeName == null ? "" : outputTypeName);
                  } catch (Throwable e) {
                     parsedType = new Result.Failure(e);
                  }
                  MediaImageOutputType fallbackType = MediaImageOutputType.CROPPED;
                  MediaImageOutputType outputType = (MediaImageOutputType) (parsedType instanceof Result.Failure ? fallbackType
                          : parsedType);
                  cropResult = new ImageCropResult.Success(croppedUri, outputType);
               }
            }
            // The crop outcome is translated into the picker's own result type, and successes gain
            // the launcher's image source.
            if (cropResult instanceof ImageCropResult.Success) {
               ImageCropResult.Success success = (ImageCropResult.Success) cropResult;
               Uri uri = success.uri;
               MediaImageSource source = launcher.imageSource;
               MediaImageOutputType successType = success.outputType;
               callback.invoke(new MediaPickerResult.Success(uri, source, successType));
            } else if (cropResult.equals(cropCanceled)) {
               callback.invoke(canceled);
            } else if (cropResult instanceof ImageCropResult.Failure) {
               String message = ((ImageCropResult.Failure) cropResult).message;
               callback.invoke(new MediaPickerResult.Failure(message));
            } else {
               ImageCropResultFallback.noMatchingBranch();
            }
            return;
         }
      }
   }
}
