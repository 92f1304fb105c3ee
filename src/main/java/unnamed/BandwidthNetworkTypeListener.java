/*
 * Handles network-type changes for a media3 DefaultBandwidthMeter by rewriting the meter's fields
 * while holding the meter's own lock. When a change is accepted, the type is stored in n and o is
 * filled once. Then i is called with the time elapsed since h and the old value of i, after which
 * h, i, k and j are reset and the sliding percentile f is emptied in place.
 */
package unnamed;

import android.content.Context;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import androidx.media3.common.util.NetworkTypeObserver;
import androidx.media3.exoplayer.upstream.DefaultBandwidthMeter;
import androidx.media3.exoplayer.upstream.SlidingPercentile;

import com.google.common.base.Ascii;

import java.util.Locale;

public final class BandwidthNetworkTypeListener implements NetworkTypeObserver.Listener {

    public final DefaultBandwidthMeter bandwidthMeter;

    public BandwidthNetworkTypeListener(DefaultBandwidthMeter defaultBandwidthMeter) {
        this.bandwidthMeter = defaultBandwidthMeter;
    }

    @Override
    public final void a(int networkType) {
        DefaultBandwidthMeter meter = this.bandwidthMeter;
        // Locking on the meter itself means these updates serialize with any other code that
        // synchronizes on the same meter.
        synchronized (meter) {
            int currentNetworkType = meter.n;
            // A type is accepted only while n is 0 or e is true. For example, with e false, a
            // first call with type 2 stores n = 2, and every later call is then ignored.
            if (currentNetworkType == 0 || meter.e) {
                // Repeating the current type does nothing once o has been set; if o is still null,
                // the same type is processed again.
                if (currentNetworkType == networkType && meter.o != null) {
                    return;
                }
                meter.n = networkType;
                // Types 0, 1 and 8 are stored in n but skip the lookup of o, the call to i and all
                // the resets below.
                if (networkType != 1 && networkType != 0 && networkType != 8) {
                    // 首次需要时确定国家代码：优先取网络国家码，否则取系统语言区域
                    if (meter.o == null) {
                        Context context = meter.a;
                        String countryCode;
                        TelephonyManager telephonyManager;
                        String networkCountryIso;
                        if (context != null
                                && (telephonyManager = (TelephonyManager) context.getSystemService("phone")) != null
                                && !TextUtils.isEmpty(networkCountryIso = telephonyManager.getNetworkCountryIso())) {
                            countryCode = Ascii.toUpperCase(networkCountryIso);
                        } else {
                            countryCode = Ascii.toUpperCase(Locale.getDefault().getCountry());
                        }
                        meter.o = countryCode;
                    }
                    meter.l = meter.h(networkType);
                    long nowMs = meter.d.d();
                    // The call receives the old h and the old i, so it has to stay ahead of the
                    // lines that overwrite them. When g is not positive, the elapsed time passed
                    // is 0.
                    meter.i(meter.g > 0 ? (int) (nowMs - meter.h) : 0, meter.i, meter.l);
                    meter.h = nowMs;
                    meter.i = 0L;
                    meter.k = 0L;
                    meter.j = 0L;
                    SlidingPercentile percentile = meter.f;
                    // Clearing b and resetting d, e and f empties the same SlidingPercentile
                    // object rather than replacing it.
                    percentile.b.clear();
                    percentile.d = -1;
                    percentile.e = 0;
                    percentile.f = 0;
                    return;
                }
                return;
            }
        }
    }

}
