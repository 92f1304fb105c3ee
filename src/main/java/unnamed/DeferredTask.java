/*
 * Holds one of three actions and runs it when invoke is called: handing a handshake's list and an
 * address field to the certificate pinner's chain cleaner, unregistering a network callback, or
 * reporting a permission outcome to a callback. The kind chosen at construction decides how owner,
 * first and second are cast, so callers must supply matching types.
 */
package unnamed;

import android.net.ConnectivityManager;

import cn.solmeza.tanxian.baselib.network.connectivity.DefaultNetworkConnectivityObserver$observe$1$callback$1;
import cn.solmeza.tanxian.baselib.permission.PermissionOutcome;

import java.util.List;
import java.util.Set;

import kotlin.Result;
import kotlin.Unit;
import kotlin.collections.EmptySet;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import okhttp3.Address;
import okhttp3.CertificatePinner;
import okhttp3.Handshake;
import okhttp3.internal.tls.CertificateChainCleaner;

public final class DeferredTask implements Function0 {

	public final int kind;

	public final Object owner;

	public final Object first;

	public final Object second;

	public DeferredTask(Object obj, int i, Object obj2, Object obj3) {
		this.kind = i;
		this.owner = obj;
		this.first = obj2;
		this.second = obj3;
	}

	@Override // kotlin.jvm.functions.Function0
	public final Object invoke() {
		Unit unit = Unit.INSTANCE;
		// Branch 0 treats owner as the pinner, branch 1 does not use it, and the default casts it
		// to the callback.
		Object obj = this.owner;
		Object obj2 = this.second;
		Object obj3 = this.first;
		switch (this.kind) {
			case 0:
				CertificateChainCleaner certificateChainCleaner = ((CertificatePinner) obj).b;
				// getClass() here throws NullPointerException before any other work if the pinner
				// holds no cleaner.
				certificateChainCleaner.getClass();
				List list = ((Handshake) obj3).a();
				return certificateChainCleaner.a(((Address) obj2).h.d, list);
			case 1:
				ConnectivityManager connectivityManager = (ConnectivityManager) obj3;
				DefaultNetworkConnectivityObserver$observe$1$callback$1 callback = (DefaultNetworkConnectivityObserver$observe$1$callback$1) obj2;
				// Any Throwable from unregistering is caught, wrapped and then dropped, so this
				// branch still returns Unit.
				try {
					connectivityManager.unregisterNetworkCallback(callback);
				} catch (Throwable th) {
					new Result.Failure(th);
				}
				return unit;
			default:
				Function1 function1 = (Function1) obj;
				// The first two sets of the outcome come from first and second; the third is
				// always empty.
				function1.invoke(new PermissionOutcome((Set) obj3, (Set) obj2, EmptySet.INSTANCE));
				return unit;
		}
	}
}
