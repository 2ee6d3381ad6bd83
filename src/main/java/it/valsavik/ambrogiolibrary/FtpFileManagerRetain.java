package it.valsavik.ambrogiolibrary;

/**
 * Holds the resource download's file manager across configuration changes. The download now
 * lives in the FtpDownloadManager service, which outlives the screens, so there is nothing left
 * for it to hold.
 */
public class FtpFileManagerRetain {
}
