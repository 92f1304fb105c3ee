/*
 * Five-argument Kotlin function that copies a locally recorded media file into a route's storage
 * and returns the stored path. It casts its arguments to a temp path, point id, point index, note
 * index and fallback extension, and returns blank or web paths untouched. Other paths get a file
 * name built from the indexes and the current time, and the copy is done by the view model's local
 * route store.
 */
package unnamed;

import cn.solmeza.tanxian.app.data.datasource.local.RoadBookLocalRouteStore;
import cn.solmeza.tanxian.app.ui.viewmodel.RoadBookRecordViewModel;

import java.io.File;
import java.io.Serializable;

import kotlin.io.FilesKt;
import kotlin.jvm.functions.Function5;
import kotlin.text.Regex;
import kotlin.text.StringsKt;

public final class SaveResourceFunction implements Function5<Object, Object, Object, Object, Serializable, Object> {
    public final RoadBookRecordViewModel viewModel;
    public final String routeId;

    public SaveResourceFunction(RoadBookRecordViewModel roadBookRecordViewModel, String routeId) {
        this.viewModel = roadBookRecordViewModel;
        this.routeId = routeId;
    }

    @Override // kotlin.jvm.functions.Function5
    public final Object invoke(Object tempPathValue, Object pointIdValue, Object pointIndexValue, Object noteIndexValue, Serializable extensionValue) {
        String tempPath = (String) tempPathValue;
        String pointId = (String) pointIdValue;
        int pointIndex = (Integer) pointIndexValue;
        int noteIndex = (Integer) noteIndexValue;
        String defaultExtension = (String) extensionValue;
        if (StringsKt.isBlank(tempPath) || StringsKt.startsWith(tempPath, "http://", false) || StringsKt.startsWith(tempPath, "https://", false)) {
            return tempPath;
        }
        String extension = FilesKt.getExtension(new File(tempPath));
        // A file with no extension, such as a temp path ending in "rec", takes the caller's
        // default extension instead.
        if (StringsKt.isBlank(extension)) {
            extension = defaultExtension;
        }
        RoadBookLocalRouteStore roadBookLocalRouteStore = this.viewModel.getLocalRouteStore();
        long currentTimeMillis = System.currentTimeMillis();
        // E.g. point index 2, note index 0, time 123456 and extension jpg give
        // point_2_note_0_123456.jpg.
        String fileName = "point_" + pointIndex + "_note_" + noteIndex + "_" + currentTimeMillis + "." + extension;
        String savedPath = roadBookLocalRouteStore.copyRouteMedia(tempPath, this.routeId, pointId, fileName);
        // A null path from the store is reported through ExceptionThrower.throwIllegalState with
        // the temp path appended to the message.
        if (savedPath != null) {
            return savedPath;
        }
        ExceptionThrower.throwIllegalState("资源保存失败：".concat(tempPath));
        return null;
    }
}
