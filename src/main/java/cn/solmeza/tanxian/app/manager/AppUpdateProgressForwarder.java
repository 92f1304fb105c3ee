/*
 * Adapts download progress callbacks to the producer scope of an update-state flow, and the gate
 * decides which updates go out. Both collaborators are fixed at construction and exposed as public
 * final fields.
 */
package cn.solmeza.tanxian.app.manager;

import cn.solmeza.tanxian.baselib.network.download.DownloadProgressListener;
import cn.solmeza.tanxian.baselib.network.upload.TransferProgress;

import kotlinx.coroutines.channels.ChannelsKt;
import kotlinx.coroutines.channels.ProducerScope;

// Passes download progress through the emission gate and sends what it lets through to the flow.
public final class AppUpdateProgressForwarder implements DownloadProgressListener {
    public final AppUpdateDownloadManager.AppUpdateProgressEmissionGate emissionGate;
    public final ProducerScope<? super AppUpdateDownloadState> producerScope;

    public AppUpdateProgressForwarder(AppUpdateDownloadManager.AppUpdateProgressEmissionGate emissionGate, ProducerScope<? super AppUpdateDownloadState> producerScope) {
        this.emissionGate = emissionGate;
        this.producerScope = producerScope;
    }

    @Override
    public void onProgress(TransferProgress transferProgress) {
        // Bytes transferred and content length go to the gate, which returns either a Progress
        // state or null.
        AppUpdateDownloadState.Progress gateProgress = this.emissionGate.gateProgress(transferProgress.getBytesTransferred(), transferProgress.getContentLength());
        // A null result means the gate held this update back, so nothing is passed to ChannelsKt.c
        // for that callback.
        if (gateProgress != null) {
            ChannelsKt.c(this.producerScope, gateProgress);
        }
    }
}
