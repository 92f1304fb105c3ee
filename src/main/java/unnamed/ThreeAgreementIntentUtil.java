/*
 * Reads the ThreeAgreementBean extra through the class-checked getSerializableExtra overload,
 * which exists only from Android API level 33.
 */
package unnamed;

import android.content.Intent;

import cn.solmeza.tanxian.app.data.model.ThreeAgreementBean;

import java.io.Serializable;

public abstract class ThreeAgreementIntentUtil {
    public static Serializable getSerializableAgreement(Intent intent) {
        return intent.getSerializableExtra("ThreeAgreementBean", ThreeAgreementBean.class);
    }
}
