/*
 * Contract for a download that starts from a ResponseWrapper with a listener, can swap its
 * listener, and can be paused or cancelled.
 */
package app.reward;

import app.dorneren.async.LoginManager;

public interface DownloadTask {

    void start(ResponseWrapper response, LoginManager.DownloadListener next);

    void setListener(LoginManager.DownloadListener listener);

    void pause();

    void cancel();
}
