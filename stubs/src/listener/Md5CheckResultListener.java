// Stand-in for UpdateAppUtils: the MD5 check callback. The stand-in checks no MD5 and never calls it.
package listener;

public interface Md5CheckResultListener {
    void onResult(boolean result);
}
