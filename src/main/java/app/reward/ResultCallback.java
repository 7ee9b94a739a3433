/*
 * Job callback type with a single onResult method that receives a qq0 result.
 */
package app.reward;

public interface ResultCallback extends CoroutineJob {

    public void onResult(qq0 result);
}
