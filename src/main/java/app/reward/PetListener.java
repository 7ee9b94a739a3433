/*
 * Callback contract that receives string messages and a completion signal.
 */
package app.reward;

public interface PetListener {

    void onMessage(String str);

    void onComplete();
}
