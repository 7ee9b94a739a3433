package app.reward;

/**
 * The pet's skills; dirName is the skill's folder under <pet>/<skin>/skill/.
 */
public enum SkillItem {
    TYPE_0("type0"),
    TYPE_1("type1");
    
    public final String dirName;

    SkillItem(String dirName) {
        this.dirName = dirName;
    }
}
