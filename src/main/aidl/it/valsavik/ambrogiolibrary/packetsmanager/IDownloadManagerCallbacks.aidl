package it.valsavik.ambrogiolibrary.packetsmanager;

/** What the resource download tells the screen that waits for it. */
oneway interface IDownloadManagerCallbacks {
    void downloadCompleted(int progress, int total);
    void newReleaseNotesAvailable(String releaseNotes);
    void connectionError();
    void downloadManagerDone();
    void databaseCorrupted();
    void unsupportedProfile();
}
