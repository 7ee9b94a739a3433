/*
 * Single-method callback that receives one ResultData value.
 */
package app.dorneren.async;

public interface ResultCallback2 {
    void onResult(ResultData resultData);
}
