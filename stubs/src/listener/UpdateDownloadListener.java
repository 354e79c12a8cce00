// Stand-in for UpdateAppUtils: download progress of the new apk, reported on the main thread.
package listener;

public interface UpdateDownloadListener {
    void onStart();

    /** {@code progress} in percent. */
    void onDownload(int progress);

    void onFinish();

    void onError(Throwable t);
}
