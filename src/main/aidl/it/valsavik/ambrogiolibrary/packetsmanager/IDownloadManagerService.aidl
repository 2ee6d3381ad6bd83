package it.valsavik.ambrogiolibrary.packetsmanager;

import it.valsavik.ambrogiolibrary.packetsmanager.IDownloadManagerCallbacks;

/** The resource download service: the first registered callback starts the download. */
interface IDownloadManagerService {
    void registerCallbacks(IDownloadManagerCallbacks cb);
    void unregisterCallbacks(IDownloadManagerCallbacks cb);
}
