/*
 * Comparator whose order depends on mode: 0 delegates to ActivitySummary.a on sample sections, 1
 * sorts integers by descending set-bit count, 2 sorts formats descending by field j, 3 sorts
 * integers ascending with -1 first, 4 sorts doubles ascending, and any other mode sorts cue infos
 * by field b.
 */
package unnamed;

import androidx.media3.common.Format;
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector;
import androidx.media3.extractor.text.webvtt.WebvttCueInfo;

import com.google.common.collect.Ordering;
import com.huawei.hms.hihealth.data.ActivitySummary;
import com.huawei.hms.hihealth.data.SampleSection;

import java.util.Comparator;

public final class SwitchComparator implements Comparator {
    public final int mode;

    public SwitchComparator(int mode) {
        this.mode = mode;
    }

    @Override
    public final int compare(Object left, Object right) {
        switch (this.mode) {
            case 0:
                return ActivitySummary.a((SampleSection) left, (SampleSection) right);
            case 1:
                // Right minus left gives descending order; compare(7, 4) is bitCount(4) -
                // bitCount(7) = 1 - 3 = -2, so 7 sorts first.
                return Integer.bitCount((Integer) right) - Integer.bitCount((Integer) left);
            case 2:
                return ((Format) right).j - ((Format) left).j;
            case 3: {
                Integer first = (Integer) left;
                Integer second = (Integer) right;
                Ordering ordering = DefaultTrackSelector.k;
                // -1 marks an unset value and sorts before any set value
                int result = -1;
                if (first.intValue() == -1) {
                    if (second.intValue() == -1) {
                        result = 0;
                    }
                } else {
                    // Two set values compare by difference, e.g. 3 against 5 gives -2, while a set
                    // value against -1 gives 1, which keeps -1 first.
                    result = second.intValue() == -1 ? 1 : first.intValue() - second.intValue();
                }
                return result;
            }
            case 4:
                return ((Double) left).compareTo((Double) right);
            default:
                return Long.compare(((WebvttCueInfo) left).b, ((WebvttCueInfo) right).b);
        }
    }
}
