/*
 * Typed BaseWrapper around PetData, passing the data straight to the base class.
 */
package app.reward;

public class PetWrapper extends BaseWrapper<PetData> {

    public PetWrapper(PetData data) {
        super(data);
    }
}
